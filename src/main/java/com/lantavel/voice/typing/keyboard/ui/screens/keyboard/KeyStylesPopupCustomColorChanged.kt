/*
 * Saves a custom popup color string to prefs, after first setting popupTextColor to the fixed
 * value 99999.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal class KeyStylesPopupCustomColorChanged(
    private val prefs: AppPrefs
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        prefs.keyboard.popupTextColor.set(99999)
        prefs.keyboard.popupTextColorCustom.set(it)
    }
}
