/*
 * Keeps one AdMob interstitial in a process-wide object and coordinates loading it, showing it
 * behind a short full-screen wait dialog, and telling a caller-supplied listener whether an ad was
 * actually shown. The cached admobInterstitialAd and three shared flags link the load paths to the
 * show paths: a load sets isRequestSent, a successful load sets isAlreadyLoaded and isAdmobLoaded,
 * and showing, dismissing or failing clears all three so the next load can start.
 * setDataRepository must run before any other public call, because every public entry point reads
 * the lateinit repository. On most paths a show call ends by invoking the stored listener, with
 * true only after the ad is dismissed.
 */
package com.lantavel.voice.typing.keyboard.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import analytics.Analytics

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lantavel.voice.typing.keyboard.ads.cutomView.CustomDialogHelper
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeInterstitialAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository

import dev.garroren.florisboard.databinding.BeforInterstitialDialogBinding
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

object InterstitialClassCompose {

    /**
     * Counts calls that the enableCount gate in showInterstitial skipped. It goes back to 0 once
     * it reaches the repository threshold on a call that gets past the gate.
     */
    private var numberOfClicks = 0
    /**
     * Holds only the most recent caller's listener. A later show call replaces it, so callbacks
     * from an ad that is already on screen report to whichever listener was stored last.
     */
    var mActionOnAdClosedListener: ((Boolean) -> Unit)? = null
    var admobInterstitialAd: InterstitialAd? = null
    /**
     * Set together with isAlreadyLoaded on every load success and cleared together with it on
     * every show, dismiss or failure.
     */
    var isAdmobLoaded = false
    var logTag: String = "AdsInter_"
    /**
     * True while a load request is in flight. Both load paths check it so that a second request is
     * not sent before the first one answers.
     */
    var isRequestSent = false
    var isAlreadyLoaded = false
    /**
     * Delay in milliseconds between showing the wait dialog and showing the ad.
     */
    var dialog_show_time = 1000

    /**
     * Reading this before setDataRepository has run throws UninitializedPropertyAccessException.
     */
    private lateinit var dataRepository: ComposeAdsRepository

    fun setDataRepository(repository: ComposeAdsRepository) {
        dataRepository = repository
    }

    private fun showWaitDialog(activity: Activity) {
        val binding = BeforInterstitialDialogBinding.inflate(activity.layoutInflater)
        // When getInstance returns null, the safe-call chain does nothing and no dialog appears.
        CustomDialogHelper.getInstance(activity)?.setContentViewFullScreen(binding.root, false)
            ?.showDialog()
    }

    private fun show_admob_intestitial(
        activity: Activity,
        adData: ComposeInterstitialAdItem,
        activityName: String
    ) {
        showWaitDialog(activity)
        try {
            // Posting to the main looper runs the show step on the main thread after
            // dialog_show_time milliseconds, whatever thread the caller is on.
            Handler(Looper.getMainLooper()).postDelayed(
                { showAdmobIntestitialAction(activity, activityName, adData) },
                dialog_show_time.toLong()
            )
        } catch (ex: Exception) {
            Log.d(logTag, "Exception: " + ex.message)
            // Closes the wait dialog so it does not stay on screen when the delayed show could not
            // be scheduled.
            dismissWaitDialog(activity)
        }
    }

    private fun showAdmobInterstitialSplash(
        activity: Activity,
        adData: ComposeInterstitialAdItem,
        activityName: String
    ) {
        showWaitDialog(activity)
        Handler(Looper.getMainLooper()).postDelayed(
            { showAdmobInterstitialSplashAction(activity, activityName, adData) },
            dialog_show_time.toLong()
        )
    }

    // load interstitial but it is only for show splash ads
    fun loadInterstitialSplash(
        context: Context,
        adData: ComposeInterstitialAdItem,
        activityName: String,
        onLoad: () -> Unit,
    ) {
        // Subscribed users never trigger a request, and onLoad is not called for them.
        if (dataRepository.isUserSubscribed().value) {
            Log.d(logTag, "Admob Interstitial pre return")
            return
        }
        // Unlike loadInterstitial, this path also requires adData.show, so a disabled placement is
        // never preloaded here.
        if (!dataRepository.canRequestAds()
            || !adData.shouldLoadNext
            || !adData.show
            || (adData.admobId.isEmpty())
        ) {
            Log.d(logTag, "Admob Interstitial pre return")
            return
        }

        // onLoad fires only when a request is actually sent. If the network is down, an ad is
        // already cached or a request is in flight, the method returns without calling it.
        if (CheckNetwork.isNetworkWorking(context) && !isAlreadyLoaded && !isRequestSent) {
            isRequestSent = true
            val adRequest = AdRequest.Builder().build()
            Log.d(logTag, "Admob Interstitial ad loading $activityName")
            InterstitialAd.load(context,
                adData.admobId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d(logTag, "Admob Interstitial Failed to Load." + loadAdError.message)
                        Analytics.logger.logEvent("${activityName}_inter_failed")
                        Analytics.logger.trackEvent("${loadAdError.code} :  ${loadAdError.message}")
                        isAlreadyLoaded = false
                        isAdmobLoaded = false
                        isRequestSent = false
                        // onLoad is called on failure as well as on success, so a screen that
                        // waits on it can continue either way.
                        onLoad()
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobInterstitialAd = interstitialAd
                        Log.d(logTag, "Admob Interstitial load $activityName")

                        Analytics.logger.logEvent("${activityName}_inter_loaded")
                        Analytics.logger.trackEvent("onAdLoaded")

                        isAlreadyLoaded = true
                        isAdmobLoaded = true
                        onLoad()

                    }
                }
            )
        }
    }

    // shows an interstitial once the click counter allows it
    fun showInterstitial(
        context: Activity,
        adData: ComposeInterstitialAdItem,
        activityName: String,
        actionOnAdClosedListener: (Boolean) -> Unit
    ) {
        mActionOnAdClosedListener = actionOnAdClosedListener
        // Checked before the click counter, so a blocked placement never advances numberOfClicks.
        if (!adData.show || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds()) {
            Log.d("AdsInter_", "show_interstitial: 1")
            Log.d(
                "AdsInter_",
                "${adData.show} || ${dataRepository.isUserSubscribed().value}"
            )
            mActionOnAdClosedListener?.let {
                it(false)
            }
            return
        }
        // Worked example with threshold 3 and enableCount on: calls 1 to 3 raise numberOfClicks
        // from 0 to 3 and report false. On call 4 the check 3 < 3 fails, the counter resets to 0,
        // and the ad is shown or a load starts. So at most every fourth call reaches the ad.
        if (adData.enableCount && numberOfClicks < dataRepository.totalClicksToShowInterstitial().toInt()) {
            Log.d("AdsInter_", "show_interstitial: Not showing ad due to enableCount condition")
            Log.d("AdsInter_", "numberOfClicks: $numberOfClicks")
            Log.d(
                "AdsInter_",
                "totalCount: ${dataRepository.totalClicksToShowInterstitial().toInt()}"
            )
            numberOfClicks++
            mActionOnAdClosedListener?.let {
                it(false)
            }
            return
        }
        // If no ad is cached yet, the else branch starts a load for a later call and reports false
        // at once, so this call never waits for the network.
        if (isAlreadyLoaded) {
            if (numberOfClicks >= dataRepository.totalClicksToShowInterstitial().toInt()) {
                numberOfClicks = 0
            }
            if (isAdmobLoaded) {
                Log.d("AdsInter_", "show_interstitial_$activityName: 3")
                show_admob_intestitial(context, adData, activityName)
            } else {
                Log.d("AdsInter_", "show_interstitial: 5")
                mActionOnAdClosedListener?.let {
                    it(false)
                }
                return
            }
        } else {
            if (numberOfClicks >= dataRepository.totalClicksToShowInterstitial().toInt()) {
                numberOfClicks = 0
            }
            Log.d("AdsInter_", "show_interstitial: 6")
            loadInterstitial(context, adData, activityName)
            mActionOnAdClosedListener?.let {
                it(false)
            }
            return
        }
    }

    // loading and show interstitial
    fun showInterstitialSplash(
        context: Activity,
        adData: ComposeInterstitialAdItem,
        adDataNew: ComposeInterstitialAdItem,
        newActivityName: String,
        actionOnAdClosedListener: (Boolean) -> Unit
    ) {
        // The splash variant ignores enableCount and numberOfClicks.
        mActionOnAdClosedListener = actionOnAdClosedListener
        if (!adData.show || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds()) {
            Log.d("AdsInter_", "show_interstitial: 1")
            mActionOnAdClosedListener?.let {
                it(false)
            }
            // loadInterstitial does not check adData.show and repeats the subscription and consent
            // checks itself. Because of that, this preload only goes ahead when the placement is
            // hidden but ads are still allowed.
            loadInterstitial(context, adData, newActivityName)
            return
        }
        if (isAlreadyLoaded) {
            if (isAdmobLoaded) {
                Log.d("AdsInter_", "show_interstitial: 3")
                // Shows with adDataNew, so the reload after dismissal requests adDataNew's ad unit
                // rather than adData's.
                showAdmobInterstitialSplash(context, adDataNew, newActivityName)
            } else {
                Log.d("AdsInter_", "show_interstitial: 5")
                mActionOnAdClosedListener?.let {
                    it(false)
                }
                return
            }
        } else {
            Log.d("AdsInter_", "show_interstitial: 6")
            loadInterstitial(context, adData, newActivityName)
            mActionOnAdClosedListener?.let {
                it(false)
            }
            return
        }
    }

    private fun dismissWaitDialog(activity: Activity) {
        CustomDialogHelper.getInstance(activity)?.dismissDialog()
    }

    // show splash interstitial ad
    private fun showAdmobInterstitialSplashAction(
        activity: Activity,
        activityName: String,
        adData: ComposeInterstitialAdItem
    ) {
        // The dialog is dismissed first so the ad does not open underneath it.
        dismissWaitDialog(activity)
        if (admobInterstitialAd != null) {
            // The callback is attached before show() is called, so dismiss and failure events from
            // this ad reach it.
            admobInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d(logTag, "Admob Interstitial Closed.")
                        Analytics.logger.logEvent("splash_inter_dismiss")
                        Analytics.logger.trackEvent("Admob Interstitial Dismiss  " + activityName)
                        // The flags are cleared before loadInterstitial runs; otherwise its
                        // isAlreadyLoaded and isRequestSent guard would block the reload.
                        isAlreadyLoaded = false
                        isAdmobLoaded = false
                        isRequestSent = false
                        loadInterstitial(activity, adData, activityName)
                        if (mActionOnAdClosedListener != null) {
                            mActionOnAdClosedListener?.let {
                                it(true)
                            }
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(logTag, "Admob Interstitial Failed to Show.")
                        isAlreadyLoaded = false
                        isAdmobLoaded = false
                        isRequestSent = false
                        if (mActionOnAdClosedListener != null) {
                            mActionOnAdClosedListener?.let {
                                it(false)
                            }
                        }
                        Analytics.logger.logEvent("splash_screen_inter_failed_show")
                        Analytics.logger.trackEvent("${adError.code} :  ${adError.message}")
                    }
                }
            // On this splash path the flags stay set while the ad is on screen and are cleared
            // only in the callbacks.
            admobInterstitialAd?.show(activity)
        } else {
            if (mActionOnAdClosedListener != null) {
                mActionOnAdClosedListener?.let {
                    it(false)
                }
            }
        }
    }

    private fun showAdmobIntestitialAction(
        activity: Activity,
        activityName: String,
        adData: ComposeInterstitialAdItem
    ) {
        dismissWaitDialog(activity)
        if (admobInterstitialAd != null) {
            // The flags are cleared right after show() and cleared again unconditionally at the
            // end of the method.
            admobInterstitialAd!!.show(activity)
            isAlreadyLoaded = false
            isAdmobLoaded = false
            isRequestSent = false
            admobInterstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        Log.d(logTag, "Admob Interstitial Closed.")
                        isAlreadyLoaded = false
                        isAdmobLoaded = false
                        isRequestSent = false
                        Analytics.logger.logEvent("${activityName}_inter_dismiss")
                        Analytics.logger.trackEvent("onAdDismissedFullScreenContent")
                        // Preloads the next ad once this one closes; the guard flags were cleared
                        // just above, so the request can go out.
                        loadInterstitial(activity, adData, activityName)
                        if (mActionOnAdClosedListener != null) {
                            mActionOnAdClosedListener?.let {
                                it(true)
                            }
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.d(logTag, "Admob Interstitial Failed to Show.")
                        Analytics.logger.logEvent("${activityName}_inter_failed_show")
                        Analytics.logger.trackEvent("${adError.code} :  ${adError.message}")
                        isAlreadyLoaded = false
                        isAdmobLoaded = false
                        isRequestSent = false

                        if (mActionOnAdClosedListener != null) {
                            mActionOnAdClosedListener?.let {
                                it(false)
                            }
                        }
                    }
                }
        } else {
            if (mActionOnAdClosedListener != null) {
                mActionOnAdClosedListener?.let {
                    it(false)
                }
            }
        }
        // Runs on both branches, so even when no ad was cached, the next loadInterstitial call is
        // free to send a request.
        isAlreadyLoaded = false
        isAdmobLoaded = false
        isRequestSent = false
    }

    // only load interstitial
    fun loadInterstitial(
        context: Context,
        adData: ComposeInterstitialAdItem,
        activityName: String
    ) {
        // Unlike loadInterstitialSplash, this path has no adData.show check and no completion
        // callback.
        if (dataRepository.isUserSubscribed().value) {
            return
        }
        if (!dataRepository.canRequestAds() || !adData.shouldLoadNext || adData.admobId.isEmpty()) {
            return
        }
        // The network check lives only here. load_admob_interstitial is public and skips it when
        // called directly.
        if (CheckNetwork.isNetworkWorking(context) && !isAlreadyLoaded && !isRequestSent) {
            load_admob_interstitial(context, adData, activityName)
        }
    }

    fun load_admob_interstitial(
        context: Context,
        adData: ComposeInterstitialAdItem,
        activityName: String
    ) {
        // Repeats the in-flight and already-loaded guard for direct callers.
        if (isAlreadyLoaded || isRequestSent) {
            return
        }
        isRequestSent = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,
            adData.admobId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(logTag, "Admob Interstitial Failed to Load." + loadAdError.message)
                    Analytics.logger.logEvent("${activityName}_inter_failed")
                    Analytics.logger.trackEvent("${loadAdError.code} :  ${loadAdError.message}")
                    isAlreadyLoaded = false
                    isAdmobLoaded = false
                    // Clearing isRequestSent lets a later loadInterstitial retry. No listener is
                    // told about the failure.
                    isRequestSent = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Replaces any previously cached ad with the new one.
                    admobInterstitialAd = interstitialAd
                    Log.d(logTag,"Admob Interstitial $activityName Loaded. with ad is == ${adData.admobId}")
                    Analytics.logger.logEvent("${activityName}_loaded")
                    Analytics.logger.trackEvent("onAdLoaded")
                    Log.d(logTag, "$activityName" + "_inter_loaded onAdLoaded")
                    isAlreadyLoaded = true
                    isAdmobLoaded = true
                }
            })
    }
}
