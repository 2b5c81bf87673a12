/*
 * Marks a popUpTo as inclusive, so the target destination itself is popped too.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.PopUpToBuilder

internal val AdPopUpToInclusive: (PopUpToBuilder.() -> Unit) = {
    inclusive = true
}
