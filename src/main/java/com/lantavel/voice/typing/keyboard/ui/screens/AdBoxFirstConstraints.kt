/*
 * Constraint block for a ConstraintLayout child in Compose. It places adView 10.dp below the adBox
 * reference and pins its start and end to the parent's. It then passes adView's bottom and the
 * parent's bottom anchors to addLayerAndCreate, and hands the result to addAndBindItem with
 * "spread".
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class AdBoxFirstConstraints(
    private val adBox: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    public override operator fun invoke(adView: ConstrainScope) {
        // Anchor adView's top below adBox's bottom
        adView.top.linkTo(adBox.bottom, 10.dp)
        // Horizontally match parent
        adView.start.linkTo(adView.parent.start)
        adView.end.linkTo(adView.parent.end)
        addAndBindItem(adView, addLayerAndCreate(adView.bottom, adView.parent.bottom, 0f, 6, "spread"), "spread")
    }
}
