/*
 * Draws the keyboard setup screen inside a ConstraintLayout scope: a blurred background image and
 * a scrolling, bordered column with two setup steps, each made of a title, a description and a 40
 * dp button. invoke marks the composition source, resets the scope, makes two references and
 * constrains the image and the column against each other through remembered constraint lambdas.
 * Both buttons read the shared enabled and selected states, which decide which button is clickable
 * and which one scales with scaleDelegate. After composition, a remembered SideEffect gets the
 * scope, start, end and the channel of raw constraint sets. The Suppress list lets the file use
 * constraintlayout members that are not visible outside that library.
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
 * Content of the constraint layout on the keyboard enable screen: a background image
 * and a scrollable card with the steps to enable and to select the keyboard.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val isVoiceKeyboardEnabledDelegate: State<Boolean>,
    private val scaleDelegate: State<Float>,
    private val enableButtonColorDelegate: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelectedDelegate: State<Boolean>,
    private val selectedButtonColorDelegate: State<Color>
) {
    /**
     * Runs on every composition of this content, so each step below repeats per recomposition and
     * reads the current values of the State fields.
     */
    @Composable
    operator fun invoke() {
        // The tracker state is assigned each time this content composes.
        contentTracker.value = Unit
        // The source changes only from Unknown to Content, so later runs never overwrite a value
        // that is already set.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset the scope before its references are created again
        scope.reset()
        // apply returns its receiver, so ref1 is the scope itself and both ids below come from it
        // after the reset.
        val ref1 = scope.apply { createRefs() }
        val id = ref1.createRef()
        val columnId = ref1.createRef()

        val modifier = Modifier

        // Keyed on columnId, so the image constraints are rebuilt only when that reference
        // changes; the image is constrained relative to the column.
        val remember1 = remember(columnId) { ImageConstraintLambda(columnId) }
        val chainedModifier = with(scope) { modifier.constrainAs(id, remember1) }

        Image(
            painter = painterResource(R.drawable.blur_bg),
            contentDescription = null,
            modifier = chainedModifier
        )

        val composeScrollModifier = Modifier
        val fillMaxWidth = composeScrollModifier.fillMaxWidth()

        // Mirrors the image case: the column's constraints are keyed on and built from the image
        // id.
        val remember2 = remember(id) { ScrollConstraintLambda(id) }
        val scrolledModifier = with(scope) { fillMaxWidth.constrainAs(columnId, remember2) }

        // The scroll comes after constrainAs, so the column scrolls inside the bounds the
        // constraints give it.
        val scrollModifier = scrolledModifier.verticalScroll(rememberScrollState())

        // Modifier order matters here: this 16 dp padding sits outside the background and border
        // added next, and the padding at the start, top and end below sits inside them.
        val paddedModifier = scrollModifier.padding(16.dp)

        // The card background is white at 70 percent opacity, so the blurred image shows through.
        val col = Color.White.copy(alpha = 0.7f)
        val backgroundModifier = applyBackground(30.0f, paddedModifier, col)
        val borderedModifier = applyBorder(30.0f, backgroundModifier, 2.dp, Color.White)

        // The bottom edge gets no padding here; the 16 dp Spacer at the end of the column gives
        // that gap instead.
        val verticallySpacedModifier = borderedModifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)

        Column(
            modifier = verticallySpacedModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val permissionTitle = stringResource(R.string.allow_system_permission)
            val textColor = TextColor
            val robotoMedium = RobotoMedium
            val semiBold = FontWeight.SemiBold

            Text(
                text = permissionTitle,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = semiBold,
                fontFamily = robotoMedium
            )

            // The plain base modifier is passed to each spacer, so they carry no layout
            // constraints of their own.
            addHeightSpacer(12.0f, modifier)

            val iosGreenMsg = stringResource(R.string.ios_green_button)
            Text(
                text = iosGreenMsg,
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )

            addHeightSpacer(8.0f, modifier)

            val fillMaxWidth2 = composeScrollModifier.fillMaxWidth()
            val iosGreenDesc = stringResource(R.string.green_button_desc)
            Text(
                text = iosGreenDesc,
                modifier = fillMaxWidth2,
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )

            addHeightSpacer(10.0f, modifier)

            val fillMaxWidth3 = composeScrollModifier.fillMaxWidth()
            val fixedHeightModifier = fillMaxWidth3.height(40.dp)

            // The enable button pulses while the keyboard is not enabled yet
            val enabled = isVoiceKeyboardEnabledDelegate.value
            // With the keyboard not enabled, both axes take scaleDelegate's current value; once it
            // is enabled the scale is fixed at 1.0.
            val scaledModifier = fixedHeightModifier.graphicsLayer(
                scaleX = if (!enabled) scaleDelegate.value else 1.0f,
                scaleY = if (!isVoiceKeyboardEnabledDelegate.value) scaleDelegate.value else 1.0f
            )

            val enableColor = enableButtonColorDelegate.value
            val coloredModifier = applyBackground(40.0f, scaledModifier, enableColor)

            // The button can be clicked only before the keyboard is enabled, so it is active
            // exactly while it pulses.
            val enableButtonEnabled = !isVoiceKeyboardEnabledDelegate.value

            // A new click handler holding the context is built on each composition; the label
            // comes from a shared composable lambda.
            TextButton(
                onClick = TextButtonLambda(context),
                modifier = coloredModifier,
                enabled = enableButtonEnabled,
                content = ComposableSingletonsKeyboardEnableScreenInAppKt.lambda2
            )

            addHeightSpacer(12.0f, modifier)

            val keyboardStepMsg = stringResource(R.string.keyboard_screen)
            Text(
                text = keyboardStepMsg,
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )

            addHeightSpacer(10.0f, modifier)

            val fillMaxWidth4 = composeScrollModifier.fillMaxWidth()
            val keyboardStepDesc = stringResource(R.string.keyboard_fix)
            Text(
                text = keyboardStepDesc,
                modifier = fillMaxWidth4,
                color = TextColor,
                fontSize = 14.sp,
                fontFamily = RobotoRegular
            )

            addHeightSpacer(12.0f, modifier)

            // The select button pulses once the keyboard is enabled but not selected
            val selected = isVoiceKeyboardSelectedDelegate.value
            // Example: enabled and not selected gives true, so this button pulses; not enabled
            // gives false, so it stays at scale 1.0 but can still be clicked.
            val enabledSelected = !selected && isVoiceKeyboardEnabledDelegate.value

            val selectionScaledModifier = composeScrollModifier.fillMaxWidth().height(40.dp).graphicsLayer(
                scaleX = if (enabledSelected) scaleDelegate.value else 1.0f,
                scaleY = if (enabledSelected) scaleDelegate.value else 1.0f
            )

            val selectedColor = selectedButtonColorDelegate.value
            val selectionColoredModifier = applyBackground(40.0f, selectionScaledModifier, selectedColor)

            // Clickable until the keyboard is selected, whether or not it has been enabled.
            val selectButtonEnabled = !isVoiceKeyboardSelectedDelegate.value

            TextButton(
                onClick = TextButtonLambda2(context),
                modifier = selectionColoredModifier,
                enabled = selectButtonEnabled,
                content = ComposableSingletonsKeyboardEnableScreenInAppKt.lambda3
            )

            // Ends the column with 16 dp of space below the last button.
            Spacer(modifier.height(16.dp))
        }

        // Keyed on scope and channel, so the same side effect object is reused across
        // recompositions until either of them changes.
        val rememberedSideEffect = remember(scope, channel) {
            SideEffectLambda(scope, start, end, channel)
        }
        // SideEffect runs the lambda after each successful composition, so the constraint work it
        // does happens after the children above are placed in the scope.
        SideEffect(rememberedSideEffect)
    }
}
