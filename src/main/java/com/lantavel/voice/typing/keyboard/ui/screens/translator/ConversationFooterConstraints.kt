package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope

/** Spans the parent horizontally and sticks to its bottom edge. */
private object ConversationFooterConstraints : Function1<ConstrainScope, Unit> {

    /**
     * The top is left unconstrained, so the height follows the content while the element stays
     * pinned to the bottom.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }

}
