/*
 * Builds the card that hosts the theme screen's native ad by inflating a layout resource against a
 * frame layout made from the same context.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

object MaterialCardFactory : Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView =
        inflateLayout(
            context,
            2131624054,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView",
        ) as MaterialCardView
}
