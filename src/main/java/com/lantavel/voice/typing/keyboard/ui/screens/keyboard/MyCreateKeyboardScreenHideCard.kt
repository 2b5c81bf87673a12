/*
 * Hides the ad card by setting it GONE, so it takes no layout space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.view.View
import com.google.android.material.card.MaterialCardView

internal class MyCreateKeyboardScreenHideCard(private val view: MaterialCardView) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
