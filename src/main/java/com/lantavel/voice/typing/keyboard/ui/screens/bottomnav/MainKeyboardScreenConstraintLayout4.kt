/*
 * Semantics block that sets the given measurer as the node's designInfoProvider, so the layout's
 * design information is exposed through that property.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Holds one measurer for its whole lifetime and assigns that same instance on every invocation.
 */
class MainKeyboardScreenConstraintLayout4(val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Semantics for this node come only from designInfoProvider with this measurer.
        receiver.designInfoProvider = measurer
    }
}
