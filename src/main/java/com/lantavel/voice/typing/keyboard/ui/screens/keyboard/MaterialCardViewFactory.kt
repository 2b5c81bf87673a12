/*
 * Inflates the medium ad card layout as a MaterialCardView for each supplied context.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R

private object AdmobMediumCardViewFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        // The throwaway FrameLayout only supplies layout params; with attachToRoot false, the card
        // is returned unattached.
        return LayoutInflater.from(context)
            .inflate(R.layout.keyboard_enable_admob_medium_card, FrameLayout(context), false)
            as MaterialCardView
    }
}
