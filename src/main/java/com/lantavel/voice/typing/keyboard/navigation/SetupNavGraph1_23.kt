/*
 * Builds the composable content for a destination that shows ThemePreviewScreen, reading a themeId
 * Int and a configId Long from the back stack entry's arguments. The navigation controller, the
 * preferences and the four ad and view-model objects come from the constructor and pass straight
 * through. The back stack entry supplies only the two ids.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens.ThemePreviewScreen
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

internal class SetupNavGraph1_23(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val premiumViewModel: PremiumViewModel,
    private val rewardedAd: RewardedAdsImplementation
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Bundle.getInt returns 0 for a key that the bundle lacks, so a bundle that exists but has
        // no themeId yields 0 rather than 11111.
        val themeId = backStackEntry.arguments?.getInt("themeId")
        // getLong works the same way and gives 0L for an absent key.
        val configId = backStackEntry.arguments?.getLong("configId")
        // 11111 stands in only when the entry has no arguments bundle
        val id = themeId ?: 11111
        val configId1 = configId ?: 11111L
        ThemePreviewScreen(
            navController = navController,
            themeId = id,
            configId = configId1,
            prefs = prefs,
            mainAdsVM = mainAdsViewViewModel,
            keyboardConfigModel =  keyboardConfigModel,
            premiumViewModel = premiumViewModel,
            rewardedAd =  rewardedAd
        )
    }
}
