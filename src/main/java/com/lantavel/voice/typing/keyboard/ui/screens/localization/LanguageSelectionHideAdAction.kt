/*
 * Callback that hides the ad card with View.GONE, which also frees the space it took in layout.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.view.View
import com.google.android.material.card.MaterialCardView

class LanguageSelectionHideAdAction(
    val view: MaterialCardView
) : Function0<Unit> {
    override fun invoke() {
        view.visibility = View.GONE
    }

}
