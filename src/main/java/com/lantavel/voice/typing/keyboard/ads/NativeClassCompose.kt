/*
 * Loads Google Mobile Ads native ads and draws them into a MaterialCardView. It first shows a
 * shimmer placeholder sized by adType, then swaps in a native ad layout filled with the ad's
 * assets. MyloadNativeAd fetches an ad for one display, while preLoadNativeAd and LoadNativeAd go
 * through a per-screen cache keyed by activityName, with a flag map that allows one request per
 * key at a time on those paths. The populate functions bind headline, body, call-to-action, icon
 * and media into four layouts before the view is attached. The methods that check eligibility read
 * the repository given to setDataRepository, so it must be set first, and cache changes reach
 * observers through getNativeAdState.
 */
package com.lantavel.voice.typing.keyboard.ads

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository
import com.lantavel.voice.typing.keyboard.utlis.setHeight
import dev.garroren.florisboard.R
import dev.garroren.florisboard.databinding.ComposeNativeBannerOneAdmobBinding
import dev.garroren.florisboard.databinding.NativeBannerComposeAdmobBinding
import dev.garroren.florisboard.databinding.NativeBannerComposeShimerBinding
import dev.garroren.florisboard.databinding.NativeBannerSmallComposeShimerBinding
import dev.garroren.florisboard.databinding.NativeLargeComposeMediaAdmobBinding
import dev.garroren.florisboard.databinding.NativeLargeComposeMediaShimerBinding
import dev.garroren.florisboard.databinding.NativeMediumComposeMediaAdmobBinding
import dev.garroren.florisboard.databinding.NativeMediumComposeMediaShimerBinding
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import timber.log.Timber

/**
 * A singleton, so the cache and the in-progress flags are shared by every screen that calls it and
 * last as long as the process.
 */
object NativeClassCompose {

    /**
     * Answers the subscription and ad-consent questions. It is lateinit, so reading it before
     * setDataRepository throws UninitializedPropertyAccessException.
     */
    private lateinit var dataRepository: ComposeAdsRepository
    /**
     * Set to true for an activityName when preLoadNativeAdMethod or LoadNativeAdMethod starts a
     * request, and back to false on load or failure. A missing key counts as idle because callers
     * test only == true. MyloadNativeAd never reads or writes it.
     */
    private val isAdRequestInProgress = mutableMapOf<String, Boolean>()
    /**
     * At most one NativeAd per activityName, written only by preLoadNativeAdMethod and
     * LoadNativeAdMethod. Entries leave on a flagged impression, on a destroyed activity, through
     * removeNativeAdFromCache and through clearAdRequestState. It is a plain unsynchronized map
     * shared by every caller of this object.
     */
    private val nativeAdsCache = mutableMapOf<String, NativeAd>()
    /**
     * Observers receive the cache map itself rather than a copy when an ad loads, and a snapshot
     * of it when any preload fails.
     */
    private val _nativeAdState = MutableLiveData<Map<String, NativeAd?>>()

    /**
     * Must run before any load or shimmer method that checks eligibility, because those methods
     * dereference dataRepository.
     */
    fun setDataRepository(repository: ComposeAdsRepository) {
        dataRepository = repository
    }


    /**
     * Shows one ad for a single display, reusing the cached ad for activityName when there is one.
     * It calls onFailedToLoad at once when the item is disabled, the user is subscribed, ads
     * cannot be requested or the network is down. A freshly loaded ad goes to onLoaded but is not
     * written to nativeAdsCache, and the in-progress flag is never set here, so two calls for one
     * key start two requests.
     */
    private fun MyloadNativeAd(
        context: Activity,
        adItem: ComposeNativeAdItem,
        activityName: String,
        onLoaded: (nativeAd: NativeAd) -> Unit,
        onFailedToLoad: () -> Unit
    ) {
        // isUserSubscribed() returns LiveData whose value can be null before anything is posted.
        // Testing == true treats null as not subscribed.
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value == true || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            onFailedToLoad.invoke()
            return
        }

        // A cache hit is delivered synchronously, before any request. In loadNativeAd this means
        // onLoaded replaces the shimmer in the same call that added it.
        val cachedAd = nativeAdsCache[activityName]
        if (cachedAd != null) {
            Log.d("Ads_", "Returning cached ad: $activityName")
            onLoaded.invoke(cachedAd)
            return
        }
        Log.d("Ads_", "$activityName loadNativeAd: ${adItem.admobId}")
        // Every loader in this object uses the same options: landscape media aspect ratio and the
        // AdChoices icon in the top-right corner.
        val adLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd { nativeAd: NativeAd ->
                Log.d("Ads_", activityName + "  onNativeAdLoaded: ${activityName}")
                // The load can finish after the activity is gone. In that case the ad is destroyed
                // and neither onLoaded nor onFailedToLoad runs.
                if (context.isDestroyed) {
                    Log.d("mTesting____", "isDestroyed:    isDestroyed")
                    nativeAd.destroy()
                    return@forNativeAd
                }
                Timber.tag("${activityName}_native_loaded").d("Native Ad is Loaded")
                onLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                // The caller's onFailedToLoad decides what happens to the shimmer, which is still
                // attached at this point.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)

                    onFailedToLoad.invoke()
                    Timber.tag("${activityName}_native_failed").d("${loadAdError.code} :  ${loadAdError.message}")
                    Log.d("Ads_", "$activityName  onAdFailedToLoad: $loadAdError")
                    Log.d("Ads_", "$activityName  onAdFailedToLoad: $adItem ")

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.tag("${activityName}_native_click").d("Native Ad is Clicked")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // When the repository's onAdImpressionAdNull() returns true, the cache entry
                    // for activityName is dropped. The next request for that screen then loads a
                    // new ad instead of reusing this one.
                    if (dataRepository.onAdImpressionAdNull()) {
                        Timber.tag("${activityName}_native_ad_impression").d("Native Ad is Failed")

                        Log.d("Ads_", "Native Ad impression null " + activityName)
                        nativeAdsCache.remove(activityName)
                    }

                }

            }).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()
        // Asks for a single ad. The result arrives later, through forNativeAd on success or
        // onAdFailedToLoad on failure, after this call has returned.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Shows a shimmer for adItem.adType in nativeAdContainer, loads through MyloadNativeAd, then
     * replaces the shimmer with the matching ad layout. A null container returns before anything
     * else and no callback runs. On failure only the caller's onFailedToLoad runs, so the shimmer
     * and the visible container stay as they are unless the caller clears them.
     */
    fun loadNativeAd(
        context: Activity,
        adItem: ComposeNativeAdItem,
        activityName: String,
        nativeAdContainer: MaterialCardView?,
        adBgColor: Int,
        onFailedToLoad: () -> Unit
    ) {
        nativeAdContainer?.visibility = View.VISIBLE
        if (nativeAdContainer == null) {
            return
        }
        val adInflater: LayoutInflater = LayoutInflater.from(context)
        // Shimmer placeholder shown while the ad is loading
        val adLayout: ConstraintLayout = when (adItem.adType) {
            1 -> {
                val binding = NativeBannerSmallComposeShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)

                // The shimmer and the loaded layout for the same adType use the same dimension, so
                // the card keeps its height when the ad replaces the placeholder.
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                )
                // Clearing first drops any ad or placeholder left by an earlier call on the same
                // container before the new placeholder is added below the when.
                nativeAdContainer.removeAllViews()
                binding.root
            }

            3 -> {
                val binding = NativeMediumComposeMediaShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            4 -> {
                val binding = NativeLargeComposeMediaShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            else -> {
                val binding = NativeBannerComposeShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }
        }
        nativeAdContainer.addView(adLayout)

        // This lambda runs synchronously on a cache hit or later from the SDK callback. In both
        // cases it removes the shimmer and adds the populated layout.
        MyloadNativeAd(context, adItem, activityName, onLoaded = { nativeAd: NativeAd ->
            nativeAdContainer.visibility = View.VISIBLE
            when (adItem.adType) {
                1 -> {
                    val binding =
                        ComposeNativeBannerOneAdmobBinding.inflate(LayoutInflater.from(context))
                    // The background colour goes on the NativeAdView itself. In the shimmer
                    // branches it went on shimmerViewContainer.
                    binding.nativeAdview.setBackgroundColor(adBgColor)
                    nativeAdContainer.setHeight(
                        context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                    )
                    // Populating before addView means the layout is fully bound when it replaces
                    // the shimmer.
                    populateFirstBannerAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }

                3 -> {
                    val binding =
                        NativeMediumComposeMediaAdmobBinding.inflate(context.layoutInflater)
                    binding.nativeAdview.setBackgroundColor(adBgColor)
                    nativeAdContainer.setHeight(
                        context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                    )
                    populateThirdMediaAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }

                4 -> {
                    val binding =
                        NativeLargeComposeMediaAdmobBinding.inflate(context.layoutInflater)
                    binding.nativeAdview.setBackgroundColor(adBgColor)
                    nativeAdContainer.setHeight(
                        context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                    )
                    populateFourthMediaAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }

                else -> {
                    val binding =
                        NativeBannerComposeAdmobBinding.inflate(context.layoutInflater)
                    binding.nativeAdview.setBackgroundColor(adBgColor)
                    nativeAdContainer.setHeight(
                        context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                    )
                    populateSecondBannerAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }
            }

        }, onFailedToLoad = { onFailedToLoad.invoke() })
    }

    /**
     * Draws an ad the caller already holds into nativeAdContainer without making any request. If
     * the item is disabled, the user is subscribed, ads cannot be requested or the network is
     * down, onAdFailed runs and the container is left untouched. The ad is not removed from
     * nativeAdsCache here, so the same NativeAd can be bound again by later calls.
     */
    fun preLoadedAdInflateNativeAd(
        context: Activity,
        nativeAd: NativeAd,
        activityName: String,
        preAdItem: PreLoadNativeAdItem,
        nativeAdContainer: MaterialCardView,
        adBgColor: Int,
        onAdFailed: () -> Unit
    ) {
        if (!preAdItem.isEnable || dataRepository.isUserSubscribed().value == true || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            onAdFailed.invoke()
            return
        }
        // The populate functions take a ComposeNativeAdItem, so the preload item is copied into
        // one. Only admobId, isEnable, ctaBtnColor and adType are passed.
        val adItem = ComposeNativeAdItem(
            preAdItem.admobId,
            preAdItem.isEnable,
            ctaBtnColor = preAdItem.ctaBtnColor,
            adType = preAdItem.adType
        )
        Log.d("Ads_", activityName + "  preload inflate")
        // Visibility is set only after eligibility passes, whereas loadNativeAd sets it before
        // anything else.
        nativeAdContainer.visibility = View.VISIBLE
        // Branches match loadNativeAd's: 1, 3, 4, and else for all other values, each with its own
        // binding, height and populate function.
        when (adItem.adType) {
            1 -> {
                val binding =
                    ComposeNativeBannerOneAdmobBinding.inflate(
                        LayoutInflater.from(context)
                    )
                binding.nativeAdview.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                )
                populateFirstBannerAdmob(nativeAd, adItem, binding)

                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)
            }

            3 -> {
                val binding =
                    NativeMediumComposeMediaAdmobBinding.inflate(context.layoutInflater)
                binding.nativeAdview.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                )
                populateThirdMediaAdmob(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)
            }

            4 -> {
                val binding =
                    NativeLargeComposeMediaAdmobBinding.inflate(context.layoutInflater)
                binding.nativeAdview.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height),
                )
                populateFourthMediaAdmob(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)
            }

            else -> {
                val binding =
                    NativeBannerComposeAdmobBinding.inflate(context.layoutInflater)
                binding.nativeAdview.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height),
                )
                populateSecondBannerAdmob(nativeAd, adItem, binding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(binding.root)
            }
        }
    }

    /**
     * Draws only the shimmer placeholder for a preloaded slot and starts no request. The
     * placeholder stays until something else replaces it. Eligibility is checked before the null
     * container check. An ineligible call reports onAdFailed even with a null container, while an
     * eligible call with a null container only logs and returns without a callback.
     */
    fun preLoadedAdShimmerNativeAd(
        context: Activity,
        activityName: String,
        preAdItem: PreLoadNativeAdItem,
        nativeAdContainer: MaterialCardView?,
        adBgColor: Int,
        onAdFailed: () -> Unit
    ) {
        if (!preAdItem.isEnable || dataRepository.isUserSubscribed().value == true || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            onAdFailed.invoke()
            return
        }
        if (nativeAdContainer == null) {
            Timber.tag("${activityName}_no_contain").d("There s no container")
            return
        }
        // Only adType is read from this item in the rest of the method.
        val adItem = ComposeNativeAdItem(
            preAdItem.admobId,
            preAdItem.isEnable,
            ctaBtnColor = preAdItem.ctaBtnColor,
            adType = preAdItem.adType
        )
        Log.d("Ads_", activityName + "  preload inflate")
        nativeAdContainer.visibility = View.VISIBLE
        val adInflater: LayoutInflater = LayoutInflater.from(context)

        val adLayout: ConstraintLayout = when (adItem.adType) {
            1 -> {
                val binding = NativeBannerSmallComposeShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            3 -> {
                val binding = NativeMediumComposeMediaShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            4 -> {
                val binding = NativeLargeComposeMediaShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            else -> {
                val binding = NativeBannerComposeShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }
        }
        // There is no success callback; the placeholder remains until another call, such as
        // preLoadedAdInflateNativeAd, clears the container.
        nativeAdContainer.addView(adLayout)
    }

    /**
     * Adds the shimmer layout for adItem.adType but leaves the container INVISIBLE, so the card
     * takes its sized space without drawing the placeholder. Only isEnable, subscription and
     * canRequestAds gate it. There is no network check and no background colour, unlike the other
     * shimmer paths.
     */
    fun showAdLayoutNativeAd(
        context: Activity,
        adItem: ComposeNativeAdItem,
        nativeAdContainer: MaterialCardView,
        onAdFailed: () -> Unit
    ) {
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value == true || !dataRepository.canRequestAds()) {
            onAdFailed.invoke()
            return
        }

        // INVISIBLE keeps the card in the layout at the height set below, where GONE would
        // collapse it.
        nativeAdContainer.visibility = View.INVISIBLE
        val adInflater: LayoutInflater = LayoutInflater.from(context)
        val adLayout: ConstraintLayout = when (adItem.adType) {
            1 -> {
                val binding = NativeBannerSmallComposeShimerBinding.inflate(adInflater)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            3 -> {
                val binding = NativeMediumComposeMediaShimerBinding.inflate(adInflater)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            4 -> {
                val binding = NativeLargeComposeMediaShimerBinding.inflate(adInflater)
                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            else -> {
                val binding = NativeBannerComposeShimerBinding.inflate(adInflater)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }
        }
        nativeAdContainer.addView(adLayout)

    }


    /**
     * Binds an ad into the small banner layout, which has no media view. The asset views are
     * registered on the NativeAdView before setNativeAd, which the SDK uses to tie clicks and
     * impressions to them. A ctaBtnColor that Color.parseColor rejects is logged and the button
     * keeps its default tint.
     */
    fun populateFirstBannerAdmob(
        ad: NativeAd,
        adItem: ComposeNativeAdItem,
        binding: ComposeNativeBannerOneAdmobBinding
    ) {
        binding.nativeAdview.headlineView = binding.adHeadline
        binding.nativeAdview.callToActionView = binding.adCallToAction
        binding.nativeAdview.bodyView = binding.adBody
        // Selection starts marquee scrolling on a TextView whose ellipsize is set to marquee;
        // without it, long text is only cut off.
        binding.adHeadline.isSelected = true
        binding.adBody.isSelected = true
        binding.nativeAdview.iconView = binding.adAppIcon

        // Color.parseColor throws IllegalArgumentException on an unrecognised format. Catching it
        // lets the rest of the binding run.
        try {
            binding.adCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        binding.adHeadline.text = ad.headline

        // A null call-to-action keeps whatever text the layout inflated with; the button is not
        // hidden.
        if (ad.callToAction != null) {
            binding.adCallToAction.text = ad.callToAction
        }

        if (ad.body != null) {
            binding.adBody.text = ad.body
        } else {
            // INVISIBLE rather than GONE keeps the body's space, so the headline and button do not
            // shift.
            binding.adBody.visibility = View.INVISIBLE
        }
        // iconView was assigned a few lines above, so the !! operators below find it set. A
        // missing icon collapses the view with GONE.
        if (ad.icon == null) {
            binding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (binding.nativeAdview.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            binding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }
        // Comes after every asset view is registered and filled, linking this ad to the view for
        // impression and click tracking.
        binding.nativeAdview.setNativeAd(ad)
        binding.nativeAdview.visibility = View.VISIBLE
    }

    /**
     * Follows the same steps as populateFirstBannerAdmob for the large layout, and also registers
     * adMedia as the mediaView so the SDK can render the ad's image or video into it.
     */
    fun populateFourthMediaAdmob(
        ad: NativeAd,
        adItem: ComposeNativeAdItem,
        binding: NativeLargeComposeMediaAdmobBinding
    ) {

        binding.nativeAdview.headlineView = binding.tvAdTitle
        binding.nativeAdview.callToActionView = binding.btnAdCallToAction
        binding.nativeAdview.mediaView = binding.adMedia
        binding.nativeAdview.bodyView = binding.tvAdBody
        binding.nativeAdview.iconView = binding.adAppIcon
        try {
            binding.btnAdCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        binding.tvAdTitle.isSelected = true
        binding.tvAdBody.isSelected = true

        binding.tvAdTitle.text = ad.headline

        // With no media content the media view is collapsed with GONE. Otherwise the SDK fills it
        // after setNativeAd because it is registered as mediaView.
        if (ad.mediaContent == null) {
            binding.adMedia.visibility = View.GONE

        }

        if (ad.callToAction != null) {
            binding.btnAdCallToAction.text = ad.callToAction
        }

        if (ad.body != null) {
            binding.tvAdBody.text = ad.body
        } else {
            binding.tvAdBody.visibility = View.INVISIBLE
        }
        if (ad.icon == null) {
            binding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (binding.nativeAdview.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            binding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }
        binding.nativeAdview.setNativeAd(ad)
        binding.nativeAdview.visibility = View.VISIBLE
    }

    /**
     * Binds the banner layout used by the else branches, that is adType 2 and every unmatched
     * value. Like the small banner, it has no media view.
     */
    fun populateSecondBannerAdmob(
        ad: NativeAd,
        adItem: ComposeNativeAdItem,
        binding: NativeBannerComposeAdmobBinding
    ) {

        binding.nativeAdview.headlineView = binding.tvAdTitle
        binding.nativeAdview.callToActionView = binding.btnAdCallToAction
        binding.nativeAdview.bodyView = binding.tvAdBody
        binding.nativeAdview.iconView = binding.adAppIcon
        binding.tvAdTitle.isSelected = true
        binding.tvAdBody.isSelected = true
        try {
            binding.btnAdCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }
        binding.tvAdTitle.text = ad.headline

        if (ad.callToAction != null) {
            binding.btnAdCallToAction.text = ad.callToAction
        }

        if (ad.body != null) {
            binding.tvAdBody.text = ad.body
        } else {
            binding.tvAdBody.visibility = View.INVISIBLE
        }
        if (ad.icon == null) {
            binding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (binding.nativeAdview.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            binding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }
        binding.nativeAdview.setNativeAd(ad)
        binding.nativeAdview.visibility = View.VISIBLE
    }

    /**
     * Binds the medium layout used for adType 3, with the same steps as populateFourthMediaAdmob
     * on a different binding.
     */
    fun populateThirdMediaAdmob(
        ad: NativeAd,
        adItem: ComposeNativeAdItem,
        binding: NativeMediumComposeMediaAdmobBinding
    ) {

        binding.nativeAdview.headlineView = binding.tvAdTitle
        binding.nativeAdview.callToActionView = binding.btnAdCallToAction
        binding.nativeAdview.mediaView = binding.adMedia
        binding.nativeAdview.bodyView = binding.tvAdBody
        binding.nativeAdview.iconView = binding.adAppIcon

        try {
            binding.btnAdCallToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }
        binding.tvAdTitle.isSelected = true
        binding.tvAdBody.isSelected = true
        binding.tvAdTitle.text = ad.headline

        if (ad.mediaContent == null) {
            binding.adMedia.visibility = View.GONE

        }

        if (ad.callToAction != null) {
            binding.btnAdCallToAction.text = ad.callToAction
        }

        if (ad.body != null) {
            binding.tvAdBody.text = ad.body
        } else {
            binding.tvAdBody.visibility = View.INVISIBLE
        }
        if (ad.icon == null) {
            binding.nativeAdview.iconView!!.visibility = View.GONE
        } else {
            (binding.nativeAdview.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            binding.nativeAdview.iconView!!.visibility = View.VISIBLE
        }
        binding.nativeAdview.setNativeAd(ad)
        binding.nativeAdview.visibility = View.VISIBLE
    }

    /**
     * Draws nativeAd only if it is a NativeAd; any other object is ignored with no callback.
     * Unlike the loading paths, it sets no container height, background colour or visibility, so
     * those stay as the container already had them.
     */
    fun populateNative(
        context: Activity,
        adItem: ComposeNativeAdItem,
        nativeAd: Any,
        nativeAdContainer: MaterialCardView
    ) {
        // The smart cast lets each branch pass nativeAd to the populate functions as a NativeAd.
        if (nativeAd is NativeAd) {
            when (adItem.adType) {
                1 -> {
                    val binding =
                        ComposeNativeBannerOneAdmobBinding.inflate(LayoutInflater.from(context))
                    populateFirstBannerAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }

                3 -> {
                    val binding =
                        NativeMediumComposeMediaAdmobBinding.inflate(context.layoutInflater)
                    populateThirdMediaAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }

                4 -> {
                    val binding =
                        NativeLargeComposeMediaAdmobBinding.inflate(context.layoutInflater)
                    populateFourthMediaAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }

                else -> {
                    val binding =
                        NativeBannerComposeAdmobBinding.inflate(context.layoutInflater)
                    populateSecondBannerAdmob(nativeAd, adItem, binding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(binding.root)
                }
            }
        }
    }



    /**
     * A read-only view of _nativeAdState. Values arrive through postValue, so observers get them
     * on the main thread, and several posts made before it runs collapse into the latest one.
     */
    fun getNativeAdState(): LiveData<Map<String, NativeAd?>> {
        return _nativeAdState
    }

    /**
     * Fills the cache for activityName without touching any view. It returns silently when
     * ineligible, when an ad is already cached for that key, or when a request for it is in
     * flight; otherwise preLoadNativeAdMethod starts one. Repeated calls for a key therefore start
     * no second request while one is pending, and do nothing after success until the entry is
     * removed.
     */
    fun preLoadNativeAd(
        context: Activity,
        adItem: PreLoadNativeAdItem,
        activityName: String
    ) {
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value == true || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            return
        }

        Log.d("Ads_", activityName + "  Preload request")

        // A cached ad ends the call without a post to _nativeAdState or any other notification.
        val cachedAd = nativeAdsCache[activityName]
        if (cachedAd != null) {
            Timber.tag("${activityName}_already_loaded").d("Native Ad is Failed")
            return
        }
        // Only == true counts as in flight, so a key never requested, or reset to false, goes on
        // to load.
        if (isAdRequestInProgress[activityName] == true) {
            Log.d("Ads_", "Ad request already in progress for screen: $activityName")
            Timber.tag("${activityName}_process").d("Native Ad is Failed")
            return
        }
        Log.d("Ads_", "No cached ad or pending request. Loading new ad for screen: $activityName")
        Timber.tag("${activityName}_request_again").d("Native Ad is Failed")
        preLoadNativeAdMethod(context, adItem, activityName)
    }

    /**
     * Marks the key in flight, then on success stores the ad, clears the flag and posts the cache;
     * on failure it clears the flag and posts a copy. The flag is set only after the eligibility
     * check passes, so an early return leaves no flag set to true.
     */
    private fun preLoadNativeAdMethod(
        context: Activity,
        adItem: PreLoadNativeAdItem,
        activityName: String
    ) {
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value == true || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            return
        }

        Log.d("Ads_", "$activityName loadNativeAd: ${adItem.admobId}")
        isAdRequestInProgress[activityName] = true

        val adLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd { nativeAd: NativeAd ->
                nativeAdsCache[activityName] = nativeAd
                isAdRequestInProgress[activityName] = false
                _nativeAdState.postValue(nativeAdsCache)
                Timber.tag("${activityName}_loaded").d("Native Ad is Loaded")

                Log.d("Ads_", "Native Ad is Loaded  " + activityName)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isAdRequestInProgress[activityName] = false
                    Log.d("Ads_", "$activityName  onAdFailedToLoad: $loadAdError ")
                    Log.d("Ads_", "$activityName  onAdFailedToLoad: $adItem ")
                    Timber.tag("${activityName}_failed").d("${loadAdError.code} :  ${loadAdError.message}")
                    // A failed preload posts a snapshot of the cache, so ads still cached for
                    // other screens stay available to observers.
                    _nativeAdState.postValue(nativeAdsCache.toMap())
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.tag("${activityName}_native_click").d("Native Ad is Failed")

                }
            }).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Shows the shimmer for adItem.adType, then serves a cached ad, waits on an in-flight request,
     * or starts LoadNativeAdMethod. This method never replaces the shimmer itself; only onLoaded
     * receives the ad, and the caller must draw it. Both callbacks default to null, so without
     * onLoaded the placeholder stays.
     */
    fun LoadNativeAd(
        context: Activity,
        adItem: PreLoadNativeAdItem,
        activityName: String,
        nativeAdContainer: MaterialCardView?,
        adBgColor: Int,
        onLoaded: ((NativeAd) -> Unit)? = null,
        onFailedToLoad: (() -> Unit)? = null,
    ) {

        nativeAdContainer?.visibility = View.VISIBLE

        if (nativeAdContainer == null) {
            Timber.tag("${activityName}_no_contain").d("There s no container")
            return
        }

        Log.d("Ads_", "$activityName  load from screen")


        nativeAdContainer.visibility = View.VISIBLE
        val adInflater: LayoutInflater = context.layoutInflater

        val adLayout: ConstraintLayout = when (adItem.adType) {
            1 -> {
                val binding = NativeBannerSmallComposeShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            3 -> {
                val binding = NativeMediumComposeMediaShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.third_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            4 -> {
                val binding = NativeLargeComposeMediaShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.fourth_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }

            else -> {
                val binding = NativeBannerComposeShimerBinding.inflate(adInflater)
                binding.shimmerViewContainer.setBackgroundColor(adBgColor)

                nativeAdContainer.setHeight(
                    context.resources.getDimensionPixelSize(R.dimen.second_native_ad_height)
                )
                nativeAdContainer.removeAllViews()
                binding.root
            }
        }
        nativeAdContainer.addView(adLayout)


        // This check runs after the shimmer is drawn. A cache hit hands the cached ad to onLoaded;
        // on an in-flight request the method returns and the shimmer stays until the caller
        // replaces it.
        val cachedAd = nativeAdsCache[activityName]
        if (cachedAd != null) {
            Timber.tag("${activityName}_already_loaded").d("Native Ad is Failed")
            onLoaded?.invoke(cachedAd)
            return
        }
        // A request already started by preLoadNativeAd or an earlier LoadNativeAd does not deliver
        // to this call's onLoaded. It only fills the cache, and preload requests also post to
        // _nativeAdState.
        if (isAdRequestInProgress[activityName] == true) {
            Log.d("Ads_", "Ad request already in progress for screen: $activityName")
            Timber.tag("${activityName}_process").d("Native Ad is Failed")
            return
        }
        Log.d("Ads_", "No cached ad or pending request. Loading new ad for screen: $activityName")
        Timber.tag("${activityName}_request_again").d("Native Ad is Failed")
        // The callbacks are passed through unchanged, so they may still be null inside
        // LoadNativeAdMethod.
        LoadNativeAdMethod(context, adItem, activityName, onLoaded, onFailedToLoad)
    }

    /**
     * Like preLoadNativeAdMethod, it flags the key and caches the ad on success, but it reports
     * through the caller's callbacks instead of posting to _nativeAdState. When eligibility fails,
     * onFailedToLoad runs and no flag is set.
     */
    private fun LoadNativeAdMethod(
        context: Activity,
        adItem: PreLoadNativeAdItem,
        activityName: String,
        onLoaded: ((NativeAd) -> Unit)?,
        onFailedToLoad: (() -> Unit)?
    ) {
        if (!adItem.isEnable || dataRepository.isUserSubscribed().value == true || !dataRepository.canRequestAds() || !CheckNetwork.isNetworkWorking(
                context
            )
        ) {
            onFailedToLoad?.invoke()
            return
        }

        Log.d("Ads_", "$activityName loadNativeAd: ${adItem.admobId}")
        isAdRequestInProgress[activityName] = true

        val adLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd { nativeAd: NativeAd ->
                nativeAdsCache[activityName] = nativeAd
                isAdRequestInProgress[activityName] = false
                Timber.tag("${activityName}_loaded").d("Native Ad is Loaded")
                if (context.isDestroyed) {
                    Log.d("mTesting____", "isDestroyed:    isDestroyed")
                    nativeAdsCache[activityName]?.destroy()
                    nativeAdsCache.remove(activityName)
                    return@forNativeAd
                }
                Log.d("Ads_", "Native Ad is Loaded  " + activityName)
                onLoaded?.invoke(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isAdRequestInProgress[activityName] = false
                    // Clearing the flag before the callback lets onFailedToLoad start a new
                    // request for the same key without being treated as in flight.
                    onFailedToLoad?.invoke()
                    Log.d("Ads_", "$activityName  onAdFailedToLoad: $loadAdError")
                    Log.d("Ads_", "$activityName  onAdFailedToLoad: $adItem ")
                    Timber.tag("${activityName}_failed").d("${loadAdError.code} :  ${loadAdError.message}")

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.tag("${activityName}_native_click").d("Native Ad is Failed")

                }
            }).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()


        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Forgets every cached ad and in-flight flag. It does not destroy the ads and does not post to
     * _nativeAdState, so observers keep their last value. A request still pending will later set
     * its flag to false and, on success, put its ad back into the cache.
     */
    fun clearAdRequestState() {
        isAdRequestInProgress.clear()
        nativeAdsCache.clear()
    }

    /**
     * Destroys and drops the ad for key, then posts the cache map. For a key with no entry nothing
     * is destroyed, but observers are still notified.
     */
    fun removeNativeAdFromCache(key: String) {
        nativeAdsCache[key]?.let { ad ->
            ad.destroy()
            Log.d("AdCache", "Ad destroyed and removed for key: $key")
        }
        nativeAdsCache.remove(key)
        _nativeAdState.postValue(nativeAdsCache)
    }
}
