/*
 * Constraint rule that places an element 16dp below the ad box and centers it horizontally between
 * the parent's edges. It then passes the scope, the translation button's top, two 16dp margins,
 * the value 4 and "spread" to the ad layout helpers to add a further link.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class AdBoxTranslationButtonConstraints(
    private val adBox: ConstrainedLayoutReference,
    private val translationBtn: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        scope.top.linkTo(adBox.bottom, 16.dp)
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        // Stretch between the ad box and the translation button
        addAndBindItem(
            scope,
            addLayerAndCreate(scope.anchorLinker, translationBtn.top, 16.dp, 16.dp, 4, "spread"),
            "parent"
        )
    }
}
