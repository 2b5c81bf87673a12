package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import com.google.android.material.card.MaterialCardView

internal class HideCardAction(
    private val view: MaterialCardView
) : Function0<Unit> {
    override fun invoke() {
        // 8 is View.GONE, so a hidden card takes no layout space.
        this.view.visibility = 8
    }
}
