/*
 * Constraint block that puts an element directly below the ad box, with its start and end linked
 * to the parent's edges so it sits centred horizontally. Its bottom link is built by helpers from
 * the element's bottom, the parent's bottom and the fixed arguments, then bound back to the scope.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class TranslatorLanguageAdBoxConstraints(private val adBox: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(adBox.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        addAndBindItem(
            constrainAs,
            addLayerAndCreate(constrainAs.bottom, constrainAs.parent.bottom, 0f, 6, "spread"),
            "parent"
        )
    }
}
