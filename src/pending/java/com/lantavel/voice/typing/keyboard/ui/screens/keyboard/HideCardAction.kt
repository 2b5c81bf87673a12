package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import com.google.android.material.card.MaterialCardView

internal class HideCardAction(private val view: MaterialCardView) : Function0<Unit> {
    override fun invoke() {
        // GONE rather than INVISIBLE, so the card releases its layout space.
        view.visibility = android.view.View.GONE
    }
}
