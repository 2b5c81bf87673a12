package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Links top, start and end to the parent
internal   val KeyboardBgItemPreviewThemeVariationThreeConstraint1: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 0.dp)
    start.linkTo(parent.start, margin = 0.dp)
    end.linkTo(parent.end, margin = 0.dp)
}
