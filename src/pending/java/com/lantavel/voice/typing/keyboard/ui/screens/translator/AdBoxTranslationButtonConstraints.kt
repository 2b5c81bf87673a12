package com.lantavel.voice.typing.keyboard.ui.screens.translator

import app.core.AnchorLinker
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate
import constrain.ConstrainScope
import constrain.ConstrainedLayoutReference
import app.model.ConstraintHelper
import kotlin.jvm.internal.Lambda

/**
 * Sits 16dp below the ad box and spans the parent's full width.
 */
class AdBoxTranslationButtonConstraints(
    private val adBox: ConstrainedLayoutReference,
    private val translationBtn: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        // The same margin is used toward the translation button below.
        AnchorLinker.linkTo(scope.top, adBox.bottom, 16.dp, 4)
        val parent = scope.parent
        ConstraintHelper.linkHorizontal(scope.start, parent.start, 0.dp, 6)
        ConstraintHelper.linkHorizontal(scope.end, parent.end, 0.dp, 6)
        // Stretch between the ad box and the translation button
        addAndBindItem(
            scope,
            addLayerAndCreate(scope.anchorLinker, translationBtn.top, 16.dp, 4, "spread"),
            "parent"
        )
    }
}
