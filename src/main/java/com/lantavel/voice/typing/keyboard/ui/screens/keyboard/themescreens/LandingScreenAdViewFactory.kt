/*
 * Builds the landing screen's ad card by passing a layout resource, a frame layout from
 * createFrameLayout and false to inflateLayout. The cast throws if the result is not a
 * MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object LandingScreenAdViewFactory : Function1<Context, MaterialCardView> {
    public override operator fun invoke(context: Context): MaterialCardView {
        return inflateLayout(
            context,
            2131624054,
            createFrameLayout(
                context,
                context,
                "context",
            ),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView",
        ) as MaterialCardView
    }
}
