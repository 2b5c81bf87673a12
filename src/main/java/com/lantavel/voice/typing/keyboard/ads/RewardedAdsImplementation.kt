/*
 * Loads and shows one rewarded interstitial ad at a time and reports the reward and the close back
 * to the caller through stored listeners. loadRewardedAd requests an ad only when the user is not
 * subscribed, ads may be requested, the rewarded item is enabled, and at least one of twelve
 * stored theme flags is true. Three flags keep a second request from starting while one is pending
 * or an ad is loaded. show_interstitial_rewarded either shows a wait dialog for dialog_show_time
 * milliseconds and then the ad, or runs the close listener at once with a toast. Once a shown ad
 * is dismissed or fails to show, the close listener runs and a new load starts.
 */
package com.lantavel.voice.typing.keyboard.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.lantavel.voice.typing.keyboard.ads.cutomView.CustomDialogHelper
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository

import dev.garroren.florisboard.ComposeAdsTinyDB
import dev.garroren.florisboard.databinding.BeforInterstitialDialogBinding

class RewardedAdsImplementation(
    private val tinyDB: ComposeAdsTinyDB,
    private val dataRepository: ComposeAdsRepository
) {
    var logTag = kotlin.run { "rewardedAd___" }
    /**
     * Set when a load starts and cleared only when the load fails or the show runnable runs, so
     * after a successful load it stays set until the ad is used.
     */
    var isRequestSent = false

    /**
     * All shown code sets and clears isAlreadyLoaded and isAdmobLoaded together; the first stops
     * new loads, and the second decides whether show_interstitial_rewarded can show.
     */
    var isAlreadyLoaded = false
    var isAdmobLoaded = false
    var isInterstitialAdVisible = false

    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Both listeners are replaced on every show_interstitial_rewarded call; the reward listener is
     * called with true when the user earns the reward.
     */
    var mActionOnRewardedListener: ((Boolean) -> Unit)? = null
    var mActionOnAdClosedListener: (() -> Unit)? = null

    /**
     * Delay in milliseconds between opening the wait dialog and showing the ad; 1000 gives one
     * second.
     */
    var dialog_show_time = 1000
    private fun show_admob_intestitial(context: Context) {
        showWaitDialog(context)

        // The try only covers creating the handler and posting the runnable; exceptions thrown
        // later inside the runnable are not caught here.
        try {
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {

                dismissWaitDialog(context)

                if (rewardedInterstitialAd != null) {

                    // The context is cast to Activity, so callers must pass an Activity; a
                    // different context throws inside the runnable.
                    rewardedInterstitialAd!!.show(context as Activity, OnUserEarnedRewardListener { rewardItem: RewardItem ->
                        mActionOnRewardedListener?.invoke(true)
                    })

                    isInterstitialAdVisible = true
                    rewardedInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()

                            Log.d(logTag, "Admob Interstitial Closed.")
                            isInterstitialAdVisible = false
                            mActionOnAdClosedListener?.invoke()
                            // Starts the next load with the same context, so an ad can be ready
                            // for the next call.
                            loadRewardedAd(context)
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)

                            Log.d(logTag, "Admob Interstitial Failed to Show.")
                            isInterstitialAdVisible = false
                            mActionOnAdClosedListener?.invoke()
                            loadRewardedAd(context)
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                        }
                    }

                } else {
                    // With no ad, the close listener still runs, so the caller always gets a close
                    // event.
                    mActionOnAdClosedListener?.invoke()
                    Toast.makeText(
                        context,
                        "Sorry no Video Ad is Available to show.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The reset happens in both branches, so the next loadRewardedAd call is free to
                // request again.
                isAlreadyLoaded = false
                isAdmobLoaded = false
                isRequestSent = false
            }
            handler.postDelayed(runnable, dialog_show_time.toLong())
        } catch (e: Exception) {
            Log.d(logTag, "Exception: ${e.message}")
            dismissWaitDialog(context)

        }

    }

    fun loadRewardedAd(context: Context) {
        if(dataRepository.isUserSubscribed().value as Boolean) return
        if (dataRepository.canRequestAds() && dataRepository.themeRewardedAdItem().show){
            Log.d("rewardedAd___", "isAllAdNeeded: ${isAnyAdNeeded()}")
          // Returns when an ad is loaded, a request is still pending, or nothing is needed.
          if(isAlreadyLoaded || isRequestSent || !isAnyAdNeeded()) return
            // Set before the asynchronous load, so repeated calls made while it is pending return
            // early.
            isRequestSent = true

            RewardedInterstitialAd.load(
                context,
                dataRepository.themeRewardedAdItem().admobId,
                AdRequest.Builder().build(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: RewardedInterstitialAd) {
                        rewardedInterstitialAd = p0
                        Log.d(logTag, "Admob Insterstitial Rewarded Loaded.")
                        isAlreadyLoaded = true
                        isAdmobLoaded = true
                    }

                    // Clears all three flags so that a later call can retry; nothing here retries
                    // on its own.
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        isAlreadyLoaded = false
                        isAdmobLoaded = false
                        isRequestSent = false
                        Log.d(logTag, "Admob Rewarded Interstitial Failed.${p0.message}")
                    }
                }
            )
        }

    }

    fun show_interstitial_rewarded(
        context: Context,
        actionOnAdClosedListener: () -> Unit,
        actionOnAdRewardedListener: ((Boolean) -> Unit)
    ) {

        // The closed action runs once: when a shown ad is dismissed, or right away when none is
        // loaded.

        mActionOnAdClosedListener = actionOnAdClosedListener
        mActionOnRewardedListener = actionOnAdRewardedListener

            if (isAdmobLoaded) show_admob_intestitial(context)
            else {
                // Starts a load for a later call, while the caller is told right away that the ad
                // is closed.
                loadRewardedAd(context)
                actionOnAdClosedListener.invoke()
                Toast.makeText(context, "Sorry no Video Ad is Available to show.", Toast.LENGTH_SHORT)
                    .show()
            }
    }

    private fun dismissWaitDialog(context: Context) {
        // getInstance can return null, so both dialog calls use safe calls and do nothing in that
        // case.
        CustomDialogHelper.getInstance(context as Activity)?.dismissDialog()
    }

    private fun isAnyAdNeeded(): Boolean {
        // Checks the keys background_theme0 to background_theme11 inclusive, twelve in all. A
        // missing key counts as true, so this returns false only when all twelve are stored as
        // false.
        val max = 11
        val min = 0
        for (i in min .. max){
            if(tinyDB.getBoolean("background_theme$i", true)) return true
        }
        return false
    }
    private fun showWaitDialog(context: Context) {
        // The dialog layout is inflated with the activity's own inflater and shown full screen
        // before the ad appears.
        val binding = BeforInterstitialDialogBinding.inflate((context as Activity).layoutInflater)

        CustomDialogHelper.getInstance(context as Activity)
            ?.setContentViewFullScreen(binding.root,false)
            ?.showDialog()
    }
}
