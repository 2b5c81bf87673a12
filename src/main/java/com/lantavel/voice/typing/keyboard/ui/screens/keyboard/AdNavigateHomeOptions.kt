/*
 * Home-navigation options that pop the back stack up to and including the root graph route.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.navigation.NavOptionsBuilder

import com.lantavel.voice.typing.keyboard.navigation.NavigationRouteKt

internal val AdNavigateHomeOptions: (NavOptionsBuilder.() -> Unit) = {
    popUpTo(NavigationRouteKt.ROOT_GRAPH_ROUTE, AdPopUpToInclusive)
}
