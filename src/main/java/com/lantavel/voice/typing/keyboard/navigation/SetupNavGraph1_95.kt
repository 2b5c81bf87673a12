/*
 * Argument setup for a navigation route: declares a Boolean argument that defaults to true when
 * omitted.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SetupNavGraph1_95 : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.defaultValue = true
    }
}
