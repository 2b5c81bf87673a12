/*
 * Sets up a navigation argument as a long that takes the value 11111L when the route does not
 * supply one.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SetupNavGraph18 : (@JvmSuppressWildcards NavArgumentBuilder) -> Unit {
    override fun invoke(builder: @JvmSuppressWildcards NavArgumentBuilder) {
        builder.type = NavType.LongType
        builder.defaultValue = 11111L
    }
}
