/*
 * Float callback for the popup selection text size that updates the shared Compose state first, so
 * readers see the new value at once, and then persists it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class PopupSelectionTextSize(
    private val prefs: AppPrefs,
    private val state: MutableFloatState,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
        prefs.keyboard.popupSelectionTextSize.set(value)
    }
}
