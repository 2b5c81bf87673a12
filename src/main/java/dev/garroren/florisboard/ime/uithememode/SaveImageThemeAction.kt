/*
 * Click action that saves the chosen image background's id as the theme through saveTheme, then
 * logs analytics. The event name is built from that id, so id 5 gives "keyboard_image_5".
 */
package dev.garroren.florisboard.ime.uithememode

import analytics.Analytics
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.app.AppPrefs

class SaveImageThemeAction(private val prefs: AppPrefs, private val bgItem:ImageBackground) : () -> Unit{
    override fun invoke() {
        saveTheme(prefs, bgItem.id)
        Analytics.logger.logEvent("keyboard_image_${bgItem.id}")
        Analytics.logger.logEvent("keyboard_image_" + bgItem.id)
    }

}
