/*
 * Saves a chosen preset popup text color to prefs, then replaces any custom color string with an
 * empty one.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal class KeyStylesPopupColorSelected(
    private val prefs: AppPrefs
) : Function1<Int, Unit> {
    override fun invoke(color: Int) {
        prefs.keyboard.popupTextColor.set(color)
        prefs.keyboard.popupTextColorCustom.set("")
    }
}
