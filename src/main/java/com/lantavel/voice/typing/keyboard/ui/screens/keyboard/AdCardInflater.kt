/*
 * Creates a view for Compose by inflating a layout resource, with a FrameLayout built from the
 * given context as the parent argument, and returns it as a MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

private object AdCardInflater: Function1<Context, MaterialCardView> {
    override fun invoke(it: Context): MaterialCardView {
        return inflateLayout(
            it,
            2131624054,
            createFrameLayout(it, it, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ).let {
            // Throws if the inflated view is null or not a MaterialCardView.
            it as MaterialCardView
        }
    }
}
