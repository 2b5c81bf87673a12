/*
 * Hides the native ad card after a failed load so that the empty card takes no space in the
 * layout.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import com.google.android.material.card.MaterialCardView

/**
 * Ad Load  failed, native row disappear
 **/
internal class EnableScreenAdFailedHide(private val view: MaterialCardView) : () -> Unit {
    override fun invoke() {
        // GONE drops the card from layout measurement, unlike INVISIBLE, which keeps its space.
        view.visibility = (android.view.View.GONE)
    }
}
