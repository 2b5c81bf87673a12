/*
 * Puts a new native-banner layout, bound to the supplied AdMob NativeAd, into a given container.
 */
package dev.garroren.florisboard

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import dev.garroren.florisboard.databinding.NativeBannerSmallComposeAdmobBinding

internal class ImeUiAdmobNativeAdPopulator(
    private val service: FlorisImeService,
    private val ad: NativeAd,
) : (FrameLayout) -> Unit {

    override fun invoke(view: FrameLayout) {
        val binding = NativeBannerSmallComposeAdmobBinding.inflate(
            LayoutInflater.from(
                service.applicationContext
            )
        )
        KeyboardBannerCompose.populateAdmobNativeAd(binding, ad)
        // The binding is filled first, and clearing the container before adding leaves only this
        // ad view, so repeated calls do not stack banners.
        view.removeAllViews()
        view.addView(binding.root)
    }
}
