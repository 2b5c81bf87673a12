/*
 * Writes a sticky-keys font size first into the local Compose float state and then into the
 * keyboard preferences, with no clamping or checking.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

internal class StickyKeysFontSizeSetter(
    private val prefs: AppPrefs,
    private val stickyKeysFontSizeState: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(size: Float) {
        stickyKeysFontSizeState.floatValue = size
        prefs.keyboard.stickyKeysFontSize.set(size)
    }
}
