/*
 * Slider callback that keeps the Compose float state and the stored preference in step, setting
 * both to each new popup text size.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class KeyStylesPopupTextSizeChanged(
    private val prefs: AppPrefs,
    private val popupTextSize: MutableFloatState
) : Function1<Float, Unit> {
    override fun invoke(it: Float) {
        // The state is written first, so anything reading popupTextSize recomposes with the new
        // value.
        popupTextSize.floatValue = it
        prefs.keyboard.popupTextSize.set(it)
    }
}
