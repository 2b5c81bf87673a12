/*
 * Creates the native ad card by inflating the native2_ad layout, with a frame layout from the ads
 * helpers passed as its parent. The result is cast to MaterialCardView, so a layout whose root is
 * any other view type throws ClassCastException here.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object DictionaryAdCardFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context) =
        context.inflateLayout(
            R.layout.native2_ad,
            context.createFrameLayout(context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
}
