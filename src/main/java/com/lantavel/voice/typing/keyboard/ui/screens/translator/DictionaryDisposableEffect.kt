/*
 * Cleanup result that the dictionary screen's DisposableEffect returns. When the effect leaves
 * composition or its keys change, dispose closes both permission dialogs, clears the view model's
 * word data and detaches the lifecycle observer.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel

internal class DictionaryDisposableEffect(
    private val dictionaryViewModel: DictionaryViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val showRequestDialog: MutableState<Boolean>,
    private val showRationaleDialog: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        showRequestDialog.value = false
        showRationaleDialog.value = false
        dictionaryViewModel.resetWordData()
        // The observer passed in must be the same instance that was added. Otherwise the owner
        // would keep it and keep calling it after this effect is gone.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
