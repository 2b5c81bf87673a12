/*
 * Navigation options that pop everything up to and including the root graph entry before
 * navigating.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavigationRouteKt

internal val NavigateHomeClearStack: NavOptionsBuilder.() -> Unit = {
    popUpTo(NavigationRouteKt.ROOT_GRAPH_ROUTE, PopUpToInclusiveHome)
}
