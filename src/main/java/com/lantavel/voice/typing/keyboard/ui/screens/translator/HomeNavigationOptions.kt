package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import kotlin.jvm.internal.Lambda

class HomeNavigationOptions(
    private val currentIME: SoftwareKeyboardController?
) : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder): Unit {
        // Hides the keyboard before the navigation options are applied.
        currentIME?.hide()
        // Home is removed before it is pushed, so only one Home entry remains.
        navOptions.popUpTo(NavScreens.Home.route, PopUpToInclusive)
    }
}
