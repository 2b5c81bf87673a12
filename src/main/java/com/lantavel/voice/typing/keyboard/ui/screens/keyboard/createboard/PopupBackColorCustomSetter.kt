package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

/**
 * Updates the popup-background custom hex and sets the colour index to 99999.
 */
internal class PopupBackColorCustomSetter(private val prefs: AppPrefs) : (String) -> Unit {
    /**
     * Hex text is stored as passed; no parsing or validation happens here.
     */
    override fun invoke(value: String) {
        prefs.keyboard.popupBackColor.set(99999)
        prefs.keyboard.popupBackColorCustom.set(value)
    }
}
