/*
 * Constraint block that links a child's start, end and bottom to its parent. The child is centred
 * horizontally and rests on the parent's bottom edge, and its top is left free.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.constraintlayout.compose.ConstrainScope

internal val SettingsCardConstraints: Function1<ConstrainScope, Unit> =
    { constraintScope ->
        val constrainedLayoutReference = constraintScope.parent
        constraintScope.start.linkTo(constrainedLayoutReference.start)
        constraintScope.end.linkTo(constrainedLayoutReference.end)
        constraintScope.bottom.linkTo(constrainedLayoutReference.bottom)
    }
