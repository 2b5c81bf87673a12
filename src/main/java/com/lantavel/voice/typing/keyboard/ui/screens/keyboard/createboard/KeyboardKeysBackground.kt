/*
 * Applies an Int color as the key background by storing it, writing empty strings to the custom
 * hex and image background entries, and setting showKeysBackground to true.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class KeyboardKeysBackground(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(color: Int) {
        prefs.keyboard.keyboardKeysBackground.set(color)
        prefs.keyboard.keyboardKeysCustomBackground.set("")
        prefs.keyboard.showKeysBackground.set(true)
        prefs.keyboard.keysImageBackground.set("")
    }
}
