package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

/**
 * Clears the back stack up to and including Home before Home is opened again.
 */
internal class PreviewThemeScreen4_1_2_2_1_1_1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            NavScreens.Home.route,
            PreviewThemeScreen4_1_2_2_1_1_1_1()
        )
    }
}
