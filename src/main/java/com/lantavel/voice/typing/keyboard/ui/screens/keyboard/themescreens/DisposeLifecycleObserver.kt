/*
 * A DisposableEffect result that removes the given observer from the owner's lifecycle when the
 * effect leaves composition or restarts, so the observer stops receiving events.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DisposeLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
