/*
 * Same route-building step as the Var2 callback: it reads the applied theme and default flag from
 * prefs and navigates to CreateKeyboard. NewMainKeyboardScreenInterstitialVar3 hands it to the
 * interstitial.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

internal class NewMainKeyboardScreenAdNavigateVar3(
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : (Boolean) -> Unit {
    override fun invoke(adShown: Boolean) {
        // A missing or non-numeric stored theme fails this cast. The later toInt truncates to 32
        // bits, so 5L becomes 5 but very large ids wrap.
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
