/*
 * Constraint block for a ConstraintLayout child. It links top, start and end straight to the
 * parent, and routes the bottom edge through addLayerAndCreate and addAndBindItem. It is an object
 * because it holds no state, so one instance serves every call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal object NewMainKeyboardScreenConstrainAs :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.top.linkTo(parent.top)
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        // The bottom is the only edge not linked directly. Its anchor, the parent's bottom, 0f, 6
        // and "spread" go to addLayerAndCreate, and the result is passed on under the name
        // "parent".
        addAndBindItem(
            constrainScope,
            addLayerAndCreate(constrainScope.bottom, parent.bottom, 0f, 6, "spread"),
            "parent"
        )
    }
}
