/*
 * Provides the cleanup object that a splash DisposableEffect returns, which undoes the effect's
 * lifecycle registration.
 */
package com.lantavel.voice.typing.keyboard.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import com.lantavel.voice.typing.keyboard.MyApplication

class SplashLifecycleDisposable(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Clears the application-wide splash flag first and then detaches the observer, so the
        // observer gets no further lifecycle events.
        MyApplication.showSplashFragment = false
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }
}
