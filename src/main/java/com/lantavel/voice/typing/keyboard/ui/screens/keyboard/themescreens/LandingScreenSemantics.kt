/*
 * A semantics block, usable wherever a SemanticsPropertyReceiver lambda is expected. It publishes
 * a ConstraintLayout measurer as the design-info provider of the node it is applied to.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class LandingScreenSemantics(
    private val measurer: Measurer2
): Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
            // Delegates wholly to designInfoProvider with the measurer; nothing else is set here.
            receiver.designInfoProvider = measurer
    }

}
