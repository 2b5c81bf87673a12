/*
 * Builds a MaterialCardView for any Context by calling inflateLayout with a new frame layout as
 * the parent and casting the result, so it can serve as a (Context) -> MaterialCardView factory.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

object CardViewInflater : (Context) -> MaterialCardView{
    override fun invoke(context: Context): MaterialCardView {
       // The cast throws ClassCastException if inflateLayout returns a view that is not a
       // MaterialCardView.
       return inflateLayout(
            context,
            2131624054,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
       ) as MaterialCardView
    }
}
