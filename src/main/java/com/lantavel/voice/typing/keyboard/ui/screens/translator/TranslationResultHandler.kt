/*
 * Applies a finished translation to the UI state: loading is cleared in every case, an empty
 * result only shows a retry toast and leaves any earlier translation in place, and a non-empty
 * result replaces the text and scrolls to the end.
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

internal fun handleTranslationResult(
    translatedString: String,
    context: Context,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    translatedText: MutableState<String>,
    scrollState: ScrollState
) {
    isLoading.value = false
    if (translatedString == "") {
        Toast.makeText(
            context, R.string.result_not_found_try_again, Toast.LENGTH_SHORT
        ).show()
    } else {
        translatedText.value = translatedString
        // Launched on Main so the scroll runs on the UI thread, whichever thread delivered the
        // result.
        coroutineScope.launch(Dispatchers.Main) {
            scrollToEnd(scrollState)
        }
    }
}
