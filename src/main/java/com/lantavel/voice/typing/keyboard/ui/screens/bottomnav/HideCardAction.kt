/*
 * Callback hiding the card with visibility 8 (View.GONE); NativeAdLoader passes it to the native
 * ad load call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import com.google.android.material.card.MaterialCardView

internal class HideCardAction(
    private val view: MaterialCardView
) : Function0<Unit> {
    override fun invoke() {
        view.setVisibility(8)
    }
}
