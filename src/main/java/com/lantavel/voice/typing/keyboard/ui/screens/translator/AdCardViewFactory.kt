/*
 * Builds the ad card by inflating the native banner layout against a new frame layout without
 * attaching it. The root is then cast to MaterialCardView, and any other root type makes the cast
 * throw.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context

import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

import com.lantavel.voice.typing.keyboard.R

internal object AdCardViewFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        return (inflateLayout(
            context,
            R.layout.native_banner_card_new,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView)
    }
}
