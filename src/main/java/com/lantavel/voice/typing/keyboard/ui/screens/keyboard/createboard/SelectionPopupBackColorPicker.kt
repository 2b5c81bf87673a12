/*
 * Saves an Int color as the selection popup background, then writes an empty string to the
 * matching custom hex entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class SelectionPopupBackColorPicker(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.keyboard.selectionPopupBackColor.set(value)
        prefs.keyboard.selectionPopupBackColorCustom.set("")
    }
}
