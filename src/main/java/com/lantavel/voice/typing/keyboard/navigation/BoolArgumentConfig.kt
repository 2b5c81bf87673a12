/*
 * Configures a navigation argument as a boolean, which falls back to false when the route does not
 * supply it.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

internal object BoolArgumentConfig : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(it: NavArgumentBuilder) {
        it.type = NavType.BoolType
        it.defaultValue = false
    }
}
