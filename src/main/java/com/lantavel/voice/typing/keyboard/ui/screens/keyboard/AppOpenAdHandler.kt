/*
 * Decides, each time an app-open ad item arrives, whether to create the shared app-open manager,
 * then requests the ad whatever that decision was.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.util.Log
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.ads.AppOpenAdImpCompose
import com.lantavel.voice.typing.keyboard.ads.ComposeOpenAppManager
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeOpenAddItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

private class AppOpenAdHandler(
    private val mainAdsVM: MainAdsViewViewModel,
    private val activity: Activity,
    private val navController: NavHostController
) : (ComposeOpenAddItem) -> Unit {
    override fun invoke(item: ComposeOpenAddItem) {
        // The manager is created at most once, while the MyApplication slot is still null; a null
        // subscription value counts as not subscribed.
        if (item.show && MyApplication.composeOpenAppManager == null
            && !(mainAdsVM.isUserSubscribed().value ?: false)
            && mainAdsVM.canRequestAds()
        ) {
            Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
            MyApplication.composeOpenAppManager =
                ComposeOpenAppManager(6, activity.application, navController)
        }
        AppOpenAdImpCompose.fetchAd(item, activity)
    }
}
