package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

// region Card View Factory
val KeyStylesCardViewFactory: (Context) -> MaterialCardView = { ctx ->
    ctx.inflateLayout(R.layout.card_for_world_layout, ctx.createFrameLayout(ctx, "context"), false, "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView") as MaterialCardView
}
// endregion
