/*
 * Produces an offset lambda that reads the animated translation on each call and rounds it to
 * whole pixels on x, keeping y at 0.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

fun landingTranslationOffset(translationX: Animatable<Float, AnimationVector1D>): Density.() -> IntOffset =
    {
        IntOffset(translationX.value.roundToInt(), 0)
    }
