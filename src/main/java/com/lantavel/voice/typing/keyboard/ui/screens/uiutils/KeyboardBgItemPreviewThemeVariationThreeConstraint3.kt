package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Links start, end and bottom to the parent
internal   val KeyboardBgItemPreviewThemeVariationThreeConstraint3: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, margin = 0.dp)
    end.linkTo(parent.end, margin = 0.dp)
    bottom.linkTo(parent.bottom, margin = 0.dp)
}
