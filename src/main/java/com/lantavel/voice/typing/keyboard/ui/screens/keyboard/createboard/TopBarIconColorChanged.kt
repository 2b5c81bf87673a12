/*
 * Stores a preset top bar icon color and empties the custom icon color string so only the preset
 * remains.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarIconColorChanged(private val prefs: AppPrefs) : (Int) -> Unit {
    override fun invoke(color: Int) {
        prefs.smartbar.topBarIconColor.set(color)
        prefs.smartbar.topBarCustomIconColor.set("")
    }
}
