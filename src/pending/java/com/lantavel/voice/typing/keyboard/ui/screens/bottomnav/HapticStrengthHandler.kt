/*
 * Builds the slider callback for vibration strength: the float is truncated with toInt, so 72.6f
 * becomes 72, then stored in state and preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableIntState
import dev.garroren.florisboard.app.AppPrefs

internal fun HapticStrengthHandler(
    prefs: AppPrefs,
    hapticStrengthState: MutableIntState
): (Float) -> Unit = { value ->
    val intValue = value.toInt()
    setHapticStrength(hapticStrengthState, intValue)
    prefs.inputFeedback.hapticVibrationStrength.set(intValue)
}
