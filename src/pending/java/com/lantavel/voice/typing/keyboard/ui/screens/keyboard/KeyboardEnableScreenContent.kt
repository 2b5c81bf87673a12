/*
 * Builds the content of a constraint layout that asks the user to turn on the voice keyboard: a
 * background image under a translucent, scrollable card of instructions with two action buttons.
 * Each call of invoke writes contentTracker, which ConstraintLayoutMeasurePolicy reads while
 * measuring, then resets the shared ConstraintLayoutScope and makes fresh references before
 * placing any child. The buttons read isVoiceKeyboardEnabled, isVoiceKeyboardSelected and scale
 * during composition, so a change in any of them recomposes the buttons with new enabled state and
 * scaling. After every successful composition a remembered ConstraintLayoutSideEffect is run with
 * the scope, the start and end states and the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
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
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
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
 * Holds the layout's shared objects (tracker, composition source, scope, channel, start and end)
 * together with the screen states that invoke reads, so invoke itself takes no arguments.
 */
class KeyboardEnableScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Dp?>,
    private val end: MutableState<Dp?>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val scale: State<Float>,
    private val enableButtonColor: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val selectedButtonColor: State<Color>
) {
    /**
     * Being an operator, invoke lets an instance be called like a composable lambda and passed
     * wherever the layout expects its content.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        // Written on every composition; ConstraintLayoutMeasurePolicy reads this same state in
        // measure, which is how recomposing this content is tied to the next measure pass.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already set to another value is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first keeps references from a previous composition from piling up, so
        // each pass creates its references from a clean state.
        scope.reset()
        // The references are taken from the scope returned by c(); the cast throws if that value
        // is not an ConstraintLayoutScope.
        val constraintScope = scope.apply { createRefs() }
        // One reference for the background image and one for the content card
        val keyboardBackground = constraintScope.createRef()
        // The image and the card refer to each other: the image's start and bottom follow the
        // card, while the card's top is linked to the image's top.
        val titleAndContent = constraintScope.createRef()
        // The image has no content description, so accessibility services get no label for it.
        Image(
            painter = painterResource(R.drawable.bg_keyboard),
            contentDescription = null,
            modifier = with(scope) { Modifier.constrainAs(keyboardBackground) {
                // Aligns the image's start edge with the card's start edge.
                startToStart(titleAndContent)
                // The image's bottom edge sits on the card's bottom edge.
                bottomToBottom(titleAndContent)
            } }
        )
            Column(
                modifier = applyBorder(
                    30f,
                    applyBackground(
                        30f,
                        with(scope) { Modifier.fillMaxWidth().constrainAs(titleAndContent) {
                            // A margin of -60dp on the top link; the card also fills the width and
                            // scrolls, and its 16dp inner padding comes after verticalScroll, so
                            // that padding scrolls with the text.
                            top.linkTo(keyboardBackground.top, margin = (-60).dp)
                        } }
                            .verticalScroll(state = rememberScrollState())
                            .padding(16.dp),
                        Color.White.copy(alpha = 0.7f)
                    ),
                    2.dp,
                    Color.White
                )
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp,
                        bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Heading line; the texts below use RobotoMedium at 16sp for headings and
                // RobotoRegular at 14sp for explanations.
                Text(
                    text = stringResource(R.string.you_are_almost_done),
                    color = TextColor,
                    fontFamily = RobotoMedium,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp
                )
                // addHeightSpacer is called with the composer and the number 6 passed directly;
                // only its first argument changes between the gaps in this column.
                addHeightSpacer(12f, Modifier, currentComposer, 6)
                Text(
                    text = stringResource(R.string.enable_voice_typing_as_your_default_keyboard),
                    color = TextColor,
                    fontFamily = RobotoMedium,
                    fontSize = 16.sp
                )
                addHeightSpacer(8f, Modifier, currentComposer, 6)
                Text(text = stringResource(
                    R.string.note_that_enabling_voice_keyboard_will_store_a_copy_of_content_that_you_type
                ), color = TextColor,
                    fontFamily = RobotoRegular,
                    fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth()
                )
                addHeightSpacer(10f, Modifier, currentComposer, 6)
                // Opens the system input method settings, where the keyboard can be switched on.
                // It is enabled and scaled by scale only while the voice keyboard is not enabled;
                // once enabled it is disabled and drawn at scale 1.
                TextButton(
                    onClick = {
                        context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                    },
                    modifier = applyBackground(
                        40f,
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .graphicsLayer(
                                scaleX = if (isVoiceKeyboardEnabled.value.not()) scale.value else 1f,
                                scaleY = if (isVoiceKeyboardEnabled.value.not()) scale.value else 1f
                            ),
                        enableButtonColor.value
                    ),
                    enabled = !isVoiceKeyboardEnabled.value,
                    content = {
                        Text(
                            text = stringResource(R.string.enable_keyboard),
                            color = TextColor,
                            fontFamily = RobotoRegular,
                            fontSize = 16.sp
                        )
                    }
                )

                addHeightSpacer(12f, Modifier, currentComposer, 6)
                Text(
                    text = stringResource(R.string.to_start_typing),
                    color = TextColor,
                    fontFamily = RobotoMedium,
                    fontSize = 16.sp
                )
                addHeightSpacer(10f, Modifier, currentComposer, 6)
                Text(
                    text = stringResource(R.string.to_enable_voice_typing_as_your_default_keyboard),
                    color = TextColor,
                    fontFamily = RobotoRegular,
                    fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth()
                )
                addHeightSpacer(12f, Modifier, currentComposer, 6)
                // Opens the system keyboard picker. Enabled and scaled only when the keyboard is
                // enabled but not yet selected. Cases: not enabled gives the first button scaled
                // and this one idle; enabled and not selected gives this one scaled; enabled and
                // selected leaves both idle at 1f. So at most one button is scaled at any time.
                TextButton(
                    onClick = {
                        val imeManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imeManager.showInputMethodPicker()
                    },
                    modifier = applyBackground(
                        40f,
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .graphicsLayer(
                                scaleX = if (isVoiceKeyboardSelected.value
                                        .not() && isVoiceKeyboardEnabled.value
                                ) {
                                    scale.value
                                } else 1f,
                                scaleY = if (isVoiceKeyboardSelected.value
                                        .not() && isVoiceKeyboardEnabled.value
                                ) {
                                    scale.value
                                } else 1f
                            ),
                        selectedButtonColor.value
                    ),
                    enabled = !isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value,
                    content = {
                        Text(
                            text = stringResource(R.string.click_here_to_start_typing),
                            color = TextColor,
                            fontFamily = RobotoRegular,
                            fontSize = 16.sp
                        )
                    }
                )
                // The outer padding sets bottom to 0dp, so this spacer supplies the gap under the
                // last button.
                Spacer(Modifier.height(16.dp))
            }
        // Only scope and channel are remember keys, so the instance keeps the start and end states
        // it was first built with until the scope or the channel changes; SideEffect runs it after
        // each composition that succeeds.
        SideEffect(remember(scope, channel) { ConstraintLayoutSideEffect(scope, start, end, channel) })
    }
}
