/*
 * Sets up a navigation argument as an integer that takes the value 11111 when the route does not
 * supply one.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SetupNavGraph17 : (@JvmSuppressWildcards NavArgumentBuilder) -> Unit {
    override fun invoke(builder: @JvmSuppressWildcards NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = 11111
    }
}
