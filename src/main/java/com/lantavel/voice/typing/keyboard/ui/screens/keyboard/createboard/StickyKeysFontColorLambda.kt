/*
 * Saves a preset sticky-key font colour id and writes an empty string over the custom font colour
 * preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class StickyKeysFontColorLambda(
    private val prefs: AppPrefs
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.keyboard.stickyKeysFontColor.set(value)
        prefs.keyboard.stickyKeysFontColorCustom.set("")
    }
}
