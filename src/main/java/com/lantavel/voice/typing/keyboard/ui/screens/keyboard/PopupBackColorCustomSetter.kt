/*
 * Sets the popup background color preference to a fixed code and stores the given custom color
 * string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal class PopupBackColorCustomSetter(private val prefs: AppPrefs) : (String) -> Unit {
    override fun invoke(p1: String) {
        prefs.keyboard.popupBackColor.set(99999)
        prefs.keyboard.popupBackColorCustom.set(p1)
    }
}
