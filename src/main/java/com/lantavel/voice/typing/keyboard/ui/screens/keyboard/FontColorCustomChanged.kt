/*
 * Handles a custom sticky-key font color string by storing the marker 99999 as the color index and
 * saving the string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

private class FontColorCustomChanged(
    private val prefs: AppPrefs,
) : (String) -> Unit {
    override fun invoke(
        it: String,
    ) {
        prefs.keyboard.stickyKeysFontColor.set(99999) // an invalid number to store custom color
        prefs.keyboard.stickyKeysFontColorCustom.set(it)
    }
}
