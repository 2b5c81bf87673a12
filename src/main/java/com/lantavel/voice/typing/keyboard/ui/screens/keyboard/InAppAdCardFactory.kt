/*
 * Inflates the native_ad_black_loading layout against a freshly created frame layout, not
 * attached, and returns it as a MaterialCardView; the `as` cast throws ClassCastException if the
 * inflated root is any other type.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

private val InAppAdCardFactory = { context: Context ->
    inflateLayout(
        context,
        R.layout.native_ad_black_loading,
        createFrameLayout(context, context, "context"),
        false,
        "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView",
    ) as MaterialCardView
}
