package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.FlorisImeService

/**
 * Hides the keyboard UI and pops up to and including Home, so only the new Home entry remains.
 */
internal object HomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        FlorisImeService.hideUi()
        navigate.popUpTo(NavScreens.Home.route, PopUpToInclusive)
    }
}
