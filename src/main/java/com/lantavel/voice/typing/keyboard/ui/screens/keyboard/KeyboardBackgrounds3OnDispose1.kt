/*
 * DisposableEffect cleanup: when the effect leaves composition or its keys change, both dialog
 * flags are reset to false so they are not shown again on return, and the observer is detached so
 * the lifecycle stops calling it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardBackgrounds3OnDispose1(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val showRequestDialog: MutableState<Boolean>,
    private val showRationaleDialog: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        this.showRequestDialog.value = false
        this.showRationaleDialog.value = false
        this.lifecycle.lifecycle.removeObserver(this.lifecycleObserver)
    }
}
