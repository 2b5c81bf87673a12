/*
 * Saves a preset top bar key border color and empties the custom border color string preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarKeyBorderColorChanged(private val prefs: AppPrefs) : (Int) -> Unit {
    override fun invoke(color: Int) {
        prefs.smartbar.topBarKeyBorderColor.set(color)
        prefs.smartbar.topBarKeyBorderCustom.set("")
    }
}
