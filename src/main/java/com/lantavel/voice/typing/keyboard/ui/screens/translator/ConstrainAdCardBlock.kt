package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless, so this one shared instance can serve every constrainAs call.
 */
internal object ConstrainAdCardBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrain = constrainAs.parent
        // Link the card's anchors to the parent's anchors with the default margins
        constrainAs.bottom.linkTo(constrain.bottom)
        constrainAs.start.linkTo(constrain.start)
        constrainAs.end.linkTo(constrain.end)
    }
}
