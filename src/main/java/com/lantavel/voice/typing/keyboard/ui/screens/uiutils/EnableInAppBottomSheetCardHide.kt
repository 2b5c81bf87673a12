/*
 * Hides the given ad card by setting it to GONE, so it takes no layout space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import com.google.android.material.card.MaterialCardView

internal class EnableInAppBottomSheetCardHide(
    private val view: MaterialCardView,
) : () -> Unit {
    override fun invoke() {
        view.setVisibility(android.view.View.GONE)
    }
}
