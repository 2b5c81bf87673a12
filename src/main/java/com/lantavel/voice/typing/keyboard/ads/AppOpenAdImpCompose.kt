/*
 * Keeps one app-open ad in process-wide state and loads it on request. fetchAd loads only when
 * three conditions hold: the item's show flag is set, the subscription flag stored in
 * ComposeAdsTinyDB is false, and the stored consent flag allows requests. It also skips the
 * request when an ad is already held, the network check fails or a load is in flight. loadAdOpen
 * sets isLoadingAd before calling AppOpenAd.load, and both callbacks clear it. A successful load
 * stores the ad, which makes isAdAvailable return true.
 */
package com.lantavel.voice.typing.keyboard.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeOpenAddItem
import dev.garroren.florisboard.ComposeAdsTinyDB
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

object AppOpenAdImpCompose {
    var appOpenAd: AppOpenAd? = null
    var isLoadingAd = false
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var onLoad: (() -> Unit)? = null


    private fun loadAdOpen(
        adOpen: ComposeOpenAddItem,
        myApplication: Context
    ) {
        // Set before the asynchronous load starts, so a fetchAd call arriving while it runs sees
        // the flag and does not start a second request.
        isLoadingAd = true
        Log.d("checkCall____", "AppOpen Loading")

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                // Storing the ad is what makes isAdAvailable true and stops later fetchAd calls
                // from requesting another.
                appOpenAd = ad
                val logger = analytics.Analytics.logger
                logger.logEvent("main_app_open_load")
                logger.trackEvent("onAdLoaded App Open")
                Log.d("checkCall____", "Loaded App Open From Application Class")
                isLoadingAd = false
                Log.d("checkCall____", "Loaded App Open ad from Application Class")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // Cleared on failure too, otherwise every later fetchAd would see a load in
                // progress and never retry.
                isLoadingAd = false
                val logger = analytics.Analytics.logger
                logger.logEvent("main_app_open_failed")
                logger.trackEvent("onAdFailedToLoad " + loadAdError.message)

                Log.d(
                    "checkCall____",
                    "Failed to load App Open ad from Application Class: $loadAdError"
                )
            }
        }
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication, adOpen.admobId, request,
            loadCallback!!
        )
    }

    fun fetchAd(
        adItem: ComposeOpenAddItem,
        myApplication: Context
    ) {
        val isUserSubscribed = ComposeAdsTinyDB.getInstance(myApplication)
            .getBoolean("isUserSubscribed", false)
        val isCanRequestAds =  ComposeAdsTinyDB.getInstance(myApplication)
            .getBoolean("KEY_CAN_REQUEST_ADS")
        Log.d("checkCall____", "isUserSubscribed: $isUserSubscribed")
        Log.d("checkCall____", "isCanRequestAds: $isCanRequestAds")
        Log.d("checkCall____", "adItem.show: ${adItem.show}")
        // All three must hold: for example show = true, subscribed = false and canRequest = true
        // goes on to load, while subscribed = true falls through to the "if returned" log.
        if (adItem.show && !isUserSubscribed && (isCanRequestAds)) {
            if (isAdAvailable()) {
                Log.i("checkCall____", "Already loaded App Open From Application Class")
                return
            }
            Log.i("checkCall____", "AppOpen Request Sent From Application Class")
            // If the network check fails, nothing is queued or retried here, and a later fetchAd
            // call must try again.
            if (CheckNetwork.isNetworkWorking(myApplication) && !isLoadingAd) {
                loadAdOpen(adItem, myApplication)

            }
        }else{
            Log.d("checkCall____", "if returned")
        }
    }


    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

}
