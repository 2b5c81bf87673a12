/*
 * Composes the two-step keyboard setup card as ConstraintLayout content: a background image and a
 * scrollable column of instructions, an enable button and a select button. It first writes
 * contentTracker, which the measure policy reads. It then resets the scope and creates the two
 * refs that tie the image and column constraints to each other. The enable and select flags, the
 * scale and the button colors are read as State, so a change to any of them recomposes this
 * content. The scale is applied only to the button whose step is still pending.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor

import androidx.constraintlayout.compose.ConstraintLayoutScope

class KeyboardEnableScreenInAppConstraintLayout5(private val contentTracker: MutableState<Unit>,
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
        // Written on every composition of this content; the measure policy reads this state, which
        // ties measurement to recomposition here.
        contentTracker.value = Unit

        // Clears refs left from the previous composition, so the createRef() calls below start
        // again from the beginning and the image and column get matching refs on each
        // recomposition.
        scope.reset()

        // The image and column refs come from two successive createRef() calls, and each constraint block
        // below captures the other's ref by these names.
        val refs = scope.apply { createRefs() }
        val image = refs.createRef()
        val column = refs.createRef()

        // remember keyed on the column ref rebuilds the image's constraint block only when that
        // ref changes, so recompositions with the same refs reuse the same block object.
        val imageModifier = with(scope) {
            Modifier.constrainAs(
            image,
            remember(column) { KeyboardEnableScreenInAppConstraintLayout2Constrain1(column) }
        ) }

        Image(
            painter = painterResource(com.lantavel.voice.typing.keyboard.R.drawable.em_enable_bg),
            contentDescription = null,
            modifier = imageModifier
        )

        // Column with scrollable content
        val columnModifier = applyBorder(
            30f,
            applyBackground(
                30f,
                with(scope) {
                    // verticalScroll follows constrainAs, so the scrolling region is the
                    // constrained box. The padding(16.dp) after it insets the content rather than
                    // the viewport. Colors reach applyBackground and applyBorder as
                    // Color.value.toLong(), the packed ULong reinterpreted as a Long.
                    Modifier.fillMaxWidth().constrainAs(
                    column,
                    remember(image) { KeyboardEnableScreenInAppConstraintLayout2Constrain2(image) }
                ) }
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                Color.White.copy(alpha = 0.7f).value.toLong()
            ),
            2.dp,
            Color.White.value.toLong()
        )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)

        // columnModifier's trailing padding sets only start, top and end. The Spacer at the end of
        // this column supplies the 16 dp at the bottom instead.
        Column(modifier = columnModifier) {
            // Instruction 1
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(id = com.lantavel.voice.typing.keyboard.R.string.step_1),
                color = TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = RobotoMedium
            )

            addHeightSpacer(12f, Modifier)

            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(id = com.lantavel.voice.typing.keyboard.R.string.richify_typing),
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )

            addHeightSpacer(8f, Modifier)

            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(id = com.lantavel.voice.typing.keyboard.R.string.enable_richify),
                modifier = Modifier.fillMaxWidth(),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )

            addHeightSpacer(10f, Modifier)

            // Button 1
            val loginButtonModifier = applyBackground(
                40f,
                Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .graphicsLayer(
                        scaleX = if (!isVoiceKeyboardEnabled.value) scale.value else 1f,
                        scaleY = if (!isVoiceKeyboardEnabled.value) scale.value else 1f
                    ),
                enableButtonColor.value.value.toLong()
            )

            // The graphicsLayer scale changes only drawing, not the 40 dp layout height. It
            // applies while the keyboard is not enabled: with isVoiceKeyboardEnabled false and
            // scale.value 1.1, the button draws at 1.1x. Once enabled, it draws at 1f, and enabled
            // = false stops further clicks. The click lambda uses the context passed to the
            // constructor.
            TextButton(
                onClick = { com.lantavel.voice.typing.keyboard.ui.screens.keyboard.onEnableKeyboardClick(context) },
                modifier = loginButtonModifier,
                enabled = !isVoiceKeyboardEnabled.value
            ) {
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(com.lantavel.voice.typing.keyboard.R.string.enable),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoRegular
                )
            }

            addHeightSpacer(12f, Modifier)

            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(id = com.lantavel.voice.typing.keyboard.R.string.step2),
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )

            addHeightSpacer(10f, Modifier)

            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(id = com.lantavel.voice.typing.keyboard.R.string.select_now),
                modifier = Modifier.fillMaxWidth(),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )

            addHeightSpacer(12f, Modifier)

            // Button 2
            val selectButtonModifier = applyBackground(
                40f,
                Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .graphicsLayer(
                        scaleX = if (!isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) scale.value else 1f,
                        scaleY = if (!isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) scale.value else 1f
                    ),
                selectedButtonColor.value.value.toLong()
            )

            // Scaling here needs enabled true and selected false, so the two buttons are never
            // scaled together: the first is scaled before enabling, this one after, and neither
            // once both hold. Clickability depends only on isVoiceKeyboardSelected, so this button
            // accepts taps even before step 1 is done.
            TextButton(
                onClick = { onSelectKeyboardClick(context) },
                modifier = selectButtonModifier,
                enabled = !isVoiceKeyboardSelected.value
            ) {
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(com.lantavel.voice.typing.keyboard.R.string.select),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoRegular
                )
            }

            // Bottom spacing
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
        }
    }
}
