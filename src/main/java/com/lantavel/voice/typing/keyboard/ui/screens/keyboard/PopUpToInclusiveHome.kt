package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.PopUpToBuilder

/**
 * Same as PopUpToInclusive: the root graph entry itself is popped too.
 */
internal val PopUpToInclusiveHome: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
