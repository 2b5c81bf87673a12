/*
 * Builds the outer card for a large native ad by inflating big_native_ad_container_ads against a
 * new FrameLayout made from the same context. The result must be a MaterialCardView, or the cast
 * throws ClassCastException.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object MaterialCardInflater : (Context) -> MaterialCardView {
    override fun invoke(p1: Context): MaterialCardView {
        return inflateLayout(
            p1,
            R.layout.big_native_ad_container_ads,
            createFrameLayout(p1, p1, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
