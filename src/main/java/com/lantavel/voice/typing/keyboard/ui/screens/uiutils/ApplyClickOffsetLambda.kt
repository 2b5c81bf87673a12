/*
 * Wraps a no-argument callback as an Offset handler; each invoke discards the Offset and calls
 * onApplyClick.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

internal class ApplyClickOffsetLambda(
    private val onApplyClick: () -> Unit
) : Lambda<Unit>(1), Function1<Offset, Unit> {
    override fun invoke(offset: Offset) = onApplyClick()
}
