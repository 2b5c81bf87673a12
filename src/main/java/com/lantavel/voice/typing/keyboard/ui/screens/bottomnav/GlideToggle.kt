/*
 * Handles the glide-typing switch by sending one click event through both logger calls, then
 * setting the screen state and the stored glide preference to the switch's value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import analytics.Analytics
import analytics.EventLogger
import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs

internal class GlideToggle(
    private val prefs: AppPrefs,
    private val enabledGlide: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val logger: EventLogger = Analytics.logger
        logger.logEvent("glide_toggle_clicked")
        logger.trackEvent("glide_toggle_clicked")
        enabledGlide.value = enabled
        prefs.glide.enabled.set(enabled)
    }
}
