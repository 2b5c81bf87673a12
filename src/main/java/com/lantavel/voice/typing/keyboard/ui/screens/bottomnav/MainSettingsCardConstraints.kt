/*
 * Pins a card to the parent's start, top and end edges. Its bottom is left unlinked, so the card's
 * height follows its content.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

internal object MainSettingsCardConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        val parent = parent
        start.linkTo(anchor = parent.start)
        top.linkTo(anchor = parent.top)
        end.linkTo(anchor = parent.end)
    }
}
