package dev.garroren.florisboard.ime.smartbar

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

/**
 * Transition spec of the first float animated by the extended actions toggle: a default spring.
 */
@Composable
fun Transition.Segment<Boolean>.extendedActionsToggleFloatSpec1(): SpringSpec<Float> = spring()
