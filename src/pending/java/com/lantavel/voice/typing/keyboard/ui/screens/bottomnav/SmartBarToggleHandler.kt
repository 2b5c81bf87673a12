/*
 * Builds the smart bar toggle callback: it records the value in local state and preferences, then
 * calls FlorisImeService.showUi() to show the keyboard.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs

internal fun SmartBarToggleHandler(
    prefs: AppPrefs,
    smartBarEnabledState: MutableState<Boolean>
): (Boolean) -> Unit = {
    setSmartBarEnabled(smartBarEnabledState, it)
    prefs.smartbar.enabled.set(it)
    FlorisImeService.showUi()
}
