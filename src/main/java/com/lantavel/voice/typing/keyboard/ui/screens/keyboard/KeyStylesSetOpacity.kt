/*
 * Updates the shared float state for immediate recomposition, then persists the same value as the
 * popup background opacity preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

class KeyStylesSetOpacity(
    private val prefs: AppPrefs,
    private val opacity: MutableFloatState
) : (Float) -> Unit {

    override fun invoke(it: Float) {
        opacity.floatValue = it
        prefs.keyboard.selectionPopupBackColorOpacity.set(it)
    }
}
