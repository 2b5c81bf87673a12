/*
 * Builds the check-row callback that writes the new haptic on/off value to the local state first,
 * then to the preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs

internal fun HapticToggleHandler(
    prefs: AppPrefs,
    hapticEnabledState: MutableState<Boolean>
): (Boolean) -> Unit = {
    setHapticEnabled(hapticEnabledState, it)
    prefs.inputFeedback.hapticEnabled.set(it)
}
