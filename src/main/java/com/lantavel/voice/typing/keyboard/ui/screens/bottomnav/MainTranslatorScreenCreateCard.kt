/*
 * Builds the ad card by inflating a layout resource through inflateLayout, with a frame layout
 * from createFrameLayout as the parent argument. The result is cast to MaterialCardView, so the
 * layout's root must be one or the cast throws.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object MainTranslatorScreenCreateCard : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        return inflateLayout(
            context,
            2131624054,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
