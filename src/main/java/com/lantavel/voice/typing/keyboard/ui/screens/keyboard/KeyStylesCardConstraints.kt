package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// region Card Constraints Lambda
val KeyStylesCardConstraints: (ConstrainScope) -> Unit = { cardRef ->
    // Place card at the top of the parent with a 10.dp margin
    cardRef.top.linkTo(cardRef.parent.top, margin = 10.dp)
    cardRef.start.linkTo(cardRef.parent.start)
    cardRef.end.linkTo(cardRef.parent.end)
}
// endregion
