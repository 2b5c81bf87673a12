package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

/**
 * Selects a popup-background preset swatch: sets the index and clears any
 * previous custom hex.
 */
internal class PopupBackColorSetter(private val prefs: AppPrefs) : (Int) -> Unit {
    /**
     * The index is stored as given, without any bounds check against the swatches.
     */
    override fun invoke(color: Int) {
        prefs.keyboard.popupBackColor.set(color)
        prefs.keyboard.popupBackColorCustom.set("")
    }
}
