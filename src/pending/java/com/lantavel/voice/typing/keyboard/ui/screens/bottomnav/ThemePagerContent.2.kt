package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens.CustomThemes
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens.GradiantThemes
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens.ImageThemes
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens.SolidThemes
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.app.AppPrefs

/** Theme-pager sub-page chooser. */
internal class ThemePagerContent(
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val mainAdsVM: MainAdsViewViewModel,
    private val premiumViewModel: PremiumViewModel,
    private val rewardedAd: RewardedAdsImplementation,
    private val keyboardConfigModel: KeyboardConfigViewModel,
) : @Composable (PagerScope, Int) -> Unit {
    /**
     * Matches the pager's page-content signature, so an instance can be passed straight in as the
     * page lambda.
     */
    @Composable
    override fun invoke(
        scope: PagerScope,
        pagerIndex: Int,
    ) {
        // Only indices 0 to 3 render anything: solid, gradient, image and custom. With no else
        // branch, any other index leaves the page blank. The pager's page count must therefore
        // stay within four.
        when (pagerIndex) {
            0 -> {
                SolidThemes(prefs, navController, mainAdsVM, premiumViewModel, rewardedAd)
            }

            1 -> {
                GradiantThemes(prefs, navController, mainAdsVM, premiumViewModel, rewardedAd)
            }

            2 -> {
                ImageThemes(prefs, navController, mainAdsVM, premiumViewModel, rewardedAd)
            }

            3 -> {
                // Unlike the other three pages, this one receives the keyboard config model and
                // neither the premium model nor the rewarded ad.
                CustomThemes(prefs, navController, keyboardConfigModel, mainAdsVM)
            }
        }
    }
}
