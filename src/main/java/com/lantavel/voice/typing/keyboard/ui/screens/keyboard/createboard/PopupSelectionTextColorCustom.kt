/*
 * Saves a custom hex string for popup selection text; the Int preference is set to the marker
 * value first, and then the hex is stored.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class PopupSelectionTextColorCustom(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        // 99999 marks that the custom color is in use
        prefs.keyboard.popupSelectionTextColor.set(99999)
        prefs.keyboard.popupSelectionTextColorCustom.set(value)
    }
}
