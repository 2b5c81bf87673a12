/*
 * Pins the icon to the parent's top, end and bottom, so it sits vertically centered at the right
 * edge.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object CreateButtonVariationTwoIconPosition : Lambda<Unit>(1),
    kotlin.jvm.functions.Function1<ConstrainScope, Unit> {
        override fun invoke(it: ConstrainScope) = with(it) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
