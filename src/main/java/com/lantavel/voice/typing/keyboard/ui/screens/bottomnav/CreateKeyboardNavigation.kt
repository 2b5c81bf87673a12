/*
 * Sends the user to the keyboard-creation screen when a toggle fires, passing along the theme
 * index and default-theme flag currently stored in app preferences. The Boolean it receives is
 * ignored.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.readAppliedTheme
import com.lantavel.voice.typing.keyboard.ads.readDefaultApplied
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.AppPrefs

internal class CreateKeyboardNavigation(
    private val prefs: AppPrefs,
    private val navController: NavHostController
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The cast throws if the stored value is not a Long, and toInt below keeps only the low 32
        // bits.
        val themeIdx = readAppliedTheme(prefs) as Long
        val isDefaultTheme = readDefaultApplied(prefs) as Boolean
        // The first two route values are always 0L and false, whatever was checked.
        navController.navigate(
            NavScreens.CreateKeyboard.passValues(
                0L,
                false,
                themeIdx.toInt(),
                defaultApplied = isDefaultTheme
            )
        )
    }
}
