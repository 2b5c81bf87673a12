/*
 * Stores the given integer as the popup background color and clears the custom color string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal class PopupBackColorSetter(private val prefs: AppPrefs) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        prefs.keyboard.popupBackColor.set(p1)
        prefs.keyboard.popupBackColorCustom.set("")
    }
}
