package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a [Function1] &lt;subject> as an [Observer] with the same argument.
 * Equality is based on the wrapped function [functionDelegate]
 */
private class ObserverFunctionWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    /** Equality is based on the [functionDelegate] */
    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    /**
     * The hash comes from the same delegate as equals, so a new wrapper around the same function
     * matches one already stored.
     */
    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Returns the wrapped function itself. This is what equals compares between wrappers.
     */
    override fun getFunctionDelegate(): Function<*> = function
}
