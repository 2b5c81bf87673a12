/*
 * Copies the current hasChanges value into showButton once per call; later changes reach
 * showButton only if invoke runs again.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ButtonVisibilitySync(
    private val hasChanges: State<Boolean>,
    private val showButton: MutableState<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        showButton.value = hasChanges.value
    }
}
