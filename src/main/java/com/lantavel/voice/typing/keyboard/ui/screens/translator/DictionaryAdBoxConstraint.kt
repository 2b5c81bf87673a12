/*
 * Constraint block for a layout item placed directly under the ad box reference and stretched
 * between the parent's start and end. Its bottom edge and the parent's bottom go to the ads
 * helpers, which then bind the result to this scope.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class DictionaryAdBoxConstraint(
    private val adBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Linking to the ad box's bottom, not the parent's top, keeps this item below the ad
            // whatever the ad's height turns out to be.
            top.linkTo(adBox.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            addAndBindItem(
                this,
                addLayerAndCreate(bottom, parent.bottom, 0f, 6, "spread"),
                "parent"
            )
        }
    }
}
