package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

/**
 * Updates the sticky keys custom colour hex and sets the sticky keys font colour
 * index to 99999.
 */
internal class StickyKeysFontColorCustomSetter(private val prefs: AppPrefs) : (String) -> Unit {
    /**
     * The hex is stored unchecked; the 99999 index matches the other custom-hex setters.
     */
    override fun invoke(value: String) {
        prefs.keyboard.stickyKeysFontColor.set(99999)
        prefs.keyboard.stickyKeysFontColorCustom.set(value)
    }
}
