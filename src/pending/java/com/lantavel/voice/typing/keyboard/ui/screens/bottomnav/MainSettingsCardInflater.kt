/*
 * Builds the card that hosts the native ad by inflating a layout resource, using a frame layout
 * created from the same context as its parent. The result is then cast to MaterialCardView, and
 * the cast throws if the inflated view has another type.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object MainSettingsCardInflater : (Context) -> MaterialCardView {

    // Inflates the card layout that hosts the native ad.
    override fun invoke(context: Context): MaterialCardView = context.inflateLayout(
        2131624054,
        context.createFrameLayout(context, "context"),
        false,
        "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView",
    ) as MaterialCardView
}
