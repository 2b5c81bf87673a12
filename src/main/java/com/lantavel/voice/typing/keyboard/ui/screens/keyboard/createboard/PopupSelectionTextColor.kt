/*
 * Saves an Int color for popup selection text, then writes an empty string to its custom hex
 * entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class PopupSelectionTextColor(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.keyboard.popupSelectionTextColor.set(value)
        prefs.keyboard.popupSelectionTextColorCustom.set("")
    }
}
