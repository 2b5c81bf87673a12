package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.PopUpToBuilder

/**
 * Inclusive pops the target destination itself, not only entries above it.
 */
internal val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
