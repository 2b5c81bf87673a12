package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavigationRouteKt
import kotlin.jvm.internal.Lambda

class HomeNavigationOptions(
    private val currentIME: SoftwareKeyboardController?
) : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder): Unit {
        // Hides the keyboard before the navigation options are applied.
        currentIME?.hide()
        // The whole back stack is cleared before Home is pushed, so only one Home entry remains.
        navOptions.popUpTo(NavigationRouteKt.ROOT_GRAPH_ROUTE, PopUpToInclusive)
    }
}
