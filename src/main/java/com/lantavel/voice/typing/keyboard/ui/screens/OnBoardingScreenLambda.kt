/*
 * Holds a composable onboarding lambda whose body emits no UI when invoked.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.runtime.Composable

internal val onBoardingScreenLambda: @Composable
() -> Unit = {
}
