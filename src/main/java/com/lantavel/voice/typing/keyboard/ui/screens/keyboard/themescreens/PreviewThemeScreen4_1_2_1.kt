/*
 * Handles a tap on the customize-theme control with no debounce. It logs the click, records the
 * current applied theme and default flag, applies the selection, then opens the CreateKeyboard
 * screen. Which selection is applied depends on checkThemeId, where 11111 switches to the stored
 * KeyboardConfig path.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import dev.garroren.florisboard.ime.uithememode.saveTheme
import dev.garroren.florisboard.app.AppPrefs

internal class PreviewThemeScreen4_1_2_1(private val prefs: AppPrefs,
                                         private val navController: NavController,
                                         private val filterConfig: KeyboardConfig?,
                                         private val configId: Long,
                                         private val checkThemeId: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logger.let {
            it.logEvent("customize_theme_clicked")
            it.trackEvent("customize_theme_clicked")
        }

        // Both values are read before any pref is written below, so prevId and defaultApplied
        // describe the state before this tap. For example, if this returns 5 and configId is 12,
        // prevId stays 5 even though appliedTheme is then set to 12.
        val currentCreateThemeId = readAppliedTheme(prefs)
        val defaultThemeApplied = readDefaultApplied(prefs)
        if(checkThemeId.intValue != 11111)
        {
            saveTheme(prefs, checkThemeId.intValue)
            navController.navigate(NavScreens.CreateKeyboard.passValues(prevId = currentCreateThemeId.toInt(), defaultApplied = defaultThemeApplied))

        }else{
            // With a null filterConfig, nothing is applied and no navigation happens, although the
            // analytics events have already been sent.
            filterConfig?.let {
                applyThemes(
                    it,
                    prefs
                )
                prefs.keyboard.appliedTheme.set(configId)
                //applied theme number
                navController.navigate(
                    NavScreens.CreateKeyboard.passValues(
                        configId,
                        prevId = currentCreateThemeId.toInt(),
                        isCustom = true,
                        defaultApplied = defaultThemeApplied

                        )
                )
            }
        }
                                            }
}
