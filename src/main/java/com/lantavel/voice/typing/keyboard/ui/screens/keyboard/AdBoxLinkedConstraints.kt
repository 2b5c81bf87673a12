/*
 * Constraint block for a ConstraintLayout child: its top sits 10 dp below the given ad box, and
 * its start and end pin to the parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

private class AdBoxLinkedConstraints(
    private val adBox: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(adBox.bottom, 10.dp)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // The child's bottom and the parent's bottom go through addLayerAndCreate, and the result
        // is bound back onto this scope.
        addAndBindItem(
            constrain,
            addLayerAndCreate(constrain.bottom, constrain.parent.bottom, 0f, 6, "spread"),
            "spread"
        )
    }
}
