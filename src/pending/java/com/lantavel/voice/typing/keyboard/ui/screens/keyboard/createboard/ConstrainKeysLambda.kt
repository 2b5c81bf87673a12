package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import app.core.t_2
import app.model.a_2
import x0.d_2

/*
 * LambdaClass: ConstrainKeysLambda
 * Interfaces: Function1<ConstrainScope, Unit>
 */
internal object ConstrainKeysLambda : (d_2) -> Unit {
    /**
     * Each link passes 0f and 6 alike.
     */
    override fun invoke(constrainScope: d_2) {
        val references = constrainScope.c

        // Link each edge of the scope to its counterpart in references.
        t_2.p(constrainScope.e, references.d, 0f, 6)
        a_2.x(constrainScope.d, references.c, 0f, 6)
        a_2.x(constrainScope.f, references.e, 0f, 6)

        // The fourth edge goes through addAndBindItem with "spread", and its result goes to
        // addLayerAndCreate with "parent".
        addLayerAndCreate(
            constrainScope,
            addAndBindItem(constrainScope.g, references.f, 0f, 6, "spread"),
            "parent",
        )
    }
}
