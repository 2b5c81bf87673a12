package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element to the parent's bottom edge and stretches it between the parent's start and
 * end.
 */
internal object ConstrainScopeLinker : @ExtensionFunctionType Function1<ConstrainScope, Unit> {
    override fun invoke(
        scope: ConstrainScope
    ) {
        val parent = scope.parent
        scope.bottom.linkTo(parent.bottom)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }
}
