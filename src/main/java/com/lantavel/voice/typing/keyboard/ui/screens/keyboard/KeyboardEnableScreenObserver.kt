/*
 * Adapts a plain function to a LiveData Observer, passing each emitted value to it unchanged.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class KeyboardEnableScreenObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    /**
     * Equality and hash use only the wrapped function, so two adapters around one function count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun onChanged(value: T) {
        this.function.invoke(value)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = this.function
}
