/*
 * Click action that saves the chosen solid color's id as the theme through saveTheme, then logs
 * analytics. The event name is built from that id, so id 5 gives "keyboard_solid_5".
 */
package dev.garroren.florisboard.ime.uithememode

import analytics.Analytics
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.app.AppPrefs

class SaveSolidThemeAction(private val prefs: AppPrefs, private val bgItem:SolidColor) : () -> Unit{
    override fun invoke() {
        saveTheme(prefs, bgItem.id)
        Analytics.logger.logEvent("keyboard_solid_${bgItem.id}")
        Analytics.logger.logEvent("keyboard_solid_" + bgItem.id)
    }

}
