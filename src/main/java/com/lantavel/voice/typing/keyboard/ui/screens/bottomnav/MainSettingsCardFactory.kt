/*
 * Builds a settings card view by inflating a layout resource against the container returned by
 * createFrameLayout for the given context, and hands the inflated root back as a MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object MainSettingsCardFactory : Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView {
        // The container is only passed to inflateLayout for this call and is not kept; if the
        // layout root is not a MaterialCardView, the cast throws ClassCastException.
        val container = createFrameLayout(context, context, "context")
        return inflateLayout(
            context,
            R.layout.am_native_ad_settings30_mb,
            container,
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
