/*
 * Lets a no-argument long-press callback serve where a function of Offset is expected; the Offset
 * is ignored.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

internal class LongPressOffsetLambda(
    private val onLongPress: () -> Unit
) : Lambda<Unit>(1), Function1<Offset, Unit> {
    override fun invoke(offset: Offset) = onLongPress()
}
