/*
 * Creates the card view that hosts the key-sounds ad, used as the factory of an AndroidView. It
 * inflates a layout, passing a newly created frame layout as parent with attach set to false, and
 * casts the result to MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object SoundsCardViewFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        // The cast throws if the inflated root is not a MaterialCardView.
        return inflateLayout(
            context,
            R.layout.key_sounds_ad_layout,
            createFrameLayout(context, context, "context"), false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
