package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

/**
 * Hides the soft keyboard first; popping Home inclusive keeps navigate from stacking a second
 * Home.
 */
internal fun NavigateHomeWithKeyboardHide(
    currentIME: SoftwareKeyboardController?
): NavOptionsBuilder.() -> Unit = {
    currentIME?.hide()
    popUpTo(NavScreens.Home.route, PopUpToInclusive)
}
