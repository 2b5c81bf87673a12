/*
 * Creates the post-interstitial callback for variation four, which navigates to the CreateKeyboard
 * route built from the stored theme settings.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

fun CreateButtonFourNavigation(prefs: AppPrefs, navController: NavHostController): (Boolean) -> Unit {
    // The Boolean passed in by the interstitial helper is ignored, and the route is the same
    // either way.
    return { showAd ->
        val savedTheme = readAppliedTheme(prefs)
        val defaultTheme = readDefaultApplied(prefs)
        // The route uses 0L and false as fixed values, along with the applied theme as an Int and
        // the default-applied flag from prefs.
        val encodedRoute = NavScreens.CreateKeyboard.passValues(0L, false, savedTheme.toInt(), defaultApplied = defaultTheme)
        navController.navigate(encodedRoute)
    }
}
