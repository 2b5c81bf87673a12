/*
 * Applies a preset sticky-key font color by storing its Int and clearing any saved custom color
 * string.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

private class FontColorSelected(
    private val prefs: AppPrefs,
) : (Int) -> Unit {
    override fun invoke(
        it: Int,
    ) {
        prefs.keyboard.stickyKeysFontColor.set(it)
        prefs.keyboard.stickyKeysFontColorCustom.set("") // reset old custom color
    }
}
