/*
 * Attaches a Measurer2 to a semantics receiver, as a one-argument lambda meant for a semantics
 * block.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import constraint.ConstraintSemanticsKt
import kotlin.jvm.internal.Lambda

class ConstraintLayoutInlined4(
    private val measurer: Measurer2,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every semantics pass receives the same measurer, the one captured at construction.
        ConstraintSemanticsKt.setMeasurer(receiver, measurer)
    }
}
