/*
 * Cleanup returned from a DisposableEffect. When the effect leaves composition, it marks speech as
 * stopped in the shared state and removes the lifecycle observer that
 * PhotoTranslatorLifecycleEffect registered.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val isSpeakingState: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose(): Unit {
        isSpeakingState.value = false
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }
}
