/*
 * Performs the same navigation step as the other create callbacks: on each invoke it reads the
 * applied theme and default flag from AppPrefs and navigates to CreateKeyboard with them.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

internal class NavigateToCreateVar4Callback(
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        var currentCategoryId = readAppliedTheme(prefs).toLong()
        var defaultTheme = readDefaultApplied(prefs)
        val currentScreenName = NavScreens.CreateKeyboard.passValues(
            id = 0L,
            toLand = false,
            prevId = currentCategoryId.toInt(),
            defaultApplied = defaultTheme
        )
        // Each invoke pushes a new destination, so calling it twice adds two entries to the back
        // stack.
        navController.navigate(currentScreenName)
    }
}
