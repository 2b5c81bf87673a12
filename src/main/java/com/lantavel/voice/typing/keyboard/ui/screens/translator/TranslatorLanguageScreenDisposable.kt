/*
 * Effect result that removes the given observer from the owner's lifecycle when the effect is
 * disposed, undoing the registration made by the effect.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class TranslatorLanguageScreenDisposable(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }
}
