/*
 * Builds the composable content for a destination that shows NewHomeScreen. It forwards the
 * activity, the navigation controller, the preferences, the nullable extraValues string and the ad
 * and view-model objects held from construction. It also passes one flag that it reads from the
 * back stack entry.
 */
package com.lantavel.voice.typing.keyboard.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.NewHomeScreen
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlin.jvm.internal.Lambda

internal class SetupNavGraph1_29(
    private val activity: Activity,
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val extraValues: String?,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val premiumViewModel: PremiumViewModel,
    private val rewardedAd: RewardedAdsImplementation
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The result is null when the entry has no arguments bundle, and Bundle.getBoolean gives
        // false for an absent key.
        val fromCustom = backStackEntry.arguments?.getBoolean("fromCustom")
        // The arguments are positional, so their order must follow NewHomeScreen's parameters;
        // fromCustom == true turns null into false.
        NewHomeScreen(
            activity,
            navController,
            prefs,
            extraValues,
            mainAdsViewViewModel,
            keyboardConfigModel,
            premiumViewModel,
            fromCustom == true,
            rewardedAd
        )
    }
}
