/*
 * Declares a navigation argument as a Boolean that falls back to true when the route leaves it
 * out.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val SetupNavGraphBoolArgTrue: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = true
}
