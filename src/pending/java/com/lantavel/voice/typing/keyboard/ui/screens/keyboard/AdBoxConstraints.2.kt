package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block for the content below the ad box, spanning the parent's start to end and reaching its bottom.
 */
class AdBoxConstraints(private val adBox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Unlike the other edges, this one anchors to adBox instead of the parent scope, so this
        // content follows the ad box's position.
        scope.top.linkTo(adBox.bottom)

        val c = scope.parent

        scope.start.linkTo(c.start)
        scope.end.linkTo(c.end)
        // Bottom linked to the parent's bottom
        addAndBindItem(scope, addLayerAndCreate(scope.bottom, parent.bottom, 0.dp, 6, "spread"), "parent")
    }
}
