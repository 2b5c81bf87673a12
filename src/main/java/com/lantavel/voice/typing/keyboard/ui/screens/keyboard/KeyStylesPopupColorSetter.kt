/*
 * Returns a callback that saves a picked Int color and sets the custom color string to empty.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal fun popupSelectionColorChanged(prefs: AppPrefs) : (Int) -> Unit =  { intVal ->
    prefs.keyboard.popupSelectionTextColor.set(intVal)
    prefs.keyboard.popupSelectionTextColorCustom.set("")
}
