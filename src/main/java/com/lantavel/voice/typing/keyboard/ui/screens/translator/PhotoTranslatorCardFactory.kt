/*
 * Builds a MaterialCardView by inflating R.layout.dynamic_layout through inflateLayout, with a
 * frame layout made from the same context as parent. The result is cast directly, so a layout
 * whose root is not a MaterialCardView throws there.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

object PhotoTranslatorCardFactory : (Context) -> MaterialCardView {
    override fun invoke(ctx: Context): MaterialCardView {
        return inflateLayout(
            ctx,
            R.layout.dynamic_layout,
            createFrameLayout(ctx, ctx, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
