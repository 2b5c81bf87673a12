/*
 * Sets the measurer as the design-info provider in a node's semantics, so the layout's constraint
 * data is exposed through that node.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Hands the receiver and measurer to designInfoProvider; remembered per measurer.
 */
class InlinedConstraintSemantics(
    private val measurer: Measurer2,
): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Each semantics build assigns the same measurer again.
        receiver.designInfoProvider = measurer
    }

}
