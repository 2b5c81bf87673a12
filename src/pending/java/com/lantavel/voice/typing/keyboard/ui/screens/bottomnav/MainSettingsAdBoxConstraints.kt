/*
 * Places a layout 5 dp below the ad box, centred between the parent's start and end edges. Its
 * bottom is tied to the parent's bottom through the addLayerAndCreate and addAndBindItem helpers.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

internal class MainSettingsAdBoxConstraints(
    private val adBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The ad box reference must belong to the same ConstraintLayout as this scope, or the
            // link cannot be resolved.
            top.linkTo(adBox.bottom, margin = 5.dp)
            val parent = parent
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            scope.addAndBindItem(bottom.addLayerAndCreate(parent.bottom, 0f, 6, "spread"), "parent")
        }
    }
}
