/*
 * Disposes a lifecycle observer registration. It removes the given observer from the owner's
 * lifecycle, which pairs it with an earlier addObserver call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CustomThemesDisposeEffect(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
