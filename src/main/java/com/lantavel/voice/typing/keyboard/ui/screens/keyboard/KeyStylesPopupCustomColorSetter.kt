/*
 * Returns a callback that saves a custom color string, with popupSelectionTextColor set to 99999
 * alongside it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal fun popupSelectionCustomColorChanged(prefs: AppPrefs) : (String) -> Unit  = { str ->
    prefs.keyboard.popupSelectionTextColor.set(99999)
    prefs.keyboard.popupSelectionTextColorCustom.set(str)
}
