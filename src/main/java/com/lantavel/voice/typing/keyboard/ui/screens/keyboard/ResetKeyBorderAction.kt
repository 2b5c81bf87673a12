/*
 * Turns key borders off, writes 99999 as the color and clears the custom value, undoing what the
 * color and custom actions set.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import dev.garroren.florisboard.app.AppPrefs

internal class ResetKeyBorderAction(
    private val prefs: AppPrefs
) : () -> Unit {
    override fun invoke() {
        prefs.keyboard.keyboardKeysBorderColor.set(99999)
        prefs.keyboard.keyboardKeysBorderCustom.set("")
        prefs.keyboard.keyboardKeysBorder.set(false)
    }
}
