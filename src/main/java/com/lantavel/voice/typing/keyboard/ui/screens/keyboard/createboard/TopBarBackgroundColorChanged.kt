/*
 * Stores a preset top bar background color and empties the custom color string so no stale custom
 * value stays saved.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class TopBarBackgroundColorChanged(private val prefs: AppPrefs) : (Int) -> Unit {
    override fun invoke(color: Int) {
        prefs.smartbar.topBarBackground.set(color)
        prefs.smartbar.topBarCustomBackground.set("")
    }
}
