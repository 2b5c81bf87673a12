/*
 * Stores a custom color string for the selection popup background and sets the Int color
 * preference to 99999.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

class KeyStylesSelectCustomColor(
    private val prefs: AppPrefs
) : (String) -> Unit {

    override fun invoke(it: String) {
        prefs.keyboard.selectionPopupBackColor.set(99999)
        prefs.keyboard.selectionPopupBackColorCustom.set(it)
    }
}
