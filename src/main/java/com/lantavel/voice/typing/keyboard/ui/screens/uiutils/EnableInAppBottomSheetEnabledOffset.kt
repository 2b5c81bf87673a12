/*
 * Gives the horizontal offset for the enable step. It follows the animated translation only while
 * horizontal animation is on and the keyboard is not yet enabled; otherwise it stays at zero.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class EnableInAppBottomSheetEnabledOffset(
    private val horizontalAnimation: Boolean, private val translationX: Animatable<Float, AnimationVector1D>,
    private val isVoiceKeyboardEnabled: State<Boolean>
) :
    (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        with(density) {
            // roundToInt turns a translation of 12.6 into 13 pixels; y is always 0.
            return IntOffset(
                x = if (horizontalAnimation && !isVoiceKeyboardEnabled.value
                ) translationX.value.roundToInt() else 0, y = 0
            )
        }
    }
}
