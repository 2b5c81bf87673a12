/*
 * Applies a finished translation on the main dispatcher: it ends loading, then either reports a
 * failure or publishes the text and scrolls to it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun applyTranslationResult(
    context: Context,
    translatedString: String,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    translatedText: MutableState<String>,
    scrollState: ScrollState
) {
    // Cleared first, so loading ends on both the failure and the success path.
    isLoading.value = false

    if (translatedString.isEmpty()) {
        Toast.makeText(
            context,
            R.string.unable_to_translate,
            Toast.LENGTH_SHORT
        ).show()
    } else {
        translatedText.value = translatedString

        // Launched as a separate coroutine, so the caller does not wait out the scroll's delay and
        // animation.
        coroutineScope.launch(Dispatchers.Main) {
            scrollTranslationToEnd(scrollState)
        }
    }
}
