/*
 * Defines the fixed set of bottom-bar tabs. Each tab pairs a title string resource, a normal and a
 * selected drawable, an icon description and its screen's navigation route. AddItem shows icon or
 * selectedIcon depending on whether the tab is selected.
 */
package com.lantavel.voice.typing.keyboard.data

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

/**
 * Sealed, so the three objects below are the only possible tabs.
 */
sealed class BottomBarScreen(
    val title: Int,
    val icon: Int,
    val description: String,
    val selectedIcon: Int,
    val route: String
) {
    data object Keyboard:
        BottomBarScreen(
            title = R.string.keyboard,
            icon = R.drawable.baseline_keyboard_24,
            description = "Keyboard Main",
            selectedIcon = R.drawable.ic_keyboard_selected,
            route = NavScreens.KeyboardScreen.route
        )
    data object Translate:
        BottomBarScreen(
            title = R.string.translate,
            icon = R.drawable.bamlama_icon,
            description = "Translate MAin",
            selectedIcon = R.drawable.ic_translate_selected,
            route = NavScreens.TranslatorScreen.route
        )
    data object Settings:
        BottomBarScreen(
            title = R.string.settings,
            icon = R.drawable.settings_icon,
            description = "Settings Main",
            selectedIcon = R.drawable.settings_selected,
            route = NavScreens.SettingsScreen.route
        )

}
