/*
 * Supplies a semantics block that publishes a ConstraintLayout's Measurer2 as the node's design
 * info, so tooling reading semantics can reach the measurer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Forwards each receiver with the held measurer to designInfoProvider.
 */
internal class ConstraintLayoutSemanticsAction(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        // Every call assigns the measurer fixed at construction and writes nothing else to the
        // receiver.
        properties.designInfoProvider = measurer
    }
}
