/*
 * Saves a custom hex string as the key font color, after setting the Int key font color to the
 * marker value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class KeysFontColorCustom(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        // 99999 marks that the custom color is in use
        prefs.keyboard.keysFontColor.set(99999)
        prefs.keyboard.keysFontColorCustom.set(value)
    }
}
