/*
 * Lets a DisposableEffect remove a lifecycle observer. dispose unregisters the given observer from
 * the owner's lifecycle, so its event callbacks stop.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }
}
