/*
 * Semantics block that sets the receiver's designInfoProvider to the shared measurer each time the
 * semantics are built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that forwards the receiver and the shared measurer to designInfoProvider.
 */
class DictionarySemanticsLambda(
    private val measurer: Measurer2,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The measurer assigned here is the same instance that measure and placement use.
        receiver.designInfoProvider = measurer
    }
}
