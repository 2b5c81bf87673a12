package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

private object MaterialCardViewFactory : Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView {
        // The cast throws when the inflated view is not a MaterialCardView, so the inflated
        // layout's root must be one.
        return inflateLayout(
            context,
            2131624054,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }

}
