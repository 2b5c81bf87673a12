package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.view.View
import com.google.android.material.card.MaterialCardView

/**
 * Action that hides the given MaterialCardView.
 */
class HideCardAction(private val cardView: MaterialCardView) : () -> Unit {
    override fun invoke() {
        // GONE rather than INVISIBLE, so the card also gives up its layout space.
        cardView.visibility = View.GONE
    }
}
