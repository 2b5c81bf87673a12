/*
 * Links all four edges of a composable to its parent's matching edges, so with no divider it spans
 * the whole parent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.ConstrainScope

internal object NoDividerConstraint: (ConstrainScope) -> Unit {
    override fun invoke(setupConstraints: ConstrainScope) {
        val parent = setupConstraints.parent
        setupConstraints.top.linkTo(parent.top)
        setupConstraints.bottom.linkTo(parent.bottom)
        setupConstraints.start.linkTo(parent.start)
        setupConstraints.end.linkTo(parent.end)
    }
}
