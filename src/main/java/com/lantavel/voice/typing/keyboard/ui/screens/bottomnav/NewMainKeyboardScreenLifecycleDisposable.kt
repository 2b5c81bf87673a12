/*
 * Removes the given observer from the owner's lifecycle when the disposable effect is disposed, so
 * it stops getting lifecycle events once the effect leaves composition.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class `NewMainKeyboardScreenKt$NewMainKeyboardScreen$5$invoke$$inlined$onDispose$1`(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }
}
