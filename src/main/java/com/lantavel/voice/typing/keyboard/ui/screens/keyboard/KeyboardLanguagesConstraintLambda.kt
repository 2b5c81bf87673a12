/*
 * Sets the given Measurer2 as the designInfoProvider of whatever semantics receiver it is invoked
 * on, as a one-argument function object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Arity 1 matches the single SemanticsPropertyReceiver argument, so an instance can be passed as a
 * semantics block. The same measurer is assigned on every call.
 */
class KeyboardLanguagesConstraintLambda(private val measurer: Measurer2) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Attaches the measurer to the semantics receiver
        receiver.designInfoProvider = measurer
    }
}
