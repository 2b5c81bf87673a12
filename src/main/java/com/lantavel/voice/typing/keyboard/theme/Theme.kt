/*
 * Builds a Material 3 light or dark color scheme from ColorKt's packed colors and wraps content in
 * MaterialTheme with the shared Typography.
 */
package com.lantavel.voice.typing.keyboard.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color(ULong) takes Compose's packed color bits, so toULong keeps the Long's bits unchanged.
 */
private fun c(packed: Long) = Color(packed.toULong())

@Composable
fun VoiceTypingKeyboardTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only three color roles are set here; the rest keep Material defaults.
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = c(ColorKt.getPurple80()), secondary = c(ColorKt.getPurpleGrey80()), tertiary = c(ColorKt.getPink80()))
    } else {
        lightColorScheme(primary = c(ColorKt.getPurple40()), secondary = c(ColorKt.getPurpleGrey40()), tertiary = c(ColorKt.getPink40()))
    }
    MaterialTheme(colorScheme = colorScheme, typography = Typography, content = content)
}
