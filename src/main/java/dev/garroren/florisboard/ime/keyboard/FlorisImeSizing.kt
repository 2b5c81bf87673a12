package dev.garroren.florisboard.ime.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.lib.observeAsState

/**
 * Heights of the keyboard's parts. The key rows grow and shrink with the keyboard height
 * preference, a percent of the base height.
 */
object FlorisImeSizing {
    val smartbarHeight: Dp = 48.dp

    val keyboardRowBaseHeight: Dp = 54.dp

    private const val ROW_COUNT = 4

    @Composable
    fun keyboardUiHeight(): Dp {
        val prefs by florisPreferenceModel()
        val heightFactor by prefs.keyboard.heightFactorPortrait.observeAsState()
        return keyboardRowBaseHeight * ROW_COUNT * (heightFactor / 100f)
    }

    /** The media, clipboard and theme panels take the place of the smart bar and the keys. */
    @Composable
    fun gifUiHeight(): Dp = smartbarHeight + keyboardUiHeight()
}
