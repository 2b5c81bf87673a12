/*
 * Saves an Int color for key labels, then writes an empty string to the custom key font color
 * entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class KeysFontColor(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.keyboard.keysFontColor.set(value)
        prefs.keyboard.keysFontColorCustom.set("")
    }
}
