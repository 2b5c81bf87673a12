/*
 * Builds the container for a native ad banner: a full-width FrameLayout with the ad background
 * color and a fixed height from resources, holding a newly inflated native-banner layout.
 */
package dev.garroren.florisboard

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import android.content.Context
import dev.garroren.florisboard.databinding.NativeBannerSmallComposeAdmobBinding

internal class ImeUiAdmobBannerFactory(
    private val service: FlorisImeService,
) : (Context) -> FrameLayout {

    override fun invoke(context: Context): FrameLayout {
        return FrameLayout(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.bg_native_ad_color))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
            )
            // Inflated from the service's application context rather than the passed context, and
            // with no parent, so the root's XML layout params are dropped and addView supplies
            // defaults.
            val binding = NativeBannerSmallComposeAdmobBinding.inflate(
                LayoutInflater.from(
                    service.applicationContext
                )
            )
            addView(binding.root)
        }
    }
}
