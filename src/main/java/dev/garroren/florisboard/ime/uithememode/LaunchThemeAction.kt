/*
 * Click action, usable wherever a plain `() -> Unit` is expected, that calls
 * FlorisImeService.launchTheme with the held context and then records one event name through both
 * analytics methods.
 */
package dev.garroren.florisboard.ime.uithememode

import analytics.Analytics
import android.content.Context
import dev.garroren.florisboard.FlorisImeService

class LaunchThemeAction(private val context: Context) : () -> Unit{
    override fun invoke() {
        FlorisImeService.launchTheme(context)
        Analytics.logger.logEvent("keyboard_more_theme_click")
        Analytics.logger.trackEvent("keyboard_more_theme_click")
    }

}
