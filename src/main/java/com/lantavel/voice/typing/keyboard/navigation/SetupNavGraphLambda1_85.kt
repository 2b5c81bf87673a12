/*
 * Declares a navigation argument as a Boolean that falls back to false when the route leaves it
 * out.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SetupNavGraphLambda1_85 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        // Both settings apply only to the argument this builder is created for.
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }
}
