/*
 * Shows a color picker for the keyboard background, and dismissing it hides it through the shared
 * flag. Picking a color stores it as the custom background color, clears the custom background
 * preference to an empty string and sets the new background preference to 9999.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorPicker
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs

class KeyboardBackgrounds10_6(
    private val showColorPicker: MutableState<Boolean>,
    private val prefs: AppPrefs
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // Selecting a color does not touch showColorPicker, so closing the picker is left to
        // onDismiss.
        ColorPicker(
            onDismiss = {
                showColorPicker.value = false
            },
            onColorSelected = {returnedColor ->
                prefs.keyboard.customColorBackground.set(returnedColor)
                prefs.keyboard.customBackground.set("")
                prefs.keyboard.newKeyboardBackground.set(9999)
            },
            title = R.string.choose_background
        )

    }
}
