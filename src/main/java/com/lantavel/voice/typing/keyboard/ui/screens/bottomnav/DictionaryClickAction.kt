/*
 * Click handler for the dictionary entry. It hands navigation to the dictionary screen to
 * showInterstitial as the callback for the main_to_dictionary placement, so navigation happens
 * only when that callback runs. The context must be an Activity, or the cast throws.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

private class DictionaryClickAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.mainToDictionaryInterstitialAdItem(),
            "main_to_dictionary"
        ) { navController.navigate(NavScreens.Dictionary.route) }
    }
}
