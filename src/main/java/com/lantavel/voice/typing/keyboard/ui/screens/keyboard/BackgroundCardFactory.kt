/*
 * Builds a new MaterialCardView from the card_background_adview layout on each call; the object
 * keeps no state, so one instance can serve every caller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

/**
 * Creates a MaterialCardView by inflating R.layout.card_background_adview.
 */
object BackgroundCardFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        // The cast fails unless inflateLayout returns a MaterialCardView, so the layout's root
        // view must stay that type.
        return inflateLayout(
            context,
            R.layout.card_background_adview,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
