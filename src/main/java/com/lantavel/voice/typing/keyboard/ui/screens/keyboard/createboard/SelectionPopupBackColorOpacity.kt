/*
 * Float callback for the selection popup background opacity that copies each value into the
 * Compose state and saves it unchanged, so any range limit has to come from the caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class SelectionPopupBackColorOpacity(
    private val prefs: AppPrefs,
    private val state: MutableFloatState,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
        prefs.keyboard.selectionPopupBackColorOpacity.set(value)
    }
}
