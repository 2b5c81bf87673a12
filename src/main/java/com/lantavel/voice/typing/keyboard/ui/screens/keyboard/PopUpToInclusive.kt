/*
 * Builder block setting popUpTo to inclusive, which removes the target destination itself.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.PopUpToBuilder

internal val PopUpToInclusive: (PopUpToBuilder.() -> Unit) = {
    inclusive = true
}
