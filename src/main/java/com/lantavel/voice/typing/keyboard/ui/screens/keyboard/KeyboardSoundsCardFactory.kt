/*
 * Inflates the native ad shimmer layout and returns its root view as a MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R

internal object KeyboardSoundsCardFactory : (Context) -> MaterialCardView {
    /**
     * The temporary FrameLayout supplies layout params without attaching the view. The cast fails
     * if the layout's root is not a MaterialCardView.
     */
    override fun invoke(context: Context): MaterialCardView = LayoutInflater.from(context).inflate(
        R.layout.admob_native_banner_shimmer, FrameLayout(context), false
    ) as MaterialCardView
}
