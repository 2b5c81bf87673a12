/*
 * Declares a navigation argument as a boolean whose default is false; it is applied to a
 * NavArgumentBuilder when the argument is declared.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

// Boolean navigation argument that defaults to false.
internal object SetupNavBoolArgument : Lambda<Unit>(1), (NavArgumentBuilder) -> Unit {

    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.BoolType
        // Because a default is set, a route that leaves this argument out still resolves and reads
        // false.
        argument.defaultValue = false
    }
}
