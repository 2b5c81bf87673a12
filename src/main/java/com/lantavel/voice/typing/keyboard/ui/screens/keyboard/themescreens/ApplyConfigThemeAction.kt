/*
 * Handles a tap on apply for a saved keyboard config. If the voice keyboard is both selected and
 * enabled and edit mode is off, it logs two analytics events, stores this config as the applied
 * theme, and navigates to the NewSetTheme route with values from before the change. If either
 * keyboard state is false, it only raises the enable dialog. In edit mode the tap does nothing.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import dev.garroren.florisboard.app.AppPrefs

internal class ApplyConfigThemeAction(
    private val prefs: AppPrefs,
    private val config: KeyboardConfig,
    private val navController: NavController,
    private val voiceKeyboardSelectedState: State<Boolean>,
    private val voiceKeyboardEnabledState: State<Boolean>,
    private val showEnableDialogState: MutableState<Boolean>,
    private val isEditingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both states are read when the tap happens. If either is false, no preference is written
        // and only the dialog flag changes.
        if (voiceKeyboardSelectedState.value && voiceKeyboardEnabledState.value) {
            // While editing, the tap is ignored completely: no events, no writes and no
            // navigation.
            if (!isEditingState.value) {
                Analytics.logger.logEvent("cstm_thm_apl_clicked")
                Analytics.logger.logEvent("apply_keyboard_clicked")
                // The previous theme state is read before the new theme is stored
                val previousTheme = (readAppliedTheme(prefs) as Number).toLong()
                // This is read together with previousTheme, so the route carries the default flag
                // as it was before this apply.
                val wasDefaultApplied = readDefaultApplied(prefs) as Boolean
                applyThemes(config, prefs)
                // This differs from ApplyNewThemeAction, which stores true here.
                prefs.keyboard.defaultApplied.set(false)
                prefs.keyboard.appliedTheme.set(config.id)
                prefs.keyboard.tempCustomBackgroundHolder.set("")
                // previousTheme is narrowed from Long to Int. A stored value outside the Int range
                // would wrap around.
                val route = NavScreens.NewSetTheme.passValues(
                    config.id,
                    previousTheme.toInt(),
                    defaultApplied = wasDefaultApplied,
                )
                navController.navigate(route)
            }
        } else {
            showEnableDialogState.value = true
        }
    }
}
