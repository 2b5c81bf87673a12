/*
 * Saves a preset sticky-key background id and blanks the custom colour string. Unlike the hot-key
 * and space versions, it writes no show flag or image.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class StickyKeysBackgroundLambda(
    private val prefs: AppPrefs
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.keyboard.stickyKeysBackground.set(value)
        prefs.keyboard.stickyKeysCustomBackground.set("")
    }
}
