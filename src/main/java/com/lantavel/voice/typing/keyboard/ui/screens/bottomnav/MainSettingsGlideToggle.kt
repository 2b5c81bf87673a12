/*
 * Handles the glide typing switch. It records the click with both analytics calls before anything
 * else, then writes the new checked value to the Compose state and the saved glide preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs
import analytics.Analytics

internal class MainSettingsGlideToggle(private val prefs: AppPrefs, private val enabledGlide: MutableState<Boolean>) :
    (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        Analytics.logger.logEvent("glide_toggle_clicked")
        Analytics.logger.trackEvent("glide_toggle_clicked")
        enabledGlide.value = isChecked
        prefs.glide.enabled.set(isChecked)
    }
}
