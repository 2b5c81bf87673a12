/*
 * Builds the content of a constraint layout that shows an image beside a two-step setup card,
 * packaged as a composer-and-flags function so it can stand where a compiled composable lambda is
 * expected. invoke forwards to Content, which records composition state in the tracker and source,
 * resets the scope and creates two references. It then lays out the image and card, reading the
 * enable, select, scale and colour states so their changes recompose the card. Last, a remembered
 * ConstraintLayoutIdCapture built from the scope, the start and end states and the channel runs as
 * a side effect after each composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.applyBorder
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor

/**
 * State inputs are held as State objects, not plain values, so Content reads them at composition
 * time and picks up later changes.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val scale: State<Float>,
    private val enableButtonColor: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val selectedButtonColor: State<Color>,
) : Function2<Composer, Int, Unit> {
    // A compiled composable lambda is called with the composer and the change flags
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The cast lets invoke pass the composer and change flags straight through, so Content
     * composes within the caller's composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // Writes the tracker each time the content composes; observers see the write only if the
        // state's policy counts an equal Unit as a change.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already recorded elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting first keeps references from the previous pass from piling up, so each
        // composition declares its constraints afresh.
        scope.reset()
        // apply returns its receiver, so references is the scope itself and both references below
        // are created on it.
        val references = scope.apply { createRefs() }
        val helperGuideline = references.createRef()
        val nestedGuideline = references.createRef()

        // Both references exist before either modifier is built, so image and card can be linked
        // to each other: the image's start follows the card's end, and the card's top follows the
        // image's bottom.
        val mimicModifier = with(scope) {
            Modifier.constrainAs(
            helperGuideline
        ) { reference -> reference.start.linkTo(nestedGuideline.end) } }

        Image(
            painter = painterResource(id = R.drawable.reactor_img_mimic),
            contentDescription = null,
            modifier = mimicModifier,
        )
        // The card modifier is built inside out: the constrained, scrolling, padded base gets a
        // translucent white background, then applyBorder with 2.dp and white, then outer padding
        // on every side but the bottom.
        Column(
            modifier = applyBorder(
                30f,
                applyBackground(
                    30f,
                    with(scope) {
                        Modifier.fillMaxWidth().constrainAs(
                        nestedGuideline) { reference -> reference.top.linkTo(helperGuideline.bottom) } }
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    Color.White.copy(alpha = 0.7f)
                ),
                2.dp,
                Color.White
            ).padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.reactor_config_choose),
                color = TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = RobotoMedium
            )
            addHeightSpacer(12f, Modifier)
            Text(
                text = stringResource(id = R.string.reactor_config_enable),
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )
            addHeightSpacer(8f, Modifier)
            Text(
                text = stringResource(id = R.string.reactor_config_enable_desc),
                modifier = Modifier.fillMaxWidth(),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )
            // While the keyboard is not enabled, the first button below is clickable and drawn at
            // scale; once enabled it is disabled and drawn at 1. Both buttons call openSettings
            // with the stored context.
            addHeightSpacer(10f, Modifier)
            // The button of the step still to be done is scaled by the animated value
            TextButton(
                onClick = { openSettings(context) },
                modifier = applyBackground(
                    40f,
                    Modifier.fillMaxWidth().height(40.dp).graphicsLayer(
                        scaleX = if (!isVoiceKeyboardEnabled.value) scale.value else 1f,
                        scaleY = if (!isVoiceKeyboardEnabled.value) scale.value else 1f
                    ),
                    enableButtonColor.value
                ),
                enabled = !isVoiceKeyboardEnabled.value
            ) {
                Text(text = stringResource(id = R.string.reactor_config_enable_button))
            }
            addHeightSpacer(12f, Modifier)
            Text(
                text = stringResource(id = R.string.reactor_config_select),
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )
            addHeightSpacer(10f, Modifier)
            Text(
                text = stringResource(id = R.string.reactor_config_select_desc),
                modifier = Modifier.fillMaxWidth(),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )
            addHeightSpacer(12f, Modifier)
            // This button is scaled only when enabled but not selected, yet its clickability
            // depends on selection alone: with enabled false and selected false it is clickable at
            // scale 1, and once selected it is disabled whatever enabled holds.
            TextButton(
                onClick = { openSettings(context) },
                modifier = applyBackground(
                    40f,
                    Modifier.fillMaxWidth().height(40.dp).graphicsLayer(
                        scaleX = if (!isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) scale.value else 1f,
                        scaleY = if (!isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value) scale.value else 1f
                    ),
                    selectedButtonColor.value
                ),
                enabled = !isVoiceKeyboardSelected.value
            ) {
                Text(text = stringResource(id = R.string.reactor_config_select_button))
            }
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Keyed on scope and channel, the capture object is reused across recompositions and
        // rebuilt only when either key changes; start and end are not keys.
        val setRefs: () -> Unit = remember(scope, channel) {
            ConstraintLayoutIdCapture(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }
        // SideEffect runs the capture after every successful composition, so it sees the
        // constraints this pass declared.
        SideEffect(setRefs)
    }
}
