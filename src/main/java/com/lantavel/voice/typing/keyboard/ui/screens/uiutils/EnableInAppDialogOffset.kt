/*
 * Gives the dialog's horizontal offset by the same rule as the bottom sheet's enable step. It uses
 * the animated translation while horizontal animation is on and the keyboard is not enabled, and
 * zero otherwise.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class EnableInAppDialogOffset(
    private val horizontalAnimation: Boolean, private val translationX: Animatable<Float, AnimationVector1D>,
    private val isVoiceKeyboardEnabled: State<Boolean>
) :
    (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        with(density) {
            // translationX is read on each call, so the offset follows the animation's current
            // value.
            return IntOffset(
                x = if (horizontalAnimation && !isVoiceKeyboardEnabled.value
                ) translationX.value.roundToInt() else 0, y = 0
            )
        }
    }
}
