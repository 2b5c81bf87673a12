/*
 * Builds the enable-screen ad card by inflating layout_enable_screen_native, with a new
 * FrameLayout passed as the parent argument.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

object EnableScreenCardFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        val bannerView = createFrameLayout(context, context, "context")
        val view = inflateLayout(context, R.layout.layout_enable_screen_native, bannerView, false, "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView")
        // Throws ClassCastException if the root of the layout is not a MaterialCardView.
        return view as MaterialCardView
    }
}
