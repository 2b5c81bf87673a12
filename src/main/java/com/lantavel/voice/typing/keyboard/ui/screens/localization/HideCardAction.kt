/*
 * Hides the held card on invoke; GONE also drops it from layout, freeing its space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.view.View
import com.google.android.material.card.MaterialCardView

internal class HideCardAction(
    private val view: MaterialCardView,
) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
