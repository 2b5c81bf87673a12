/*
 * Destination content for the keyboard creation route: reads five arguments from the back stack
 * entry and passes them, with the stored controller, prefs and view models, to the create-keyboard
 * screen.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.MyCreateKeyboardScreen
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import dev.garroren.florisboard.app.AppPrefs

class SetupNavGraph1_96(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val mainAdsViewViewModel: MainAdsViewViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // When the entry has no arguments bundle, each value takes its Elvis default instead,
        // giving id 0L and prevId 0.
        val id = backStackEntry.arguments?.getLong("id") ?: 0L
        val prevId = backStackEntry.arguments?.getInt("prevId") ?: 0
        val toLand = backStackEntry.arguments?.getBoolean("toLand") ?: false
        val isCustom = backStackEntry.arguments?.getBoolean("isCustom") ?: false
        // Unlike toLand and isCustom, defaultApplied falls back to true when the bundle is null.
        val defaultApplied = backStackEntry.arguments?.getBoolean("defaultApplied") ?: true

        // id and prevId are passed positionally, so they must stay fourth and fifth, matching the
        // screen's parameter order.
        MyCreateKeyboardScreen(
            navController = navController,
            prefs = prefs,
            keyboardConfigModel = keyboardConfigModel,
            id, prevId,
            mainAdsVM = mainAdsViewViewModel,
            toLand,
            isCustom,
            defaultApplied
        )
    }

}
