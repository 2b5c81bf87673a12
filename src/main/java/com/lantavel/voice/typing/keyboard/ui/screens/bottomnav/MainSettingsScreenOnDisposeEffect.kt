/*
 * Disposal result for the settings lifecycle effect: dispose removes the given observer from the
 * owner's lifecycle, so its analytics callbacks stop.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MainSettingsScreenOnDisposeEffect(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }
}
