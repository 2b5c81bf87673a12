/*
 * Builds the card view for the theme screen's ad slot by inflating meta_ad_container_box2 against
 * a frame layout created from the same context, then casting the result to MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

/**
 * It has no state, so the one instance can serve as the AndroidView factory on every composition.
 */
internal object ThemesCardInflater : Function1<Context, MaterialCardView> {
    override fun invoke(
        context: Context
    ): MaterialCardView {
        return inflateLayout(
            context,
            R.layout.meta_ad_container_box2,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
