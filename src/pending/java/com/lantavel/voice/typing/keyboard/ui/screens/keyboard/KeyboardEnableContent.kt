/*
 * Composes the keyboard setup card inside a constraint layout. An image and a scrolling column are
 * constrained to each other through two refs, and the column stacks instruction texts around an
 * enable button and a select button. Two Boolean states and a shared scale drive the buttons, so
 * at most one button, the next step, is clickable and scaled. After each composition a side effect
 * snapshots the constraints: the first snapshot fills both start and end, and later ones go to the
 * channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor

/**
 * Carries the layout scope, the shared snapshot states and the UI states as fields, so invoke runs
 * as an argument-free composable content body.
 */
internal class KeyboardEnableContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val scale: State<Float>,
    private val enableButtonColor: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val selectedButtonColor: State<Color>
) {
    @Composable
    operator fun invoke() {
        // Writes the tracker on every run of this body, marking to its observers that the content
        // was composed again.
        contentTracker.value = Unit
        // Only an Unknown source becomes Content; any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears state from the previous pass before the refs and constraints below are declared
        // again.
        scope.reset()
        // apply returns its receiver, so flow is the scope itself and both refs come from it.
        val flow = scope.apply { createRefs() }
        val iconRef = flow.createRef()
        val exceptKeyboardEnableScreenRef = flow.createRef()
        // The icon and the card constrain against each other. Remember keyed on the other ref
        // builds each constraint block once and reuses it while that ref is unchanged.
        val containerModifierBackground = with(scope) {
            Modifier.constrainAs(
            iconRef,
            remember(exceptKeyboardEnableScreenRef) { constraintBlock(exceptKeyboardEnableScreenRef) }
        ) }
        Image(
            painter = painterResource(id = 2131231191),
            contentDescription = null,
            modifier = containerModifierBackground
        )

        // Order matters. The first 16dp padding sits outside the background and border, leaving a
        // margin. The second padding insets the content on three sides only, and the closing 16dp
        // spacer stands in for bottom padding inside the scrolled area.
        val containerModifierScroll = with(scope) {
            Modifier.fillMaxWidth().constrainAs(
            exceptKeyboardEnableScreenRef,
            remember(iconRef) { scrollConstraint(iconRef) }
        ) }
            .verticalScroll(state = rememberScrollState())
            .padding(16.dp)
            .background(color = Color.White.copy(alpha = 0.7f), shape = RoundedCornerShape(size = 30.dp))
            .border(width = 2.dp, color = Color.White, shape = RoundedCornerShape(size = 30.dp))
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
        Column(
            modifier = containerModifierScroll,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(2131952212),
                color = TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = RobotoMedium
            )
            Spacer(modifier = Modifier.height(height = 12.dp))
            Text(
                text = stringResource(2131952219),
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )
            Spacer(modifier = Modifier.height(height = 8.dp))
            Text(
                text = stringResource(2131952221),
                modifier = Modifier.fillMaxWidth(),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )
            Spacer(modifier = Modifier.height(height = 10.dp))
            // takeUnless yields null once the keyboard is enabled, falling back to 1.0f. With
            // scale 1.1, a keyboard not yet enabled gets 1.1 and an enabled one 1.0. This matches
            // enabled, which turns off at the same point.
            TextButton(modifier = Modifier.fillMaxWidth()
                .height(40.dp)
                .graphicsLayer(
                    scaleX = scale.value.takeUnless { isVoiceKeyboardEnabled.value }
                        ?: 1.0f,
                    scaleY = scale.value.takeUnless { isVoiceKeyboardEnabled.value }
                        ?: 1.0f
                )
                .background(color = enableButtonColor.value, shape = RoundedCornerShape(size = 40.dp)),
                enabled = isVoiceKeyboardEnabled.value.not(),
                onClick = keyboardEnableClick(context),
                content = `ComposableSingletons$KeyboardEnableScreenKt`.INSTANCE.`getLambda_4$Custom_Voice_Typing_Keyboard_vc_16_vn_1_16__release`()
            )
            Spacer(modifier = Modifier.height(height = 12.dp))
            Text(
                text = stringResource(2131952241),
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )
            Spacer(modifier = Modifier.height(height = 10.dp))
            Text(
                text = stringResource(2131952242),
                modifier = Modifier.fillMaxWidth(),
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )
            Spacer(modifier = Modifier.height(height = 12.dp))
            // The scale applies, and the button is enabled, only when the keyboard is enabled and
            // not selected; enabled is exactly the negation of the takeUnless test. For example,
            // enabled and unselected keeps 1.1, while selected, or not enabled, drops to 1.0.
            TextButton(modifier = Modifier.fillMaxWidth()
                .height(40.dp)
                .graphicsLayer(
                    scaleX =
                        scale.value.takeUnless { isVoiceKeyboardSelected.value || isVoiceKeyboardEnabled.value.not() }
                            ?: 1.0f,
                    scaleY =
                        scale.value.takeUnless { isVoiceKeyboardSelected.value || isVoiceKeyboardEnabled.value.not() }
                            ?: 1.0f
                )
                .background(color = selectedButtonColor.value, shape = RoundedCornerShape(size = 40.dp)),
                enabled = isVoiceKeyboardSelected.value.not() && isVoiceKeyboardEnabled.value,
                onClick = keyboardSelectClick(context),
                content = `ComposableSingletons$KeyboardEnableScreenKt`.INSTANCE.`getLambda_5$Custom_Voice_Typing_Keyboard_vc_16_vn_1_16__release`()
            )

            Spacer(modifier = Modifier.height(height = 16.dp))
        }
        // Records the first layout snapshot, afterwards sends each new one to the channel
        val effect = remember(scope, channel) {
            {
                // On the first run, or if either state was cleared, one snapshot is stored in both
                // start and end, so both name the same layout.
                if (start.value == null || end.value == null) {
                    start.value = RawConstraintSet(scope.containerObject.clone())
                    end.value = start.value
                } else {
                    // Later snapshots go out through trySend, which does not suspend. Its result
                    // is ignored, so a snapshot the channel rejects is lost.
                    channel.trySend(RawConstraintSet(scope.containerObject.clone()))
                }
            }
        }
        // SideEffect runs the remembered lambda after each successful composition, so snapshots
        // reflect the constraints declared in this pass.
        SideEffect(effect)
    }
}
