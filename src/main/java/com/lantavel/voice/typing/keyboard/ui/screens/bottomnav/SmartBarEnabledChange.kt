/*
 * Callback for the smart bar switch: it stores the new flag in shared state and in prefs, then
 * calls FlorisImeService.showUi().
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

internal class SmartBarEnabledChange(
    private val prefs: AppPrefs,
    private val enabledSmartBar: MutableState<Boolean>,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        enabledSmartBar.value = v
        prefs.smartbar.enabled.set(v)
        // This runs after the pref is set, so any UI it shows reads the new value.
        FlorisImeService.showUi()
    }
}
