/*
 * Sets inclusive so the popUpTo destination itself is popped as well.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.navigation.PopUpToBuilder

internal class PreviewThemeScreen4_1_2_2_1_1_1_1 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
