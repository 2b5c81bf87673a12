/*
 * Runs when the user discards theme changes. It logs the click under one event name through two
 * logger calls, restores the earlier theme when nothing was saved, hides the prompt and leaves the
 * screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import dev.garroren.florisboard.ime.uithememode.saveTheme
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

class NewSetThemeScreenDiscardClick(
    val isCustom: Boolean,
    val defaultApplied: Boolean,
    val prevConfig: KeyboardConfig?,
    val prefs: AppPrefs,
    val prevId: Int,
    val navController: NavHostController,
    val hasUserSaved: MutableState<Boolean>,
    val showButton: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val logger = Analytics.logger
        logger.logEvent("customization_discarded_clicked")
        logger.trackEvent("customization_discarded_clicked")
        // Restore the previously applied theme unless the user saved the new one.
        if (!hasUserSaved.value) {
            // Only a custom theme without the default flag is rebuilt from the stored config and
            // marked applied by prevId. Every other case, including a custom theme whose
            // defaultApplied is true, is restored through saveTheme by prevId.
            if (isCustom && !defaultApplied) {
                val config = prevConfig
                // A null prevConfig restores nothing, but the button is still hidden and the
                // screen still closes.
                if (config != null) {
                    applyThemes(config, prefs)
                    prefs.keyboard.appliedTheme.set(prevId.toLong())
                    prefs.keyboard.defaultApplied.set(false)
                }
            } else {
                saveTheme(prefs, prevId)
            }
        }
        showButton.value = false
        navController.popBackStack()
    }
}
