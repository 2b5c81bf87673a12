/*
 * Saves a picked Int color as the selection popup background preference and clears the custom
 * color string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

class KeyStylesSelectColor(
    private val prefs: AppPrefs
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        prefs.keyboard.selectionPopupBackColor.set(it)
        prefs.keyboard.selectionPopupBackColorCustom.set("")
    }
}
