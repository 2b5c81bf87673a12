/*
 * Hides the card with View.GONE, so it takes no layout space; it is the failure callback of the
 * direct load.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.view.View
import com.google.android.material.card.MaterialCardView

class EnableScreenHideCard(private val view: MaterialCardView) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
