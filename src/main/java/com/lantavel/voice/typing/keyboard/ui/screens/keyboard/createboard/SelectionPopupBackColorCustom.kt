/*
 * Saves a custom hex string as the selection popup background, setting the Int background
 * preference to the marker value before it stores the hex.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class SelectionPopupBackColorCustom(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        // 99999 marks that the custom color is in use
        prefs.keyboard.selectionPopupBackColor.set(99999)
        prefs.keyboard.selectionPopupBackColorCustom.set(value)
    }
}
