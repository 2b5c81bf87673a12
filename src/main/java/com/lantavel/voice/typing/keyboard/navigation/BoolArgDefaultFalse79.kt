/*
 * Configures a navigation argument as a boolean that takes the value false whenever the caller
 * leaves it out.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

internal object BoolArgDefaultFalse79 : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(it: NavArgumentBuilder) {
        it.type = NavType.BoolType
        it.defaultValue = false
    }
}
