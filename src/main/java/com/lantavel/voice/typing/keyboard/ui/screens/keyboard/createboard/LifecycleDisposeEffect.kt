/*
 * Cleanup returned from a DisposableEffect: when the effect leaves composition or restarts, it
 * resets both dialog flags and detaches the observer from the owner's lifecycle.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposeEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val showRequestDialog: MutableState<Boolean>,
    private val showRationaleDialog: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose(): Unit {
        showRequestDialog.value = false
        showRationaleDialog.value = false
        // Without this removal, the observer would keep receiving lifecycle events after the
        // composable is gone.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
