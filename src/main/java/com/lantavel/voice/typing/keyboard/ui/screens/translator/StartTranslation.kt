/*
 * Starts one translation run. It raises the loading flag, then launches TranslateTextCoroutine on
 * the IO dispatcher and passes on every shared state that coroutine needs. TranslateButtonClick
 * builds this object and gives it to the interstitial helper as the callback to run. The coroutine
 * later clears the loading flag and fills in the result.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StartTranslation(
    private val textToTranslateDelegate: MutableState<TextFieldValue>,
    private val sourceLanguageCodeDelegate: State<String>,
    private val targetLanguageCodeDelegate: State<String>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val isLoadingDelegate: MutableState<Boolean>,
    private val translatedTextDelegate: MutableState<String>,
    private val scrollState: ScrollState,
    private val textToTranslateTempDelegate: MutableState<String>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Set before the launch so the UI shows loading at once; only TranslateTextCoroutine
        // resets it, on the main thread after the translator returns.
        isLoadingDelegate.value = true
        // launch returns at once, and the job belongs to the caller's scope, so cancelling that
        // scope also cancels the translation.
        coroutineScope.launch(
            Dispatchers.IO,
            block = TranslateTextCoroutine(
                textToTranslateDelegate,
                sourceLanguageCodeDelegate,
                targetLanguageCodeDelegate,
                context,
                coroutineScope,
                isLoadingDelegate,
                translatedTextDelegate,
                scrollState,
                textToTranslateTempDelegate
            )
        )
    }
}
