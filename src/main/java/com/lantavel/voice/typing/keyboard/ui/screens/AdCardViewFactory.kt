/*
 * Inflates the home native ad layout as a detached MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R

object AdCardViewFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        // The FrameLayout only supplies layout params; the cast throws unless the layout root is a
        // MaterialCardView.
        return LayoutInflater.from(context).inflate(
            R.layout.layout_native_full_for_home,
            FrameLayout(context),
            false
        ) as MaterialCardView
    }
}
