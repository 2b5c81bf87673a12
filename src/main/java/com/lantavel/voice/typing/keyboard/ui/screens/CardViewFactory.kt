/*
 * Supplies a factory function that turns a Context into the card view inflated from the fully
 * loaded native layout, so it can be passed wherever a (Context) -> MaterialCardView is expected.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

// Inflates the card that hosts the native ad
internal object CardViewFactory : Function1<Context, MaterialCardView> {
  override operator fun invoke(context: Context): MaterialCardView {
    val createFrameLayout = createFrameLayout(context, context, "context")
    // The result is cast with as, so a layout whose root is not a MaterialCardView throws
    // ClassCastException here.
    return inflateLayout(context, R.layout.nativeviewlayoutfullyloaded, createFrameLayout, false, "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView") as MaterialCardView
  }
}
