/*
 * Slider callback for popup text size that writes each value into the Compose float state and then
 * into the popupTextSize preference, without clamping it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class PopupTextSizeSlider(
    private val prefs: AppPrefs,
    private val state: MutableFloatState,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
        prefs.keyboard.popupTextSize.set(value)
    }
}
