/*
 * Extension on Activity that loads an adaptive anchored AdMob banner into a given FrameLayout. It
 * does so only when the banner config is enabled, the view model reports no subscription and ad
 * requests are allowed; otherwise the container is left untouched. The banner width is the window
 * width in dp. The request may carry a collapsible extra placed at the top or the bottom. When the
 * ad loads, the listener moves the AdView into a centered wrapper inside the container. A failed
 * load hides the container. Each ad event is logged to analytics under the given activityName.
 */
package com.lantavel.voice.typing.keyboard.ads

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeBannerAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.R

fun Activity.showBannerAd(
    binding: FrameLayout,
    adName: String,
    activityName: String,
    bannerModel: ComposeBannerAdItem,
    mainAdsVm: MainAdsViewViewModel,
    collapseToTop: Boolean = true,

    ) {

    fun getAdSize(activity: Activity): AdSize {
        val display = activity.resources.displayMetrics
        // Window bounds are used on API 30 and above, and display metrics below that.
        val adWidthPixels =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.windowManager.currentWindowMetrics.bounds.width() else display.widthPixels
        val density = display.density
        // Dividing pixels by density gives dp, truncated by toInt: for example 1080 px at density
        // 2.75 is 392.7, so the width is 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    if (bannerModel.enabled && !mainAdsVm.isUserSubscribed().value && mainAdsVm.canRequestAds()) {
        binding.visibility = View.VISIBLE
        // Set the minimum height equal to the height of the banner ad
        binding.minimumHeight = AdSize.BANNER.getHeightInPixels(this)
        val adView = AdView(this)
        adView.adUnitId = bannerModel.adBannerId
        adView.setAdSize(getAdSize(this))
        val bundle = Bundle()
        // Only picks the placement value; the bundle is attached to the request only when the
        // model's isCollapsing is true.
        if (collapseToTop) {
            bundle.putString("collapsible", "top")
        } else {
            bundle.putString("collapsible", "bottom")
        }

        val adRequest: AdRequest = if (bannerModel.isCollapsing
        ) {
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
        } else {
            AdRequest.Builder().build()
        }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.visibility = View.VISIBLE
                // An exact adName of "home_" gets bg_native_ad_color, and any other name gets
                // native_banner_bg.
                binding.setBackgroundColor(
                    ContextCompat.getColor(
                        this@showBannerAd,
                        if (adName == "home_") R.color.bg_native_ad_color
                        else R.color.native_banner_bg
                    )
                )
                val adContainer = FrameLayout(this@showBannerAd)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adContainer.layoutParams = layoutParams
                val adLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                (adView.parent as? ViewGroup)?.removeView(adView)
                // A View may have only one parent, so the AdView is detached from any earlier
                // container first; adding a view that still has a parent throws
                // IllegalStateException.
                adContainer.addView(adView, adLayoutParams)

                // Clearing first leaves the new wrapper as the container's only child, even if the
                // load callback fires again.
                binding.removeAllViews()
                binding.addView(adContainer)
                Log.d("BannerAds_", "Ad loaded.")

                val logger = analytics.Analytics.logger
                // Every event uses the same logEvent name, and only the trackEvent text tells them
                // apart: for activityName "Main" this logs "BannerAd_Main" and "Main
                // _banner_loaded", space included.
                logger.logEvent("BannerAd_" + activityName)
                logger.trackEvent("$activityName _banner_loaded")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // GONE removes the container from layout, so the minimum height set earlier no
                // longer reserves any space.
                binding.visibility = View.GONE
                Log.d("BannerAds_", "Ad failed to load: ${adError.message}")

                val logger = analytics.Analytics.logger
                logger.logEvent("BannerAd_" + activityName)
                logger.trackEvent("$activityName _banner_failed_load")
            }

            override fun onAdOpened() {
                Log.d("BannerAds_", "Ad opened.")

                val logger = analytics.Analytics.logger
                logger.logEvent("BannerAd_" + activityName)
                logger.trackEvent("$activityName _banner_open")
            }

            override fun onAdClicked() {
                Log.d("BannerAds_", "Ad clicked.")

                val logger = analytics.Analytics.logger
                logger.logEvent("BannerAd_" + activityName)
                logger.trackEvent("$activityName _banner_click")

            }

            override fun onAdClosed() {
                Log.d("BannerAds_", "Ad closed.")

                val logger = analytics.Analytics.logger
                logger.logEvent("BannerAd_" + activityName)
                logger.trackEvent("$activityName _banner_close")
            }
        }
        // Loading is asynchronous; the listener above is attached before this call, so it receives
        // every result.
        adView.loadAd(adRequest)
    }
}
