/*
 * Composable destination content for the theme-setting screen. It reads a theme id, a previous id
 * and two flags from the back stack entry's arguments. It then passes them, together with the
 * injected controller, prefs and view models, to the screen.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens.NewSetThemeScreen
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs

internal class SetupNavGraphSetThemeScreen(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Bundle.getLong returns 0 for an absent key, so the elvis fallback only takes effect when
        // the entry has no arguments bundle at all.
        val id = entry.arguments?.getLong("id") ?: 0L
        val prevId = entry.arguments?.getInt("prevId") ?: 0
        val isCustomTheme = entry.arguments?.getBoolean("isCustom") ?: false
        // The true fallback applies only when arguments is null. A bundle that lacks
        // defaultApplied makes getBoolean return false instead.
        val defaultThemeApplied = entry.arguments?.getBoolean("defaultApplied") ?: true

        NewSetThemeScreen(
            navController,
            prefs,
            keyboardConfigModel,
            id,
            prevId,
            mainAdsViewViewModel,
            isCustomTheme,
            defaultThemeApplied
        )
    }
}
