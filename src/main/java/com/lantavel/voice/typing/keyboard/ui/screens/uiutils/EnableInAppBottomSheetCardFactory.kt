/*
 * Builds the card that holds the enable-screen native ad. It inflates a layout resource, using a
 * frame layout made from the same context as the parent, and returns the result as a
 * MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object EnableInAppBottomSheetCardFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        val inflateLayout = inflateLayout(
            context,
            R.layout.layout_native_large_enabel_in_app,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        )
        // This unchecked cast throws ClassCastException if the inflated view is not a
        // MaterialCardView.
        return inflateLayout as MaterialCardView
    }
}
