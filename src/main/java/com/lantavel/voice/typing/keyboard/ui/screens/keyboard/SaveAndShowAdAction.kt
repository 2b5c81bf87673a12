/*
 * Runs when Save is clicked. It logs the click to analytics, then shows the key-style interstitial
 * ad. SaveBackPressedResult is passed as the callback that clears showButton and leaves the
 * screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class SaveAndShowAdAction(
   private val context: Context,
   private val mainAdsVM: MainAdsViewViewModel,
   private val navController: NavHostController,
   private val showButton: MutableState<Boolean>
) : () -> Unit {
   override fun invoke() {
      Analytics.logger.apply {
         logEvent("save_key_style_clicked")
         trackEvent("save_key_style_clicked")
      }
      // The context must be an Activity; otherwise this cast throws ClassCastException before any
      // ad is shown or any navigation happens.
      InterstitialClassCompose.showInterstitial(
         context as Activity,
         mainAdsVM.keyStyleInterstitialAdItem(),
         "key_style",
         SaveBackPressedResult(
            navController = navController,
            showButton = showButton
         )
      )
   }
}
