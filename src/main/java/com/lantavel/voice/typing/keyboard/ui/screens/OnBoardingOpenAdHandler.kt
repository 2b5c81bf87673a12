/*
 * Handles an app-open ad item. When the item is flagged to show and no app-open manager exists
 * yet, it creates one, but only for a user who is not subscribed and whose ad requests are
 * allowed. It stores that manager in a static field on MyApplication, so later calls reuse it. It
 * then passes the item and activity to AppOpenAdImpCompose to fetch the ad.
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

internal class OnBoardingOpenAdHandler(
    private val mainAdsVM: MainAdsViewViewModel,
    private val activity: Activity,
    private val navController: NavHostController
) :Function1<ComposeOpenAddItem,Unit>{
    override
    operator fun invoke(openAdItem: ComposeOpenAddItem) {
        if (openAdItem.show) {
            val composeOpenAppManager = MyApplication.composeOpenAppManager
            if (composeOpenAppManager == null) {
                val isUserSubscribed = mainAdsVM.isUserSubscribed().value as Boolean
                if (!isUserSubscribed && mainAdsVM.canRequestAds()) {
                    Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                    val application = activity.getApplication()
                    MyApplication.composeOpenAppManager = ComposeOpenAppManager(5, application, navController)
                }
            }
        }

        // The fetch runs in every case, even when show is false or no manager was created.
        AppOpenAdImpCompose.fetchAd(openAdItem, activity)
    }
}
