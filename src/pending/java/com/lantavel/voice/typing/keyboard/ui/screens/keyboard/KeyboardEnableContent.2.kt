/*
 * Draws the two-step keyboard setup card: a full-size background image and, over it, a scrollable
 * translucent panel with an enable button and a select button. Both are placed in a
 * ConstraintLayoutScope owned by the caller. Each composition writes contentTracker and resets the
 * scope before it creates references. The caller supplies all state: isVoiceKeyboardEnabled and
 * isVoiceKeyboardSelected decide which button is enabled and scaled, scale carries the shared
 * scale factor, and the two colour states fill the buttons. KeyboardEnableLambda3 and
 * KeyboardEnableLambda4, each built with the context, handle the button clicks.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.theme.navBarColor
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Composable body for the enable and select steps, laid out through the ConstraintLayoutScope scope.
 */
class KeyboardEnableContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val scale: State<Float>,
    private val enableButtonColor: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val selectedButtonColor: State<Color>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The measure policy reads this state, so writing it here triggers a remeasure on every
        // recomposition.
        contentTracker.value = Unit
        // This call comes before any reference is taken from the scope below.
        scope.reset()
        // apply returns the receiver, so refScope is the same ConstraintLayoutScope, and the two
        // references below come from the scope that was just reset.
        val refScope = scope.apply { createRefs() }
        // The two references cross-link: the Image is placed with headerTop and a lambda over
        // headerStart, and the Column the other way round.
        val headerTop = refScope.createRef()
        val headerStart = refScope.createRef()

        Image(
            painterResource(R.drawable.ic_full_bg),
            contentDescription = null,
            modifier = with(scope) {
                // The constraint lambda is remembered with headerStart as its key, so a new
                // KeyboardEnableLambda1 is built only when that reference changes. Otherwise
                // constrainAs gets the same instance on every recomposition.
                Modifier.constrainAs(
                headerTop,
                remember(headerStart) { KeyboardEnableLambda1(headerStart) }
            ) }
        )
        // The inner padding comes after verticalScroll, so it scrolls with the content. The outer
        // padding is applied after the border and leaves out the bottom, which the trailing spacer
        // supplies.
        Column(
            modifier = applyBorder(
                30f,
                applyBackground(
                    30f,
                    with(scope) {
                        // The same keyed remember is used here with headerTop. The chain built
                        // inside is passed to applyBackground with 30f and white at 0.7 alpha, and
                        // that result goes to applyBorder with 30f, 2.dp and opaque white. Both
                        // colours are passed as Color.value converted to Long.
                        Modifier.fillMaxWidth().constrainAs(
                        headerStart,
                        remember(headerTop) { KeyboardEnableLambda2(headerTop) }
                    ) }
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    Color.White.copy(.7f).value.toLong()
                ),
                2.dp,
                Color.White.value.toLong()
            )
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Step one is a heading, a press-enable instruction and a language note. The
            // addHeightSpacer gaps between them are 12f, 8f and 10f, and the enable button comes
            // after the last gap.
            Text(
                stringResource(R.string.enable_keyboard),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoMedium
            )
            // addHeightSpacer is given a plain Modifier each time, so every gap differs only by
            // its float height.
            addHeightSpacer(12f, Modifier)

            Text(
                stringResource(R.string.press_enable),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = robotoMedium
            )
            addHeightSpacer(8f, Modifier)

            // fillMaxWidth gives this longer note the full inner width of the panel. The hint in
            // step two does the same.
            Text(
                stringResource(R.string.select_language_mt_and_english_as_default),
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular
            )
            // The button below takes its fill from enableButtonColor through applyBackground with
            // 40f, over a fixed 40.dp height. The graphicsLayer scale does not change its measured
            // size.
            addHeightSpacer(10f, Modifier)

            // This button pulses with the shared scale and stays clickable only until the keyboard
            // is enabled. After that it is disabled and drawn at scale 1.
            TextButton(
                onClick = KeyboardEnableLambda3(context),
                modifier = applyBackground(
                    40f,
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .graphicsLayer(
                            scaleX = if (!isVoiceKeyboardEnabled.value) scale.value else 1f,
                            scaleY = if (!isVoiceKeyboardEnabled.value) scale.value else 1f
                        ),
                    enableButtonColor.value.value.toLong()
                ),
                enabled = !isVoiceKeyboardEnabled.value,
                content = {
                    androidx.compose.material3.Icon(
                        painter = painterResource(R.drawable.ic_setting),
                        contentDescription = null,
                        tint = navBarColor,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    Text(
                        stringResource(R.string.enable),
                        fontFamily = robotoBold, color = Color.White
                    )
                },
            )

            // Step two starts here and repeats step one's layout: a heading, a full-width hint,
            // and then a button driven by a different condition.
            addHeightSpacer(12f, Modifier)

            Text(
                stringResource(R.string.choose_keyboard),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = robotoMedium
            )
            // Step two uses gaps of 10f and 12f around its hint, so the spacing differs from step
            // one.
            addHeightSpacer(10f, Modifier)

            Text(
                stringResource(R.string.press_button_select_keyboard),
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontSize = 14.sp,
                fontFamily = robotoRegular
            )
            addHeightSpacer(12f, Modifier)

            // The select step is active only after enabling and before selection. Since the first
            // button needs the keyboard not enabled, the two buttons are never enabled together.
            val isScaleEnabled =
                !isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value
            // Worked cases for this button and the enable button. Neither flag set: only the
            // enable button is enabled and scaled. Enabled but not selected: only this button is
            // enabled and scaled. Both set: both are disabled and drawn at scale 1. Selected
            // without enabled: both are still disabled, because isScaleEnabled needs enabled to be
            // true.
            TextButton(
                onClick = KeyboardEnableLambda4(context),
                modifier = applyBackground(
                    40f,
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .graphicsLayer(
                            scaleX = if (isScaleEnabled) scale.value else 1f,
                            scaleY = if (isScaleEnabled) scale.value else 1f
                        ),
                    selectedButtonColor.value.value.toLong()
                ),
                enabled = isScaleEnabled,
                content = {
                    androidx.compose.material3.Icon(
                        painter = painterResource(R.drawable.ic_selection_keyboard),
                        contentDescription = null,
                        tint = navBarColor,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    Text(
                        stringResource(R.string.select_keyboard),
                        fontFamily = robotoBold,
                        color = Color.White
                    )
                },
            )

            // This spacer gives the bottom gap that the Column's outer padding leaves out.
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.height(
                    16.dp
                )
            )
        }
    }
}
