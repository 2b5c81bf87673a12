/*
 * Builds the card view for the big native ad by inflating bg_view_native_big against a FrameLayout
 * parent created from the same context.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout
import kotlin.jvm.internal.Lambda

internal object AdCardFactory : Lambda<MaterialCardView>(1), Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView {
        // The result is cast to MaterialCardView, so the inflated root must stay that type or this
        // call fails at runtime.
        return inflateLayout(
            context,
            com.lantavel.voice.typing.keyboard.R.layout.bg_view_native_big,
            createFrameLayout(context, context, "context"),
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
