/*
 * Serves as a semantics block that stores a Measurer2 and sets it as the receiver's
 * designInfoProvider whenever it is invoked. The Suppress entries allow access to internal
 * constraintlayout members.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package dev.garroren.florisboard.ime.uithememode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Passes the receiver and the stored measurer to designInfoProvider.
 */
class ThemeConstraintSemanticsAction(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
