/*
 * Callback handed to the interstitial call. It applies the chosen theme and then leaves the
 * preview screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import dev.garroren.florisboard.ime.uithememode.saveTheme
import dev.garroren.florisboard.app.AppPrefs

internal class PreviewThemeScreen4_1_2_2_1_1(private val prefs: AppPrefs,
                                             private val filterConfig: KeyboardConfig?,
                                             private val configId: Long ,
                                             private val navController: NavController,
                                             private val checkThemeId: MutableIntState
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Any value other than 11111 is saved as a theme id. 11111 uses filterConfig instead, and
        // only that path writes appliedTheme and clears defaultApplied.
        if(checkThemeId.intValue != 11111)
        {
            saveTheme(prefs, checkThemeId.intValue)


        }else{
            filterConfig?.let {
                applyThemes(
                    it,
                    prefs
                )
                prefs.keyboard.appliedTheme.set(configId)
                prefs.keyboard.defaultApplied.set(false)

                //applied theme number

            }

        }

        // Navigation runs on every path, even when filterConfig is null. With no previous entry,
        // the preview is the first destination, so the code opens Home and clears the stack rather
        // than popping.
        if (navController.previousBackStackEntry == null) {
            navController.navigate(
                NavScreens.Home.route,
                PreviewThemeScreen4_1_2_2_1_1_1()
            )
        } else {
            navController.popBackStack()
        }

    }
}
