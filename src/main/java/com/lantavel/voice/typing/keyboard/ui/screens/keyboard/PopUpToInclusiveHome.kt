package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.PopUpToBuilder

/**
 * Same as PopUpToInclusive: the Home entry itself is popped too.
 */
internal val PopUpToInclusiveHome: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
