/*
 * Builds the ConstraintLayout rules for the translation ad box, pinning it to the parent's top,
 * start and end, then passing its bottom edge, adBox.top and 10.dp margins to the layer helpers
 * under "parent".
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal fun translationAdBoxConstraints(adBox: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    this.addAndBindItem(addLayerAndCreate(bottom, adBox.top, 10.dp, 10.dp, 4, "spread"), "parent")
}
