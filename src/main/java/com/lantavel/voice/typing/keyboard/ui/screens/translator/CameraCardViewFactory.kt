/*
 * Builds the card view that holds a camera translator ad. It creates a FrameLayout from the
 * context as the inflation parent and inflates a fixed layout into a MaterialCardView without
 * attaching it, so the caller decides where the card goes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout
import kotlin.jvm.internal.Lambda

object CameraCardViewFactory : Lambda<MaterialCardView>(1), Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView {
        val parent = createFrameLayout(context, context, "context")

        return inflateLayout(
            context,
            2131624054,
            parent,
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
