/*
 * Reads the applied theme and default-applied flag, encodes them into the CreateKeyboard route
 * with fixed 0L and false arguments, and navigates with the supplied controller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

internal class NewMainKeyboardScreenAdNavigateVar4(
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : (Boolean) -> Unit {
    override fun invoke(adShown: Boolean) {
        // This throws if the pref is null or not a Number. toInt then drops the high bits of the
        // Long, so only ids within Int range pass through unchanged.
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
