/*
 * Loads one native ad into a container view inside the keyboard, using the Google Mobile Ads
 * library. loadBannerNative reads the ad id and the enable flag from ComposeAdsTinyDB and checks
 * the network. isRequestSent allows one pending request at a time. On success, loadNativeAd
 * replaces and destroys the previous bannnerAdView and records the load time. The callback then
 * inflates a fresh binding, fills it through populateAdmobNativeAd and swaps it into the
 * container. Without network, the container is hidden and no request is made.
 */
package dev.garroren.florisboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import dev.garroren.florisboard.databinding.NativeBannerSmallComposeAdmobBinding
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

object KeyboardBannerCompose {
    val TAG = "Native_keybaard_Ads_"
    /**
     * Set before a load is requested and cleared when the load ends (loaded, failed or disabled),
     * so a second request is not started while one is pending.
     */
    var isRequestSent = false

    private fun loadNativeAd(
        context: Context?,
        admobAdItem: ComposeNativeAdItem,
        shouldNotifyFailed: () -> Unit,
        loadedUnifiedNativeAd: (ad: Any) -> Unit
    ) {


        // With ads disabled, no request is made: the pending flag set by the caller is cleared and
        // failure is reported right away.
        if (!admobAdItem.isEnable) {
            isRequestSent = false
            shouldNotifyFailed()
            return
        }

        Log.d(TAG, "loadNativeAd: ${admobAdItem.admobId}")


        context?.let { context ->
            val adLoader = AdLoader.Builder(context, admobAdItem.admobId)
                .forNativeAd { admobNativeAd ->
                    Log.d(TAG, "onNativeAdLoaded: Keyboard banner ")
                    // Destroys the previous ad before replacing it, so one loaded ad is held at a
                    // time.
                    bannnerAdView?.destroy()
                    bannnerAdView = admobNativeAd
                    isRequestSent = false
                    // The success time is stored in milliseconds since the epoch.
                    ComposeAdsTinyDB.getInstance(context)
                        .putLong("keyboardBannerPreviousTime", System.currentTimeMillis())
                    loadedUnifiedNativeAd(admobNativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        Log.d(TAG, "onAdFailedToLoad: $error")
                        isRequestSent = false
                        shouldNotifyFailed()
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build())
                .build()
            // Requests a single ad; the result arrives through forNativeAd or onAdFailedToLoad.
            adLoader.loadAds(AdRequest.Builder().build(), 1)
        }
    }

    /**
     * The most recently loaded ad; the next successful load destroys it.
     */
    var bannnerAdView: NativeAd? = null

    fun loadBannerNative(context: Context, nativeAdContainer: FrameLayout) {
        val admobid =
            ComposeAdsTinyDB.getInstance(context).getString("native_keyboard_admob_id", "")
        var isFbBannerEnable: Boolean =
            ComposeAdsTinyDB.getInstance(context).getBoolean("native_keyboard_show")
        if (CheckNetwork.isNetworkWorking(context)) {
            // Starts a load only when none is pending and the stored id is not empty; otherwise
            // the container is left unchanged.
            if (isRequestSent.not() && admobid != null &&admobid.length > 0) {
                isRequestSent = true
                loadNativeAd(
                    context,
                    admobAdItem = ComposeNativeAdItem(
                        admobid,
                        isFbBannerEnable
                    ),
                    shouldNotifyFailed = {
                        ComposeAdsTinyDB.getInstance(context).putBoolean("isBannerFirstAd", true)
                    },
                    loadedUnifiedNativeAd = {

                        ComposeAdsTinyDB.getInstance(context).putBoolean("isBannerFirstAd", true)

                        if (it is NativeAd) {
                            // A new binding is inflated for each loaded ad.
                            val adViewBinding: NativeBannerSmallComposeAdmobBinding =
                                NativeBannerSmallComposeAdmobBinding
                                    .inflate(LayoutInflater.from(context))
                            populateAdmobNativeAd(
                                nativeLayout = adViewBinding,
                                nativeAd = it
                            )
                            // Clearing first keeps exactly one ad view in the container.
                            nativeAdContainer.removeAllViews()
                            nativeAdContainer.addView(adViewBinding.getRoot())
                        }

                    }

                )
            }
        } else {
           // INVISIBLE hides the container but keeps its space in the layout.
           nativeAdContainer.visibility = FrameLayout.INVISIBLE
        }
    }
    fun populateAdmobNativeAd(
        nativeLayout: NativeBannerSmallComposeAdmobBinding,
        nativeAd: NativeAd,
    ) {
        // Registers the asset views with the ad view before it is given the ad.
        nativeLayout.nativeAdview.headlineView = nativeLayout.tvAdTitle
        nativeLayout.nativeAdview.callToActionView = nativeLayout.btnAdCallToAction
        nativeLayout.nativeAdview.bodyView = nativeLayout.tvAdBody
        nativeLayout.nativeAdview.iconView = nativeLayout.adAppIcon


        try {
            var getcolor: String? = "#2567FC"
            // The button color comes from a stored string, with a default string used when none is
            // stored; a string that parseColor cannot read throws IllegalArgumentException, which
            // is caught here, and the button keeps its layout tint.
            getcolor =  ComposeAdsTinyDB.getInstance(nativeLayout.root.context).getString("native_ad_button_color_keyboard",  "#2567FC")
            nativeLayout.btnAdCallToAction?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(getcolor ?: "#2567FC"))

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        nativeLayout.tvAdTitle.text = nativeAd.headline
        // When the ad has no call to action, the button keeps its layout text.
        if (nativeAd.callToAction != null) {
            nativeLayout.btnAdCallToAction.text = nativeAd.callToAction
        }

       if (nativeAd.body != null) {
           nativeLayout.tvAdBody.text = nativeAd.body
        } else {
           // A missing body leaves its space empty, while a missing icon below collapses its view
           // with GONE.
           nativeLayout.tvAdBody.visibility = View.INVISIBLE
        }

        if (nativeAd.icon == null) {
            nativeLayout.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (nativeLayout.nativeAdview.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            nativeLayout.nativeAdview.iconView!!.visibility = View.VISIBLE
        }

        // Called after every asset view is registered and filled, then the ad view is made
        // visible.
        nativeLayout.nativeAdview.setNativeAd(nativeAd)
        nativeLayout.nativeAdview.visibility = View.VISIBLE
    }
}
