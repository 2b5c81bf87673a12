@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
// The inlined ConstraintLayout semantics work with the library's published internals.

package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.jvm.internal.Lambda

class NewSetThemeScreenSemantics(
    private val measurer: Measurer2
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Sets the measurer as the design info provider, so tools reading the semantics tree can query
     * its layout information.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
