/*
 * Handles each app-open ad item sent to the onboarding language screen. When the item is marked to
 * show, it creates the shared app-open manager, but only if none exists yet, the user is not
 * subscribed and ads may be requested. The item is then passed to the ad fetcher whether or not a
 * manager was created.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.app.Activity
import android.util.Log
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.ads.AppOpenAdImpCompose
import com.lantavel.voice.typing.keyboard.ads.ComposeOpenAppManager
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeOpenAddItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class OnBoardingLanguageAdCallback(
    private val mainAdsVM: MainAdsViewViewModel,
    private val activity: Activity,
    private val navController: NavHostController
) : (ComposeOpenAddItem) -> Unit {
  public override operator fun invoke(item: ComposeOpenAddItem) {
    if(item.show) {
            // The three checks run in order: no manager yet, not subscribed, ads allowed. A repeat
            // emission keeps the existing manager.
            if(MyApplication.composeOpenAppManager==null) if (!(mainAdsVM.isUserSubscribed()).value) if (mainAdsVM.canRequestAds()) {
                    Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                    MyApplication.composeOpenAppManager =
            ComposeOpenAppManager(3, activity.application,
                navController
            )
                  }
          }
    AppOpenAdImpCompose.fetchAd(item,activity)
  }
}
