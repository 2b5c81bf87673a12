package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavigationRouteKt
import dev.garroren.florisboard.FlorisImeService

/**
 * Hides the keyboard UI and clears the whole back stack, so only the new Home entry remains.
 */
internal object HomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        FlorisImeService.hideUi()
        navigate.popUpTo(NavigationRouteKt.ROOT_GRAPH_ROUTE, PopUpToInclusive)
    }
}
