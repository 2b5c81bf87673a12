/*
 * Offset provider for a horizontal slide: it reads translationX each time it is invoked, rounds it
 * to whole pixels and keeps y at 0, so 12.6f gives IntOffset(13, 0).
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class TranslationOffset(private val translationX: Animatable<Float, AnimationVector1D>) :
    Function1<Density, IntOffset> {
        override fun invoke(density: Density) = IntOffset(translationX.value.roundToInt(), 0)
}
