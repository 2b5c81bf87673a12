/*
 * Loads Google Mobile Ads native ads per screen key and shows them in a caller's FrameLayout: a
 * shimmer placeholder sized by ad type goes in first, and the populated native ad layout replaces
 * it once loaded. The ComposeNativeAdItem path (myLoadNativeAd) caches only when the item's
 * isCache is set, and can drop a cached ad after its impression. The PreLoadNativeAdItem paths
 * cache every loaded ad, track requests in flight in isAdRequestInProgress, and publish cache
 * copies through a LiveData. The load and placeholder entry points check the item's enable flag,
 * subscription, consent and network first, so setDataRepository must be called before them;
 * preLoadedAdInflateNativeAd skips that check.
 */
package com.lantavel.voice.typing.keyboard.ads

import analytics.Analytics

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository
import com.lantavel.voice.typing.keyboard.utlis.setHeight

import dev.garroren.florisboard.R
import dev.garroren.florisboard.databinding.NativeBannerComposeAdmobBinding
import dev.garroren.florisboard.databinding.NativeBannerComposeShimerBinding
import dev.garroren.florisboard.databinding.NativeBannerSmallComposeAdmobBinding
import dev.garroren.florisboard.databinding.NativeBannerSmallComposeShimerBinding
import dev.garroren.florisboard.databinding.NativeLargeComposeMediaAdmobBinding
import dev.garroren.florisboard.databinding.NativeLargeComposeMediaShimerBinding
import dev.garroren.florisboard.databinding.NativeMediumComposeMediaAdmobBinding
import dev.garroren.florisboard.databinding.NativeMediumComposeMediaShimerBinding
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

/**
 * As an object, its two maps and the LiveData are process-wide and shared by every caller, keyed
 * by the activityName string each call passes.
 */
object NativeClassComposeOld {

    /**
     * Written only with postValue from the preload callbacks, each time with a copy of
     * nativeAdsCache. Other code that changes the cache does not post: caching in
     * onMyLoadNativeAdLoaded and onLoadNativeAdLoaded, the impression removal, and
     * clearAdRequestState. After any of these, the last posted map no longer matches the cache.
     */
    private val _nativeAdState = MutableLiveData<Map<String, NativeAd>>()


    /**
     * Must be set through setDataRepository before any gated call; reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var dataRepository: ComposeAdsRepository

    /**
     * Tag for the log messages here, except color parse errors, which are logged under
     * "ColorParsing".
     */
    private val TAG = "Ads_"


    /**
     * Per-key flag set to true when loadNativeAdMethod or preLoadNativeAdMethod sends a request,
     * and reset to false on load or failure. A key that was never set reads as null, which the ==
     * true checks treat like false. myLoadNativeAd neither reads nor writes it.
     */
    private val isAdRequestInProgress = LinkedHashMap<String, Boolean>()

    /**
     * Holds at most one ad per key; a later load for the same key overwrites the entry. Entries
     * are removed only by the impression callback in myLoadNativeAd or by clearAdRequestState.
     */
    private val nativeAdsCache = LinkedHashMap<String, NativeAd>()

    /**
     * Serves the Compose path and ends in one of three ways. It reports failure through
     * onFailedToLoad when ads are off or offline. It passes the cached ad for activityName to
     * onLoaded when one exists. Otherwise it requests a single ad. The cache is checked after the
     * gate, so a subscribed user or a lost network gives failure even with an ad cached. No
     * in-progress flag is kept, so two calls for one key before the first answers send two
     * requests.
     */
    private fun myLoadNativeAd(
        context: Context,
        adItem: ComposeNativeAdItem,
        activityName: String,
        onLoaded: (NativeAd) -> Unit,
        onFailedToLoad: () -> Unit,
    ) {
        // isUserSubscribed() is read through .value as a Boolean; any one of the four conditions
        // ends the call.
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            // Failure is reported synchronously from inside this call, before any request is sent.
            onFailedToLoad()
            return
        }

        Log.d(TAG, "$activityName loadNativeAd: ${adItem.admobId}")

        // Check if cached ad exists
        nativeAdsCache[activityName]?.let {
            Log.d(TAG, "Returning cached ad: $activityName")
            // Runs synchronously, so the caller's onLoaded handles cached and freshly loaded ads
            // through the same code.
            onLoaded(it)
            return
        }

        // AdLoader delivers a loaded ad to forNativeAd and failures to the AdListener; the same
        // listener also gets click and impression events for the ad it loaded.
        val adLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd { ad ->
                onMyLoadNativeAdLoaded(activityName, context, adItem, onLoaded, ad)
            }

            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    // Clicks are counted per key under the event name
                    // "<activityName>_native_click".
                    Analytics.logger.logEvent("${activityName}_native_click")
                    Analytics.logger.trackEvent("Native Ad is Failed")
                    Log.d(TAG, "Native Ad is Failed")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // The caller's failure callback runs before logging. Nothing is cached on
                    // failure, so the next call for this key sends a new request.
                    onFailedToLoad()
                    Analytics.logger.logEvent("${activityName}_native_failed")
                    Analytics.logger.trackEvent("${adError.code} :  ${adError.message}")
                    Log.d(TAG, "Native Ad is Failed")
                    Log.d(TAG, "$activityName  onAdFailedToLoad: $adError")
                    Log.d(TAG, "$activityName  onAdFailedToLoad: $adItem ")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // The cached ad is evicted on impression only when the repository's
                    // onAdImpressionAdNull() returns true. The next call for this key then
                    // requests a new ad instead of handing back the one already shown.
                    if (dataRepository.onAdImpressionAdNull()) {
                        Analytics.logger.logEvent("${activityName}_native_ad_impression")
                        Analytics.logger.trackEvent("Native Ad is Failed")
                        Log.d(TAG, "Native Ad impression null $activityName")
                        nativeAdsCache.remove(activityName)
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        // Requests exactly one ad, so forNativeAd fires at most once for this call.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Caches the ad under activityName only when adItem.isCache is true, then passes it to
     * onLoaded. With isCache false, every call for the key sends a new request.
     */
    private fun onMyLoadNativeAdLoaded(
        activityName: String,
        context: Context,
        adItem: ComposeNativeAdItem,
        onLoaded: (NativeAd) -> Unit,
        ad: NativeAd
    ) {
        Log.d(TAG, "$activityName  onNativeAdLoaded: $activityName")
        Analytics.logger.logEvent("${activityName}_native_loaded")
        Analytics.logger.trackEvent("Native Ad is Loaded")
        Log.d(TAG, "Native Ad is Loaded")

        if (adItem.isCache) {
            nativeAdsCache[activityName] = ad
        }

        onLoaded.invoke(ad)
    }


    /**
     * Binds one ad to the banner layout used for adType 2 and for unknown types. The asset views
     * are registered on the NativeAdView before setNativeAd runs at the end. The SDK uses those
     * registrations to attach click handling and tracking.
     */
    private fun populateAdmobBannerNativeAd(
        nativeAd: NativeAd,
        adItem: ComposeNativeAdItem,
        adsBinding: NativeBannerComposeAdmobBinding
    ) {
        // Each registered view tells the NativeAdView which child shows which asset; a child left
        // unregistered is not tied to the ad.
        adsBinding.nativeAdview.headlineView = adsBinding.tvAdTitle
        adsBinding.nativeAdview.callToActionView = adsBinding.btnAdCallToAction
        adsBinding.nativeAdview.bodyView = adsBinding.tvAdBody
        adsBinding.nativeAdview.iconView = adsBinding.adAppIcon


        // ctaBtnColor goes through Color.parseColor. A string such as "#1A73E8" tints the button.
        // A string it cannot parse throws IllegalArgumentException, which is only logged, and the
        // button keeps the layout's own tint.
        try {
            adsBinding.btnAdCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace() // Handle invalid color string
            Log.e("ColorParsing", "Failed to parse color string", e)
        }




        adsBinding.tvAdTitle.text = nativeAd.headline

        // A missing callToAction leaves whatever text the layout defines.
        nativeAd.callToAction?.let {
            adsBinding.btnAdCallToAction.text = it
        }
        // A missing body makes the text INVISIBLE rather than GONE, so the view keeps its space
        // and the row does not reflow.
        nativeAd.body?.let {
            adsBinding.tvAdBody.text = it
        } ?: kotlin.run { adsBinding.tvAdBody.visibility = View.INVISIBLE }

        // With no icon the view is GONE so it takes no space; otherwise it shows the icon's
        // drawable.
        if (nativeAd.icon == null) {
            adsBinding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (adsBinding.nativeAdview.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adsBinding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }


        // setNativeAd comes after all asset views are registered and filled; only then is the ad
        // view made visible.
        adsBinding.nativeAdview.setNativeAd(nativeAd)
        adsBinding.nativeAdview.visibility = View.VISIBLE
    }

    /**
     * Shows a shimmer placeholder sized for adItem.adType in nativeAdContainer, then calls
     * myLoadNativeAd. On success it swaps the placeholder for the matching populated layout. A
     * failed gate returns without calling onFailedToad and leaves the container as it was. A null
     * container is logged and also returns silently. On a load failure only onFailedToad runs, so
     * the shimmer stays in the container unless the caller removes it.
     */
    fun loadNativeAd(
        context: Context,
        adItem: ComposeNativeAdItem,
        activityName: String,
        nativeAdContainer: FrameLayout?,
        bgColor: Int,
        onFailedToad: () -> Unit,
    ) {
        // Same four conditions as myLoadNativeAd's gate, which checks them again later. Unlike
        // that gate, this one does not call the failure callback; it only logs the item and
        // repository flags.
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            Log.d(TAG, "adItem.isEnable: " + adItem.isEnable)
            Log.d(
                TAG,
                "dataRepository.isUserSubscribed().value: ${dataRepository.isUserSubscribed().value}"
            )
            Log.d(TAG, "dataRepository.canRequestAds(): " + dataRepository.canRequestAds())
            return
        }

        // The container check comes after the gate, so a missing container is logged only when ads
        // are otherwise allowed.
        if (nativeAdContainer == null) {
            Analytics.logger.logEvent("${activityName}_no_contain")
            Analytics.logger.trackEvent("There s no container")
            Log.d(TAG, "There s no container")
            return
        }

        Log.d(TAG, "$activityName  loadNativeAd Called")
        // The container is shown before the placeholder goes in, so the shimmer is visible while
        // the request runs.
        nativeAdContainer.visibility = View.VISIBLE

        // adType picks both the shimmer layout and the height dimension. For example, 3 inflates
        // the medium media shimmer and sets the container to third_native_ad_height, while 0 or 7
        // fall to else and repeat the type 2 choices.
        when (adItem.adType) {
            1 -> {
                val binding =
                    NativeBannerSmallComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(bgColor)
                // getDimensionPixelSize turns the dimen into whole device pixels; setHeight is
                // applied to the container itself, not to the inflated child.
                context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                // Removing all views before addView keeps exactly one child in the container, so
                // repeated calls replace the content instead of stacking it.
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_place_holder_1")
                Analytics.logger.trackEvent("Place Holder 1")
            }

            2 -> {
                val binding = NativeBannerComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(bgColor)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_place_holder_2")
                Analytics.logger.trackEvent("Place Holder 2")
            }

            3 -> {
                val binding =
                    NativeMediumComposeMediaShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(bgColor)
                context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_place_holder_3")
                Analytics.logger.trackEvent("Place Holder 3")
            }

            4 -> {
                val binding =
                    NativeLargeComposeMediaShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(bgColor)
                context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_place_holder_4")
                Analytics.logger.trackEvent("Place Holder 4")
            }

            else -> {
                val binding = NativeBannerComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(bgColor)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_place_holder_2")
                Analytics.logger.trackEvent("Place Holder 2")
            }
        }

        // For a cached ad this lambda runs at once, inside the call; otherwise it runs when AdMob
        // answers. Either way it replaces the shimmer in the same container.
        myLoadNativeAd(
            context,
            adItem,
            activityName,
            onLoaded = { ad ->
                nativeAdContainer.visibility = View.VISIBLE
                when (adItem.adType) {
                    // Type 1 uses the small banner layout and the first height. The
                    // populateAdmobBannerNativeAd overload is chosen by the binding's type.
                    1 -> {
                        val binding =
                            NativeBannerSmallComposeAdmobBinding.inflate(LayoutInflater.from(context))
                        binding.nativeAdview.setBackgroundColor(bgColor)
                        context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                            .let { nativeAdContainer.setHeight(it) }
                        // The ad is bound to the new layout before it is swapped in, so the
                        // container never shows an empty ad view.
                        populateAdmobBannerNativeAd(ad, adItem, binding)
                        nativeAdContainer.removeAllViews()
                        nativeAdContainer.addView(binding.root)
                        Analytics.logger.logEvent("${activityName}_inflate_native_1")
                        Analytics.logger.trackEvent("Native Ad 1 ")
                    }

                    2 -> {
                        val binding =
                            NativeBannerComposeAdmobBinding.inflate(LayoutInflater.from(context))
                        binding.nativeAdview.setBackgroundColor(bgColor)
                        context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                            .let { nativeAdContainer.setHeight(it) }
                        populateAdmobBannerNativeAd(ad, adItem, binding)
                        nativeAdContainer.removeAllViews()
                        nativeAdContainer.addView(binding.root)

                        Analytics.logger.logEvent("${activityName}_inflate_native_2")
                        Analytics.logger.trackEvent("Native Ad  2")
                    }

                    // Type 3 uses populateAdmobMediumMediaNativeAd, which also registers a media
                    // view.
                    3 -> {
                        val binding =
                            NativeMediumComposeMediaAdmobBinding.inflate(LayoutInflater.from(context))
                        binding.nativeAdview.setBackgroundColor(bgColor)
                        context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                            .let { nativeAdContainer.setHeight(it) }
                        populateAdmobMediumMediaNativeAd(ad, adItem, binding)
                        nativeAdContainer.removeAllViews()
                        nativeAdContainer.addView(binding.root)

                        Analytics.logger.logEvent("${activityName}_inflate_native_3")
                        Analytics.logger.trackEvent("Native Ad  3")
                    }

                    // Type 4 uses the large media layout and populateAdmobMediaNativeAd.
                    4 -> {
                        val binding =
                            NativeLargeComposeMediaAdmobBinding.inflate(LayoutInflater.from(context))
                        binding.nativeAdview.setBackgroundColor(bgColor)
                        context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                            .let { nativeAdContainer.setHeight(it) }
                        populateAdmobMediaNativeAd(ad, adItem, binding)
                        nativeAdContainer.removeAllViews()
                        nativeAdContainer.addView(binding.root)

                        Analytics.logger.logEvent("${activityName}_inflate_native_4")
                        Analytics.logger.trackEvent("Native Ad  4")
                    }

                    else -> {
                        // Any other adType renders as type 2 and logs the type 2 event name, so
                        // these events match those of a real type 2.
                        val binding =
                            NativeBannerComposeAdmobBinding.inflate(LayoutInflater.from(context))
                        binding.nativeAdview.setBackgroundColor(bgColor)
                        context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                            .let { nativeAdContainer.setHeight(it) }
                        populateAdmobBannerNativeAd(ad, adItem, binding)
                        nativeAdContainer.removeAllViews()
                        nativeAdContainer.addView(binding.root)

                        Analytics.logger.logEvent("${activityName}_inflate_native_2")
                        Analytics.logger.trackEvent("Native Ad  2")
                    }
                }
            },
            onFailedToLoad = onFailedToad
        )
    }

    /**
     * Same binding steps as the other banner overload, for the small layout used by adType 1; the
     * two differ only in the binding class.
     */
    private fun populateAdmobBannerNativeAd(
        nativeAd: NativeAd,
        adItem: ComposeNativeAdItem,
        adsBinding: NativeBannerSmallComposeAdmobBinding
    ) {
        adsBinding.nativeAdview.headlineView = adsBinding.tvAdTitle
        adsBinding.nativeAdview.callToActionView = adsBinding.btnAdCallToAction
        adsBinding.nativeAdview.bodyView = adsBinding.tvAdBody
        adsBinding.nativeAdview.iconView = adsBinding.adAppIcon

        try {
            adsBinding.btnAdCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace() // Handle invalid color string
            Log.e("ColorParsing", "Failed to parse color string", e)
        }


        adsBinding.tvAdTitle.text = nativeAd.headline

        nativeAd.callToAction?.let {
            adsBinding.btnAdCallToAction.text = it
        }
        nativeAd.body?.let {
            adsBinding.tvAdBody.text = it
        } ?: kotlin.run { adsBinding.tvAdBody.visibility = View.INVISIBLE }

        if (nativeAd.icon == null) {
            adsBinding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (adsBinding.nativeAdview.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adsBinding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }


        adsBinding.nativeAdview.setNativeAd(nativeAd)
        adsBinding.nativeAdview.visibility = View.VISIBLE
    }

    /**
     * Preload-path overload. It shows the shimmer for adItem.adType, then takes one of three
     * routes. A cached ad for activityName goes to onAdLoaded. A pending request for the key makes
     * it return silently. Otherwise it starts a request through loadNativeAdMethod. It never
     * inflates the ad itself: onAdLoaded receives it, and preLoadedAdInflateNativeAd accepts such
     * an ad for rendering. Both callbacks default to null, and a failed gate calls neither.
     */
    fun loadNativeAd(
        context: Context,
        adItem: PreLoadNativeAdItem,
        activityName: String,
        nativeAdView: FrameLayout?,
        color: Int,
        onAdLoaded: ((NativeAd) -> Unit)? = null,
        onAdFailed: (() -> Unit)? = null
    ) {
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            return
        }

        // The ?. call does nothing for a null view; the check below then logs and returns.
        nativeAdView?.visibility = View.VISIBLE


        if (nativeAdView == null) {
            Analytics.logger.logEvent("${activityName}_no_contain")
            Analytics.logger.trackEvent("There s no container")
            Log.d(TAG, "There s no container")
            return
        }

        Log.d(TAG, "$activityName  load from screen")

        nativeAdView.visibility = View.VISIBLE

        // Same adType-to-shimmer and height mapping as the other loadNativeAd overload, but no
        // placeholder analytics are logged here.
        when (adItem.adType) {
            1 -> {
                val binding =
                    NativeBannerSmallComposeShimerBinding.inflate(LayoutInflater.from(context))

                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                    .let { nativeAdView.setHeight(it) }
                nativeAdView.removeAllViews()
                nativeAdView.addView(binding.root)
            }

            2 -> {
                val binding = NativeBannerComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdView.setHeight(it) }
                nativeAdView.removeAllViews()
                nativeAdView.addView(binding.root)
            }

            3 -> {
                val binding =
                    NativeMediumComposeMediaShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                    .let { nativeAdView.setHeight(it) }
                nativeAdView.removeAllViews()
                nativeAdView.addView(binding.root)
            }

            4 -> {
                val binding =
                    NativeLargeComposeMediaShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                    .let { nativeAdView.setHeight(it) }
                nativeAdView.removeAllViews()
                nativeAdView.addView(binding.root)
            }

            else -> {
                val binding = NativeBannerComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdView.setHeight(it) }
                nativeAdView.removeAllViews()
                nativeAdView.addView(binding.root)
            }
        }


        // With a cached ad for this screen, no request is made and onAdLoaded receives the
        // cached ad.
        if (nativeAdsCache[activityName] != null) {
            Analytics.logger.logEvent("${activityName}_already_loaded")
            Analytics.logger.trackEvent("Native Ad is Failed")
            Log.d(TAG, "Native Ad is not cached")
            nativeAdsCache[activityName]?.let { onAdLoaded?.invoke(it) }
            return
        }


        // If no ad is cached, check if a request is already in progress
        if (isAdRequestInProgress[activityName] == true) {
            Log.d(TAG, "Ad request already in progress for screen: $activityName")
            Analytics.logger.logEvent("${activityName}_process")
            Analytics.logger.trackEvent("Native Ad is Failed")
            Log.d(TAG, "Native Ad is Failed")
            // This call's callbacks are dropped: only the earlier caller's onAdLoaded gets the ad,
            // and this caller hears nothing. Its shimmer stays until something else fills the
            // container.
            return
        }


        // Load the ad if no request is in progress
        Log.d(TAG, "No cached ad or pending request. Loading new ad for screen: $activityName")
        Log.d(TAG, "Native Ad is Failed")
        // loadNativeAdMethod checks the gate again; having passed it here, it fails there only if
        // the state changed in between.
        loadNativeAdMethod(context, adItem, activityName, onAdLoaded, onAdFailed)
    }

    /**
     * Marks the key as in progress, then requests one ad. Success goes to onLoadNativeAdLoaded;
     * failure clears the flag and calls onAdFailed. No impression handler is attached, so an ad
     * cached here stays until a later load for the key replaces it or clearAdRequestState runs.
     */
    private fun loadNativeAdMethod(
        context: Context,
        adItem: PreLoadNativeAdItem,
        activityName: String,
        onAdLoaded: ((NativeAd) -> Unit)?,
        onAdFailed: (() -> Unit)?
    ) {
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            onAdFailed?.invoke()
            return
        }

        Log.d(TAG, "$activityName loadNativeAd: ${adItem.admobId}")
        // Set before the request, so any loadNativeAd or preLoadNativeAd for the same key that
        // arrives meanwhile returns early.
        isAdRequestInProgress[activityName] = true

        val adLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd { nativeAd ->

                onLoadNativeAdLoaded(activityName, onAdLoaded, nativeAd)

            }

            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // Clearing the flag on failure lets the next call for this key retry; left
                    // true, it would block every later request for the key.
                    isAdRequestInProgress[activityName] = false
                    onAdFailed?.invoke()
                    Log.d(TAG, "$activityName  onAdFailedToLoad: ${error.message}")
                    Log.d(TAG, "$activityName  onAdFailedToLoad: $adItem ")
                    Analytics.logger.logEvent("${activityName}_native_failed")
                    Analytics.logger.trackEvent("Native Ad is Failed ${error.message}")
                    Log.d(TAG, "Native Ad is Failed")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Analytics.logger.logEvent("${activityName}_native_click")
                    Analytics.logger.trackEvent("Native Ad is Failed")
                    Log.d(TAG, "Native Ad is Failed")
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Caches the ad unconditionally and clears the in-progress flag before invoking onAdLoaded. A
     * callback that calls loadNativeAd again for the same key therefore gets the cached ad instead
     * of being dropped. Nothing is posted to _nativeAdState here.
     */
    private fun onLoadNativeAdLoaded(
        activityName: String,
        onAdLoaded: ((NativeAd) -> Unit)?,
        nativeAd: NativeAd
    ) {
        nativeAdsCache[activityName] = nativeAd
        isAdRequestInProgress[activityName] = false

        Analytics.logger.logEvent("${activityName}_loaded")
        Analytics.logger.trackEvent("Native Ad is Loaded")
        Log.d(TAG, "Native Ad is Loaded")
        Log.d(TAG, "Native Ad is Loaded  " + activityName)
        onAdLoaded?.invoke(nativeAd)
    }

    /**
     * Binds an ad to the large media layout used by adType 4. On top of the banner fields it
     * registers adMedia as the media view, which setNativeAd fills from the ad's mediaContent.
     */
    internal fun populateAdmobMediaNativeAd(
        nativeAd: NativeAd,
        adItem: ComposeNativeAdItem,
        adsBinding: NativeLargeComposeMediaAdmobBinding
    ) {
        adsBinding.nativeAdview.headlineView = adsBinding.tvAdTitle
        adsBinding.nativeAdview.callToActionView = adsBinding.btnAdCallToAction
        adsBinding.nativeAdview.mediaView = adsBinding.adMedia
        adsBinding.nativeAdview.bodyView = adsBinding.tvAdBody
        adsBinding.nativeAdview.iconView = adsBinding.adAppIcon

        try {
            adsBinding.btnAdCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace() // Handle invalid color string
            Log.e("ColorParsing", "Failed to parse color string", e)
        }


        adsBinding.tvAdTitle.text = nativeAd.headline

        // Only the no-media case is handled; with media present, adMedia keeps the visibility it
        // was inflated with.
        if (nativeAd.mediaContent == null) {
            adsBinding.adMedia.visibility = View.GONE
        }

        nativeAd.callToAction?.let {
            adsBinding.btnAdCallToAction.text = it
        }

        nativeAd.body?.let {
            adsBinding.tvAdBody.text = it
        } ?: kotlin.run { adsBinding.tvAdBody.visibility = View.INVISIBLE }

        if (nativeAd.icon == null) {
            adsBinding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (adsBinding.nativeAdview.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adsBinding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }


        adsBinding.nativeAdview.setNativeAd(nativeAd)
        adsBinding.nativeAdview.visibility = View.VISIBLE
    }

    /**
     * Same steps as populateAdmobMediaNativeAd, on the medium media binding used by adType 3.
     */
    internal fun populateAdmobMediumMediaNativeAd(
        nativeAd: NativeAd,
        adItem: ComposeNativeAdItem,
        adsBinding: NativeMediumComposeMediaAdmobBinding
    ) {
        adsBinding.nativeAdview.headlineView = adsBinding.tvAdTitle
        adsBinding.nativeAdview.callToActionView = adsBinding.btnAdCallToAction
        adsBinding.nativeAdview.mediaView = adsBinding.adMedia
        adsBinding.nativeAdview.bodyView = adsBinding.tvAdBody
        adsBinding.nativeAdview.iconView = adsBinding.adAppIcon

        try {
            adsBinding.btnAdCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace() // Handle invalid color string
            Log.e("ColorParsing", "Failed to parse color string", e)
        }



        adsBinding.tvAdTitle.text = nativeAd.headline

        if (nativeAd.mediaContent == null) {
            adsBinding.adMedia.visibility = View.GONE
        }

        nativeAd.callToAction?.let {
            adsBinding.btnAdCallToAction.text = it
        }

        nativeAd.body?.let {
            adsBinding.tvAdBody.text = it
        } ?: kotlin.run { adsBinding.tvAdBody.visibility = View.INVISIBLE }

        if (nativeAd.icon == null) {
            adsBinding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (adsBinding.nativeAdview.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adsBinding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }


        adsBinding.nativeAdview.setNativeAd(nativeAd)
        adsBinding.nativeAdview.visibility = View.VISIBLE

    }

    /**
     * Background variant of loadNativeAdMethod with no caller callbacks; results appear only in
     * nativeAdsCache and through _nativeAdState. A failed gate returns without posting, so
     * observers get no update in that case.
     */
    private fun preLoadNativeAdMethod(
        context: Context,
        adItem: PreLoadNativeAdItem,
        activityName: String
    ) {
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            return
        }

        Log.d(TAG, "$activityName loadNativeAd: ${adItem.admobId}")
        // Set before the request, as in loadNativeAdMethod. A loadNativeAd for this key while the
        // preload runs therefore returns early without callbacks, and only observers of
        // getNativeAdState see the result.
        isAdRequestInProgress[activityName] = true

        val adLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd { nativeAd ->

                onPreLoadNativeAdLoaded(activityName, nativeAd)

            }

            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // Resetting the flag lets a later preLoadNativeAd or loadNativeAd for this key
                    // retry.
                    isAdRequestInProgress[activityName] = false
                    Log.d(TAG, "$activityName  onAdFailedToLoad: ${error.message} ")
                    Log.d(TAG, "$activityName  onAdFailedToLoad: $adItem ")
                    Analytics.logger.logEvent("${activityName}_native_failed_preload")
                    Analytics.logger.trackEvent("${error.code} :  ${error.message}")
                    Log.d(TAG, "Native Ad is Failed")
                    // A failed preload posts a snapshot of the cache, so ads still cached for
                    // other screens stay available to observers.
                    _nativeAdState.postValue(nativeAdsCache.toMap())
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Analytics.logger.logEvent("${activityName}_native_click")
                    Analytics.logger.trackEvent("Native Ad is Failed")
                    Log.d(TAG, "Native Ad is Failed")
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        adLoader.loadAds(AdRequest.Builder().build(), 1)

    }

    /**
     * Stores the ad and clears the flag, then posts a copy of the whole cache. Observers get every
     * key's ad, not only this one, and look up their own key.
     */
    private fun onPreLoadNativeAdLoaded(
        activityName: String,
        nativeAd: NativeAd
    ) {
        nativeAdsCache[activityName] = nativeAd
        isAdRequestInProgress[activityName] = false

        // The map posted here is a snapshot of nativeAdsCache, so later puts and removes on the
        // cache do not change it. LiveData
        // delivers only the latest posted value, so preloads finishing close together reach
        // observers as one update.
        _nativeAdState.postValue(nativeAdsCache.toMap())
        Analytics.logger.logEvent("${activityName}_loaded")
        Analytics.logger.trackEvent("Native Ad is Loaded")
        Log.d(TAG, "Native Ad is Loaded")
        Log.d(TAG, "Native Ad is Loaded  " + activityName)
    }

    /**
     * Drops every cached ad and every in-progress flag. A request still in flight writes the maps
     * directly when it finishes, so it sets its flag to false and caches its ad again. Nothing is
     * posted to _nativeAdState, so observers keep the last map they received.
     */
    fun clearAdRequestState() {
        isAdRequestInProgress.clear()
        nativeAdsCache.clear()
    }

    /**
     * Exposed as read-only LiveData. The value is a snapshot of the cache taken when the last
     * preload finished or failed.
     */
    fun getNativeAdState(): LiveData<Map<String, NativeAd>> {
        return _nativeAdState
    }


    /**
     * Public entry for background loading. After the gate it returns if the key already has a
     * cached ad or a pending request; otherwise it starts preLoadNativeAdMethod, which checks the
     * gate again. Nothing is shown: callers read the result from getNativeAdState and can pass a
     * cached ad to preLoadedAdInflateNativeAd.
     */
    fun preLoadNativeAd(
        context: Context,
        adItem: PreLoadNativeAdItem,
        activityName: String
    ) {
        Log.d(TAG, "preLoadNativeAd: called")
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            return
        }

        Log.d(TAG, "$activityName  Preload request")

        // Check if an ad is already cached
        if (nativeAdsCache[activityName] != null) {
            Analytics.logger.logEvent("${activityName}_already_loaded")
            Analytics.logger.trackEvent("Native Ad is Failed")
            Log.d(TAG, "Native Ad is Failed")
            return
        }

        // Example: two calls with the same activityName in a row. The first sets the flag in
        // preLoadNativeAdMethod; the second returns here. Both learn of the result only through
        // the LiveData.
        if (isAdRequestInProgress[activityName] == true) {
            Log.d(TAG, "Ad request already in progress for screen: $activityName")
            Analytics.logger.logEvent("${activityName}_process")
            Analytics.logger.trackEvent("Native Ad is Failed")
            Log.d(TAG, "Native Ad is Failed")
            return
        }

        Log.d(TAG, "No cached ad or pending request. Loading new ad for screen: $activityName")
        Analytics.logger.logEvent("${activityName}_request_again")
        Analytics.logger.trackEvent("Native Ad is Failed")
        Log.d(TAG, "Native Ad is Failed")
        preLoadNativeAdMethod(context, adItem, activityName)

    }

    /**
     * Renders an ad that is already loaded. It has no gate: enable, subscription, consent and
     * network are not checked, and nativeAdsCache is neither read nor changed. The
     * PreLoadNativeAdItem is copied into a ComposeNativeAdItem so the Compose populate helpers can
     * be reused; constructor parameters not passed take their defaults.
     */
    fun preLoadedAdInflateNativeAd(
        context: Context,
        nativeAd: NativeAd,
        activityName: String,
        preAdItem: PreLoadNativeAdItem,
        nativeAdContainer: FrameLayout,
        color: Int,
    ) {
        val adItem = ComposeNativeAdItem(
            preAdItem.admobId,
            preAdItem.isEnable,
            ctaBtnColor = preAdItem.ctaBtnColor,
            adType = preAdItem.adType
        )
        Log.d(TAG, "$activityName  preload inflate")
        nativeAdContainer.visibility = View.VISIBLE

        // Same mapping as loadNativeAd's onLoaded: 1 small banner, 2 banner, 3 medium media, 4
        // large media, and any other value the banner at the second height.
        when (adItem.adType) {
            1 -> {
                val binding =
                    NativeBannerSmallComposeAdmobBinding.inflate(LayoutInflater.from(context))
                binding.nativeAdview.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                populateAdmobBannerNativeAd(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_inflate_native_1")
                Analytics.logger.trackEvent("Native Ad  1")
            }

            2 -> {
                val binding =
                    NativeBannerComposeAdmobBinding.inflate(LayoutInflater.from(context))
                binding.nativeAdview.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                populateAdmobBannerNativeAd(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_inflate_native_2")
                Analytics.logger.trackEvent("Native Ad  2")
            }

            3 -> {
                val binding =
                    NativeMediumComposeMediaAdmobBinding.inflate(LayoutInflater.from(context))
                binding.nativeAdview.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                populateAdmobMediumMediaNativeAd(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_inflate_native_3")
                Analytics.logger.trackEvent("Native Ad  3")
            }

            4 -> {
                val binding =
                    NativeLargeComposeMediaAdmobBinding.inflate(LayoutInflater.from(context))
                binding.nativeAdview.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                populateAdmobMediaNativeAd(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_inflate_native_4")
                Analytics.logger.trackEvent("Native Ad  4")
            }

            else -> {
                val binding =
                    NativeBannerComposeAdmobBinding.inflate(LayoutInflater.from(context))
                binding.nativeAdview.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                populateAdmobBannerNativeAd(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent("${activityName}_inflate_native_2")
                Analytics.logger.trackEvent("Native Ad  2")
            }
        }
    }

    /**
     * Shows only the placeholder for preAdItem.adType, after the same gate as the load methods,
     * and starts no request. Of the ComposeNativeAdItem built here, only isEnable and adType are
     * read.
     */
    fun preLoadedAdShimmerNativeAd(
        context: Context,
        activityName: String,
        preAdItem: PreLoadNativeAdItem,
        nativeAdContainer: FrameLayout,
        color: Int,
    ) {
        val adItem = ComposeNativeAdItem(
            preAdItem.admobId,
            preAdItem.isEnable,
            ctaBtnColor = preAdItem.ctaBtnColor,
            adType = preAdItem.adType
        )
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(context)) {
            return
        }
        Log.d(TAG, "$activityName  preload inflate")
        nativeAdContainer.visibility = View.VISIBLE
        // Layouts and heights match the shimmer branch of loadNativeAd; for example, adType 1
        // gives the small banner shimmer at first_native_ad_height.
        when (adItem.adType) {
            1 -> {
                val binding =
                    NativeBannerSmallComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent(activityName + "place_holder_1")
                Analytics.logger.trackEvent("place holder  1")
            }

            2 -> {
                val binding = NativeBannerComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent(activityName + "place_holder_2")
                Analytics.logger.trackEvent("place holder 2")
            }

            3 -> {
                val binding =
                    NativeMediumComposeMediaShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent(activityName + "place_holder_3")
                Analytics.logger.trackEvent("place holder 3")
            }

            4 -> {
                val binding =
                    NativeLargeComposeMediaShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent(activityName + "place_holder_4")
                Analytics.logger.trackEvent("place holder 4")
            }

            else -> {
                val binding = NativeBannerComposeShimerBinding.inflate(LayoutInflater.from(context))
                binding.shimmerViewContainer.setBackgroundColor(color)
                context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    .let { nativeAdContainer.setHeight(it) }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)

                Analytics.logger.logEvent(activityName + "place_holder_2")
                Analytics.logger.trackEvent("place holder 2")
            }
        }
    }

    /**
     * Must run before any gated call. Calling it again replaces the repository for later calls. A
     * listener already attached reads dataRepository when its event fires, so an impression that
     * arrives later consults the repository set at that moment.
     */
    fun setDataRepository(repository: ComposeAdsRepository) {
        dataRepository = repository
    }


}
