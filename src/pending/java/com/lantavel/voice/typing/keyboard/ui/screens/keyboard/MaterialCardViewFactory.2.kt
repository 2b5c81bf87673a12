/*
 * Inflates the card layout as a MaterialCardView. The temporary FrameLayout only supplies layout
 * params for the root, and attachToRoot false leaves the returned card without a parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R

internal object MaterialCardViewFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        return LayoutInflater.from(context).inflate(
            R.layout.allowed_language_card_shape, FrameLayout(context), false
        ) as MaterialCardView
    }


}
