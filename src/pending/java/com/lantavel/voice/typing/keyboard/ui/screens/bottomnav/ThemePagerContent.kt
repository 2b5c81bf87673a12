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

/**
 * Pager page renderer. The page index picks the theme screen: 0 solid, 1 gradient, 2 image, 3
 * custom.
 */
internal class ThemePagerContent(
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val mainAdsVM: MainAdsViewViewModel,
    private val premiumViewModel: PremiumViewModel,
    private val rewardedAd: RewardedAdsImplementation,
    private val keyboardConfigModel: KeyboardConfigViewModel,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // No branch handles indices outside 0..3, so those pages render empty. The pager's page
        // count should stay at four.
        when (page) {
            0 -> {
                SolidThemes(prefs, navController, mainAdsVM, premiumViewModel, rewardedAd)
            }

            1 -> {
                GradiantThemes(prefs, navController, mainAdsVM, premiumViewModel, rewardedAd)
            }

            2 -> {
                ImageThemes(prefs, navController, mainAdsVM, premiumViewModel, rewardedAd)
            }

            // Custom themes take the keyboard config model. Unlike the other three screens, they
            // get no premium or rewarded-ad objects.
            3 -> {
                CustomThemes(prefs, navController, keyboardConfigModel, mainAdsVM)
            }
        }
    }
}
