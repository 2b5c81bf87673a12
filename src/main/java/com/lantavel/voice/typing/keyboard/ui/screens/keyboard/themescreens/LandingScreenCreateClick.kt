/*
 * Returns a click handler rather than acting at once. Invoking it shows the landing interstitial
 * tagged landing_screen_create, and its completion callback opens the create-keyboard screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

fun landingCreateClick(
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    navController: NavHostController
) =
    {
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.landingHomeInterstitialAdItem(),
            "landing_screen_create"
        ) {
            // Navigation runs only when showInterstitial invokes this callback, passing 0L and
            // true as the screen's values.
            navController.navigate(
                NavScreens.CreateKeyboard.passValues(0L, true)
            )
        }
    }
