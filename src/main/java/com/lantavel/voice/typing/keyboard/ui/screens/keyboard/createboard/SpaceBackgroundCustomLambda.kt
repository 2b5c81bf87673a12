/*
 * Saves a custom space background colour string, overwrites any stored image background with an
 * empty string, and switches the space background on, in the same way as the hot-key version.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class SpaceBackgroundCustomLambda(
    private val prefs: AppPrefs
) : (String) -> Unit {
    override fun invoke(value: String) {
        // 99999 selects the custom colour stored next to it
        prefs.keyboard.spaceBackground.set(99999)
        prefs.keyboard.spaceBackgroundCustom.set(value)
        prefs.keyboard.spaceImageBackground.set("")
        prefs.keyboard.showSpaceBg.set(true)
    }
}
