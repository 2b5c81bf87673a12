/*
 * Builds the native-ad card view: a frame layout is created from the context to serve as the
 * parent, and the cat_ad layout is inflated against it and cast to MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout
import kotlin.jvm.internal.Lambda

object TranslatorCardViewFactory : Lambda<MaterialCardView>(1), Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView {
        val container = createFrameLayout(context, context, "context")
        // The cast throws ClassCastException if the root of cat_ad is not a MaterialCardView.
        return inflateLayout(
            context,
            R.layout.cat_ad,
            container,
            false,
            "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView"
        ) as MaterialCardView
    }
}
