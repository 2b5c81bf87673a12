/*
 * Argument setup for a navigation route: declares a Long argument that defaults to 0L when
 * omitted.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SetupNavGraph1_91 : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.LongType
        navArgument.defaultValue = 0L
    }
}
