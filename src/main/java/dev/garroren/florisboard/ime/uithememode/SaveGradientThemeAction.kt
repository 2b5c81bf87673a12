/*
 * Click action that saves the chosen gradient's id as the theme through saveTheme, then logs
 * analytics. The event name is built from that id, so id 5 gives "keyboard_grad_5".
 */
package dev.garroren.florisboard.ime.uithememode

import analytics.Analytics
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.app.AppPrefs

class SaveGradientThemeAction(private val prefs: AppPrefs, private val bgItem:GradientColor) : () -> Unit{
    override fun invoke() {
        saveTheme(prefs, bgItem.id)
        Analytics.logger.logEvent("keyboard_grad_${bgItem.id}")
        Analytics.logger.logEvent("keyboard_grad_" + bgItem.id)
    }

}
