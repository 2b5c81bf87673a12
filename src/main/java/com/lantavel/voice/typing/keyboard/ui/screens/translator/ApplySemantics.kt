/*
 * Wraps a Measurer2 as a function usable as a semantics block; each call assigns that measurer as
 * the receiver's designInfoProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class ApplySemantics(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Holds no other state, so repeated calls just set the same value again.
     */
    override operator fun invoke(it: SemanticsPropertyReceiver) {
        it.designInfoProvider = measurer
    }
}
