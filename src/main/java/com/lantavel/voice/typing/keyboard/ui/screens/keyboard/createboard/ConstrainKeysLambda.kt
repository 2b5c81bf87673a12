package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import androidx.constraintlayout.compose.ConstrainScope

/*
 * LambdaClass: ConstrainKeysLambda
 * Interfaces: Function1<ConstrainScope, Unit>
 */
internal object ConstrainKeysLambda : (ConstrainScope) -> Unit {
    /**
     * Each link passes 0f and 6 alike.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val references = constrainScope.parent

        // Link each edge of the scope to its counterpart in references.
        constrainScope.top.linkTo(references.top)
        constrainScope.start.linkTo(references.start)
        constrainScope.end.linkTo(references.end)

        // The fourth edge goes through addLayerAndCreate with "spread", and its result goes to
        // addAndBindItem with "parent".
        addAndBindItem(
            constrainScope,
            addLayerAndCreate(constrainScope.bottom, references.bottom, 0f, 6, "spread"),
            "parent",
        )
    }
}
