/*
 * Gives the horizontal offset for the select step. It follows the animated translation only while
 * horizontal animation is on and the keyboard is enabled but not yet selected; otherwise it is
 * zero.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class EnableInAppBottomSheetSelectedOffset(
    private val horizontalAnimation: Boolean, private val translationX: Animatable<Float, AnimationVector1D>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val isVoiceKeyboardEnabled: State<Boolean>
) :
    (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        with(density) {
            // The select row moves only once the enable step is done, for example when enabled is
            // true and selected is false.
            return IntOffset(
                x = if (horizontalAnimation && !isVoiceKeyboardSelected.value && isVoiceKeyboardEnabled.value
                ) translationX.value.roundToInt() else 0, y = 0
            )
        }
    }
}
