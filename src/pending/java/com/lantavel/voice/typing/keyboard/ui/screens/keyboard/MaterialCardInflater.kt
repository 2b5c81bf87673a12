/*
 * Builds the card that holds native ads. It inflates native_ad_view against a newly created frame
 * layout, with attachToParent false, and casts the result to MaterialCardView, so a root of any
 * other type throws ClassCastException.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

object MaterialCardInflater : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        return context.inflateLayout(
            layoutId = R.layout.native_ad_view,
            parentView = context.createFrameLayout(context, "context"),
            attachToParent = false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
