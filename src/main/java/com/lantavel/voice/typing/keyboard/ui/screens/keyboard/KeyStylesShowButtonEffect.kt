/*
 * Copies the current hasChanges value into showButton once, when run in a coroutine, so showButton
 * starts out matching the change flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class KeyStylesShowButtonEffect(
   private val hasChanges: State<Boolean>,
   private val showButton: MutableState<Boolean>
) {
   suspend fun CoroutineScope.invoke() {
      showButton.value = hasChanges.value
   }
}
