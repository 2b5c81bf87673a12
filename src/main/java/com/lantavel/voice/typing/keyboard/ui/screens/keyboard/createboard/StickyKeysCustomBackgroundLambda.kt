/*
 * Saves a custom sticky-key background colour string. It is the counterpart of
 * StickyKeysBackgroundLambda, and whichever of the two runs last decides the stored pair.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class StickyKeysCustomBackgroundLambda(
    private val prefs: AppPrefs
) : (String) -> Unit {
    override fun invoke(value: String) {
        // 99999 selects the custom colour stored next to it
        prefs.keyboard.stickyKeysBackground.set(99999)
        prefs.keyboard.stickyKeysCustomBackground.set(value)
    }
}
