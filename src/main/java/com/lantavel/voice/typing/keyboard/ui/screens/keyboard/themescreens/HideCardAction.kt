/*
 * Failure callback that sets the card to GONE, so it takes no layout space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.view.View
import com.google.android.material.card.MaterialCardView

class HideCardAction(private val view: MaterialCardView) : Function0<Unit> {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
