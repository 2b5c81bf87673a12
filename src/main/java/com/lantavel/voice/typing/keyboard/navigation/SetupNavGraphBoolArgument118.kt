/*
 * Configures a navigation argument as a boolean, so the destination reads false whenever the route
 * leaves this argument out.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Boolean nav argument builder, defaulting to false
 */
internal object SetupNavGraphBoolArgument118 : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
        navArgument.defaultValue = false
    }
}
