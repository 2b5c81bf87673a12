/*
 * Builds a constrainAs block that places a composable 12 dp under the given ad box. It spans the
 * parent horizontally and reaches down to the parent's bottom.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.applyDimension
import com.lantavel.voice.typing.keyboard.ads.linkAnchor

class TextTranslatorScreenConstrainBelowAd(
    private val adBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The 12 dp margin leaves a gap between the ad's bottom edge and this content's top.
            top.linkTo(adBox.bottom, 12.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Links the bottom to the parent and applies the "spread" / "parent" dimensions
            applyDimension(this, linkAnchor(bottom, parent.bottom, 0f, 6, "spread"), "parent")
        }
    }
}
