/*
 * Constrains an element to sit 10dp below adBox and span the parent horizontally. Its height comes
 * from the addLayerAndCreate helper, which is given this element's bottom anchor, the parent's
 * bottom and a spread style.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class MainTranslatorScreenConstrainAdBox(
    private val adBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(adBox.bottom, 10.dp)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        constrainScope.height = addLayerAndCreate(constrainScope.bottom, parent.bottom, 0.0f, 6, "spread")
    }
}
