/*
 * Provides an offset lambda of shape (Density) -> IntOffset that shifts content horizontally by
 * the animated translationX only in one state; in every other case the offset is zero.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class EnableInAppDialogOffsetLambda(
    val horizontalAnimation: Boolean,
    private val translationX: Animatable<Float, AnimationVector1D>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
) : (Density) -> IntOffset {
    override operator fun invoke (
        density: Density
    ) : IntOffset {
        // The shift applies only when horizontalAnimation is on, the keyboard is not selected and
        // is enabled. For example, with translationX at 12.6 x rounds to 13, and once selected x
        // is 0.
        return androidx.compose.ui.unit.IntOffset(
            x = if (horizontalAnimation && !isVoiceKeyboardSelected.value

                && isVoiceKeyboardEnabled.value) translationX.value.roundToInt() else 0,
            y = 0
        )
    }
}
