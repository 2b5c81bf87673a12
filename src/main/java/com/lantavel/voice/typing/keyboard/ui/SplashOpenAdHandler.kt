/*
 * Handles the app-open ad config item. When the item asks for an ad and the user is not subscribed
 * and may be shown ads, it creates the app-wide open-ad manager kept on MyApplication if none
 * exists yet. It then passes the item to AppOpenAdImpCompose.fetchAd in every case.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.app.Activity
import android.util.Log
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.ads.AppOpenAdImpCompose
import com.lantavel.voice.typing.keyboard.ads.ComposeOpenAppManager
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeOpenAddItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class SplashOpenAdHandler(
    private val mainAdsVM: MainAdsViewViewModel,
    private val activity: Activity,
    private val navController: NavHostController,
) : (ComposeOpenAddItem) -> Unit {

    override fun invoke(item: ComposeOpenAddItem) {
        if (item.show) {
            // The null check keeps one manager for the whole process, so repeat calls reuse it.
            if (MyApplication.composeOpenAppManager == null) {
                if (!mainAdsVM.isUserSubscribed().value && mainAdsVM.canRequestAds()) {
                    Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                    MyApplication.composeOpenAppManager =
                        ComposeOpenAppManager(2, activity.application, navController)
                }
            }
        }
        // This runs whether or not show is true or a manager was created.
        AppOpenAdImpCompose.fetchAd(item, activity)
    }
}
