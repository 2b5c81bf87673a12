/*
 * Defines a factory lambda that inflates the main native-ad loader layout for a given context and
 * returns its root as a MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

/**
 * A frame layout made from the same context is passed as the inflation parent, and the root is
 * then cast, which throws if it is not a MaterialCardView.
 */
val MaterialCardFactory = { innerContext: Context ->
    val layout = inflateLayout(
        innerContext,
        R.layout.main_native_ad_loader,
        createFrameLayout(
            innerContext,
            innerContext,
            "context"
        ),
        false,
        "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
    )
    layout as MaterialCardView
}
