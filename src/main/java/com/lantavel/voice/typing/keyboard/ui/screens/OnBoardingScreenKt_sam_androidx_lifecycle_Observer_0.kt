/*
 * Adapts a plain function into a lifecycle Observer, passing each onChanged value straight to the
 * wrapped function.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal  class OnBoardingScreenKt_sam_androidx_lifecycle_Observer_0(private val function: (value : Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value : Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {

        // Two adapters are equal when they wrap the same function, so a fresh wrapper of that
        // function matches an earlier one in equals-based lookups; hashCode follows the same
        // function.
        return (other is Observer<*>) && other is FunctionAdapter && functionDelegate == other.functionDelegate

    }
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    override fun getFunctionDelegate(): Function<*> = function
}
