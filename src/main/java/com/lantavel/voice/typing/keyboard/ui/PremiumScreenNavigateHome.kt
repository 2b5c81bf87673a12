/*
 * Navigation option that pops the back stack up to and including the home route, so the navigation
 * target replaces any existing home entry.
 */
package com.lantavel.voice.typing.keyboard.ui

import androidx.navigation.NavOptionsBuilder
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal object PremiumScreenNavigateHome : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(NavScreens.Home.route) {
            inclusive = true
        }
    }
}
