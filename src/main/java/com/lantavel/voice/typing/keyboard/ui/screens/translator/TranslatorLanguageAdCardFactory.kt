/*
 * Builds the big native-ad card by inflating the ad-unit layout against a newly created frame
 * layout as its parent, without attaching it, and returns the root as a MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object TranslatorLanguageAdCardFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        val currentView = inflateLayout(
            context,
            R.layout.layout_big_ad_unit,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        )
        // Throws if the layout root is null or is not a MaterialCardView.
        return currentView as MaterialCardView
    }
}
