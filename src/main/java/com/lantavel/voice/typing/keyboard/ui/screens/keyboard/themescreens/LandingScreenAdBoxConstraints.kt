/*
 * Builds the constraint block for an element pinned to the top, start and end of its parent, whose
 * bottom is tied to the given ad box's top through the ads helpers.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.lantavel.voice.typing.keyboard.ads.addAndBindItem
import com.lantavel.voice.typing.keyboard.ads.addLayerAndCreate

/**
 * 10.dp.value passes the raw float 10f, not a density-converted pixel amount.
 */
fun landingAdBoxConstraints(adBox: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        addAndBindItem(
            this,
            addLayerAndCreate(bottom, adBox.top, 10.dp.value, 4, "spread"),
            "parent"
        )
    }
