package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavOptionsBuilder

import com.lantavel.voice.typing.keyboard.navigation.NavScreens

/**
 * Pops any existing Home entry as well, so Home isn't stacked twice.
 */
internal val NavigateHomeOptions: (NavOptionsBuilder.() -> Unit) = {
    popUpTo(NavScreens.Home.route, PopUpToInclusive)
}
