/*
 * Constraint block for an item placed above the translation button. Its top and both sides link to
 * the parent, and its bottom is tied to the button's top through the ads helpers. Its vertical
 * extent therefore runs from the parent's top down to the button.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class TranslationButtonConstraints(private val translationBtn: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Linking both start and end to the parent keeps the item placed across the parent's
        // width.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Bottom sits 16dp above the translation button
        addAndBindItem(
            constrainScope,
            addLayerAndCreate(constrainScope.bottom, translationBtn.top, 16f, 4, "spread"),
            "parent",
        )
    }
}
