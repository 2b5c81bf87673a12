/*
 * Creates the native ad card by inflating its layout with a new frame layout passed as the parent
 * argument. The inflated view is returned as a MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

object CardViewFactory
    : (Context) -> MaterialCardView {
    // The result is cast to MaterialCardView, so the layout's root must be one or the cast throws.
    override fun invoke(context: Context): MaterialCardView =
        (context.inflateLayout(
            R.layout.main_translator_native_ad_item,
            context.createFrameLayout(context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView)
}
