/*
 * Builds the ad card for the create-keyboard screen by inflating R.layout.bottom_sheet_native
 * through the shared inflateLayout helper, with a frame layout from createFrameLayout.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

internal object MyCreateKeyboardScreenCardInflater : (Context) -> MaterialCardView {
    override fun invoke(
        context: Context
    ): MaterialCardView {
        // The cast requires the layout's root to be a MaterialCardView; any other root throws
        // ClassCastException.
        return inflateLayout(
            context, R.layout.bottom_sheet_native, createFrameLayout(context, context, "context"), false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
