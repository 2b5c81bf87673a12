/*
 * Serves as the cleanup returned from a disposable effect. When the effect leaves composition or
 * restarts, it closes the request and rationale dialogs by setting their flags false. It then
 * detaches the observer from the owner's lifecycle, so the observer stops receiving events.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

class MainTranslatorScreenDisposable(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val showRequestDialog: MutableState<Boolean>,
    private val showRationaleDialog: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        showRequestDialog.value = false
        showRationaleDialog.value = false
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }
}
