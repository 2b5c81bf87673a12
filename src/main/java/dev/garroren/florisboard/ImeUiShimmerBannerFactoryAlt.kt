/*
 * Builds a placeholder ad container: a full-width FrameLayout with the ad background color and a
 * fixed height from resources, holding the shimmer layout.
 */
package dev.garroren.florisboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

internal object ImeUiShimmerBannerFactoryAlt : (Context) -> FrameLayout {

    override fun invoke(context: Context): FrameLayout {
        return FrameLayout(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.bg_native_ad_color))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.first_native_ad_height)
            )
            // Inflating with this container as parent but attachToRoot false keeps the shimmer
            // root's XML layout params, and addView then attaches it once.
            addView(
                LayoutInflater.from(context)
                    .inflate(R.layout.native_banner_small_compose_shimer, this, false)
            )
        }
    }
}
