/*
 * One-argument semantics block that stores the measurer it was built with as the node's
 * designInfoProvider semantics property.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import kotlin.jvm.internal.Lambda

import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Holds no state beyond the measurer, so every invocation writes the same provider.
 */
class MainTranslatorConstraintSemantics(
    private val measurer: Measurer2
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates semantics to designInfoProvider, passing the measurer this lambda was built with.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
