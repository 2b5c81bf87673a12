/*
 * Sets the ad card's visibility to a fixed value; LandingScreenAdLoader hands this action to the
 * ad load call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import com.google.android.material.card.MaterialCardView

internal class LandingScreenHideAction(
    private val view: MaterialCardView,
) : Function0<Unit> {
    public override operator fun invoke() {
        view.visibility = 8
    }
}
