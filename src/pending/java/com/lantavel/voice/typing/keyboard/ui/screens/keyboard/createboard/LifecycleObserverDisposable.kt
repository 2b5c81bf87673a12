package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.w_2
import androidx.lifecycle.y_2

class LifecycleObserverDisposable(
    private val lifecycle: y_2,
    private val lifecycleObserver: w_2
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition, handing back the observer this effect registered.
     */
    override fun dispose() {
        lifecycle.lifecycle.c(lifecycleObserver)
    }
}
