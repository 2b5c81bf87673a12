/*
 * Serves as the interstitial's close listener: when invoked, it puts the screen into loading and
 * starts the translation on the IO dispatcher. It passes every state holder through to
 * runTranslation, which later clears the loading flag on the main dispatcher.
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

internal class TranslateLoadingCallback(
    private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val textToTranslate: MutableState<TextFieldValue>,
    private val sourceLanguageCode: State<String>,
    private val targetLanguageCode: State<String>,
    private val context: Context,
    private val translatedText: MutableState<String>,
    private val scrollState: ScrollState,
    private val textToTranslateTemp: MutableState<String>
) : (Boolean) -> Unit {

    override fun invoke(isLoaded: Boolean) {
        // Set on the caller's thread before the launch, so the loading state shows at once rather
        // than after the coroutine is scheduled.
        isLoading.value = true

        coroutineScope.launch(Dispatchers.IO) {
            runTranslation(
                textToTranslate = textToTranslate,
                sourceLanguageCode = sourceLanguageCode,
                targetLanguageCode = targetLanguageCode,
                context = context,
                coroutineScope = coroutineScope,
                isLoading = isLoading,
                translatedText = translatedText,
                scrollState = scrollState,
                textToTranslateTemp = textToTranslateTemp
            )
        }
    }
}
