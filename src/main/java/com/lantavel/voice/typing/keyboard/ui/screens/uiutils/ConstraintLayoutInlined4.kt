/*
 * Exposes the layout's Measurer2 through the designInfoProvider semantics property. As a
 * one-argument function over SemanticsPropertyReceiver, it fits a semantics block, and its only
 * action is to assign that one property.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutInlined4(
    val measurer: Measurer2
): Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * The semantics of the layout node are set by designInfoProvider with this measurer.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }

}
