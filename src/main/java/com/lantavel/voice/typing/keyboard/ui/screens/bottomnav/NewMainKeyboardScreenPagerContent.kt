/*
 * Supplies the page content for a theme pager by mapping page index 0 to solid, 1 to gradient, 2
 * to image and 3 to custom themes. The class holds the shared dependencies once, so the pager's
 * content lambda can call it with its PagerScope and page number. Pages 0 to 2 share one argument
 * list including the premium model and rewarded ad. Page 3 takes the keyboard config model and
 * neither of those.
 */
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

internal class NewMainKeyboardScreenPagerContent(
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val mainAdsVM: MainAdsViewViewModel,
    private val premiumViewModel: PremiumViewModel,
    private val rewardedAd: RewardedAdsImplementation,
    private val keyboardConfigModel: KeyboardConfigViewModel
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, i: Int) {
        // The when has no else branch, so an index outside 0..3 composes nothing. The pager's page
        // count has to match these four branches for every page to show a screen.
        when (i) {
            0 -> SolidThemes(
                prefs,
                navController,
                mainAdsVM,
                premiumViewModel,
                rewardedAd
            )

            1 -> GradiantThemes(
                prefs,
                navController,
                mainAdsVM,
                premiumViewModel,
                rewardedAd
            )

            2 -> ImageThemes(
                prefs,
                navController,
                mainAdsVM,
                premiumViewModel,
                rewardedAd
            )

            // CustomThemes takes a different parameter order and set from the other three screens,
            // so adding an argument here cannot be copied from the branches above.
            3 -> CustomThemes(
                prefs,
                navController,
                keyboardConfigModel,
                mainAdsVM
            )
        }
    }
}
