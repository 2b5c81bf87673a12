/*
 * Runs when the user discards theme customization: it logs the click, restores the previous theme
 * unless the user already saved, then hides showButton and pops one back-stack entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import dev.garroren.florisboard.ime.uithememode.saveTheme
import dev.garroren.florisboard.app.AppPrefs

internal class CustomizationDiscardAction(
    private val isCustom: Boolean,
    private val defaultApplied: Boolean,
    private val prevConfig: KeyboardConfig?,
    private val prefs: AppPrefs,
    private val prevId: Int,
    private val navController: NavHostController,
    private val hasUserSaved: MutableState<Boolean>,
    private val showButton: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("customization_discarded_clicked")
        Analytics.logger.trackEvent("customization_discarded_clicked")

        // Once hasUserSaved is true, the theme in place is kept and both restore branches are
        // skipped.
        if (!hasUserSaved.value) {
            if (isCustom && !defaultApplied) {
                // With no stored previous config nothing is restored, yet the button is still
                // hidden and the screen popped.
                if (prevConfig != null) {
                    applyThemes(prevConfig, prefs)
                    prefs.keyboard.appliedTheme.set(prevId.toLong())
                    prefs.keyboard.defaultApplied.set(false)
                }
            } else {
                // Reached for non-custom themes and for custom ones with the default applied; both
                // fall back to the theme under prevId.
                saveTheme(prefs, prevId)
            }
        }

        showButton.value = false
        navController.popBackStack()
    }
}
