package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavigationRouteKt

/**
 * Hides the soft keyboard first; clearing the whole back stack keeps navigate from leaving the
 * current screen beneath Home.
 */
internal fun NavigateHomeWithKeyboardHide(
    currentIME: SoftwareKeyboardController?
): NavOptionsBuilder.() -> Unit = {
    currentIME?.hide()
    popUpTo(NavigationRouteKt.ROOT_GRAPH_ROUTE, PopUpToInclusive)
}
