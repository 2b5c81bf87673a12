/*
 * Saves a preset top bar key background color and empties the matching custom color string
 * preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarKeyBackgroundChanged(private val prefs: AppPrefs) : (Int) -> Unit {
    override fun invoke(color: Int) {
        prefs.smartbar.topBarKeyBackground.set(color)
        prefs.smartbar.topBarCustomKeyBackground.set("")
    }
}
