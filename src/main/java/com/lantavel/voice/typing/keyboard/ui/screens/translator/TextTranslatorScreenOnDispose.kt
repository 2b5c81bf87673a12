/*
 * Cleanup for the translator screen's DisposableEffect. When the effect leaves composition, it
 * resets both dialog flags and the speaking flag and detaches the lifecycle observer.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TextTranslatorScreenOnDispose(
    private val lifecycle: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val showRequestDialog: MutableState<Boolean>,
    private val showRationaleDialog: MutableState<Boolean>,
    private val isSpeaking: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        showRequestDialog.value = false
        showRationaleDialog.value = false
        isSpeaking.value = false
        // Removing the observer stops the owner's lifecycle from calling into a screen that has
        // left composition.
        lifecycle.lifecycle.removeObserver(lifecycleObserver)
    }

}
