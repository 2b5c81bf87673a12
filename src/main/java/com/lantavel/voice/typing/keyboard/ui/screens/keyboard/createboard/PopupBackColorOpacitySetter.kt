package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableFloatState
import dev.garroren.florisboard.app.AppPrefs

/**
 * Writes the popup-background opacity into both the local
 * [MutableFloatState] and the preferences.
 */
internal class PopupBackColorOpacitySetter(
    private val prefs: AppPrefs,
    private val popupBackColorOpacityState: MutableFloatState,
) : (Float) -> Unit {
    /**
     * The value is written unclamped, so the state and the stored pref hold the same number.
     */
    override fun invoke(opacity: Float) {
        popupBackColorOpacityState.floatValue = opacity
        prefs.keyboard.popupBackColorOpacity.set(opacity)
    }
}
