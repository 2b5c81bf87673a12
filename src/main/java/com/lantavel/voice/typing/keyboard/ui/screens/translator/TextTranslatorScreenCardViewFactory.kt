/*
 * Builds a MaterialCardView from the cardview_nat_ad layout for each context it is given, as a
 * singleton function object used as a view factory.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

object TextTranslatorScreenCardViewFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
      // The result is cast to MaterialCardView, so the layout's root must be one or the cast
      // throws.
      return inflateLayout(
            context,
            R.layout.cardview_nat_ad,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
