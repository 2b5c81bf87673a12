/*
 * Snapshots the layout scope's container as a RawConstraintSet on every invocation. While either
 * state is null, the snapshot seeds both start and end; once both are set, later snapshots go to
 * the channel instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.RawConstraintSet

class KeyboardBgItemPreviewThemeVariationThreeConstraintLayoutLambda (
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>,
) {
     operator fun invoke() {
        // The container is cloned so that later changes to the scope do not alter this snapshot.
        val sta = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = sta
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot accept the set, this snapshot is
            // dropped.
            channel.trySend(sta)
        }
    }
}
