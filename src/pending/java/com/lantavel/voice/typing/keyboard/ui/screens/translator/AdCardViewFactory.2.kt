/*
 * Creates the container card for the native ad. It inflates shimmer_contact_small with a frame
 * layout built from the same context and false as the third argument, then casts the inflated root
 * to MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout
import com.lantavel.voice.typing.keyboard.R

/** Inflates the card that hosts the native ad. */
private object AdCardViewFactory : Function1<Context, MaterialCardView> {

    /**
     * The cast throws ClassCastException when the layout root is not a MaterialCardView.
     */
    override fun invoke(context: Context): MaterialCardView =
        context.inflateLayout(
            R.layout.shimmer_contact_small,
            context.createFrameLayout(context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView

}
