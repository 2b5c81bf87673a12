package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import app.core.AnchorLinker
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import layout.EdgeConstrainer
import x0.d_2
import x0.e_2

/**
 * Constraint block for the content below the ad box, spanning the parent's start to end and reaching its bottom.
 */
class AdBoxConstraints(private val adBox: e_2) : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        // Unlike the other edges, this one anchors to adBox instead of the parent scope, so this
        // content follows the ad box's position.
        AnchorLinker.linkEdge(scope.e, adBox.f, 0.dp, 6)

        val c = scope.c

        EdgeConstrainer.constrainEdge(scope.d, c.c, 0.dp, 6)
        EdgeConstrainer.constrainEdge(scope.f, c.e, 0.dp, 6)
        // Bottom linked to the parent's bottom
        addAndBindItem(scope, addLayerAndCreate(scope.g, c.f, 0.dp, 6, "spread"), "parent")
    }
}
