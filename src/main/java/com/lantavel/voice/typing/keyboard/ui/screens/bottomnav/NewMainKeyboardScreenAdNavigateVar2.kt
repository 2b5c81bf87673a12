/*
 * Builds the CreateKeyboard route from the stored applied theme and default-applied flag, then
 * navigates there; NewMainKeyboardScreenInterstitialVar2 passes it to showInterstitial as the ad
 * callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

internal class NewMainKeyboardScreenAdNavigateVar2(
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : (Boolean) -> Unit {
    override fun invoke(adShown: Boolean) {
        // The cast through Number accepts any numeric pref type, but a null or non-number value
        // throws here. Long.toInt keeps only the low 32 bits, so a theme id beyond Int range
        // wraps.
        val appliedTheme = (readAppliedTheme(prefs) as Number).toLong()
        val defaultApplied = readDefaultApplied(prefs) as Boolean
        val str = NavScreens.CreateKeyboard.passValues(
            0L,
            false,
            appliedTheme.toInt(),
            defaultApplied = defaultApplied
        )
        navController.navigate(str)
    }
}
