/*
 * Runs one translation as a suspend block. It reads the input, calls the translator with the
 * current language codes, then switches to the main thread to clear loading, publish the result
 * and scroll to the top. Last, it saves the translated input in the temp state, which
 * TranslateButtonClick compares with the field to choose between clearing and translating again.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import dev.garroren.florisboard.neweditings.translate.LanguageTranslator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TranslateTextCoroutine(
    private val textToTranslateDelegate: MutableState<TextFieldValue>,
    private val sourceLanguageCodeDelegate: State<String>,
    private val targetLanguageCodeDelegate: State<String>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val isLoadingDelegate: MutableState<Boolean>,
    private val translatedTextDelegate: MutableState<String>,
    private val scrollState: ScrollState,
    private val textToTranslateTempDelegate: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The input is read once, before the call; if the user edits the field while translation
        // runs, the temp saved below holds the older text, so the next button press translates
        // again instead of clearing.
        val input = textToTranslateDelegate.value.text
        val result = LanguageTranslator.translate(
            input,
            sourceLanguageCodeDelegate.value,
            targetLanguageCodeDelegate.value
        )
        // Publish the translation on the main thread
        withContext(Dispatchers.Main) {
            isLoadingDelegate.value = false
            translatedTextDelegate.value = result
            // The scroll animation suspends, so it is launched in the outer scope and the
            // main-thread block returns without waiting for it.
            coroutineScope.launch { scrollState.animateScrollTo(0) }
        }
        // Example: input "Hello" leaves temp as "Hello"; a later click with the field still
        // "Hello" and a non-empty result clears both fields.
        textToTranslateTempDelegate.value = input
    }
}
