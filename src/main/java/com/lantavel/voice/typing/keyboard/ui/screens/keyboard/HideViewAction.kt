/*
 * Hides the given card with View.GONE, so it takes no layout space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.view.View
import com.google.android.material.card.MaterialCardView

class HideViewAction(private val view: MaterialCardView) : () -> Unit {
    override fun invoke() { view.visibility = View.GONE }
}
