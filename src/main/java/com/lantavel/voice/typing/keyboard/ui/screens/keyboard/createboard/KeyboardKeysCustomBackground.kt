/*
 * Applies a custom hex string as the key background by setting the Int background to the marker
 * value, storing the hex, turning the key background on and emptying the image background entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class KeyboardKeysCustomBackground(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        // 99999 marks that the custom color is in use
        prefs.keyboard.keyboardKeysBackground.set(99999)
        prefs.keyboard.keyboardKeysCustomBackground.set(value)
        prefs.keyboard.showKeysBackground.set(true)
        prefs.keyboard.keysImageBackground.set("")
    }
}
