/*
 * Saves a picked color string, unchecked, into the keyboard color preference, then overwrites the
 * custom background and new-background preferences with fixed values.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class CreateKeyboardBackgroundColorPickedCallback(
    private val prefs: AppPrefs,
) : Function1<String, Unit> {

    override fun invoke(returnedColor: String) {
        prefs.keyboard.customColorBackground.set(returnedColor)
        prefs.keyboard.customBackground.set("")
        prefs.keyboard.newKeyboardBackground.set(9999)
    }
}
