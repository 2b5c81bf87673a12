/*
 * Runs one translation request and passes the outcome to applyTranslationResult; an empty string
 * from the translator counts as a failure in every later step.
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
import kotlinx.coroutines.withContext

internal suspend fun runTranslation(
    textToTranslate: MutableState<TextFieldValue>,
    sourceLanguageCode: State<String>,
    targetLanguageCode: State<String>,
    context: Context,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    translatedText: MutableState<String>,
    scrollState: ScrollState,
    textToTranslateTemp: MutableState<String>
) {
    // Read once, so the text sent for translation and the text later stored in textToTranslateTemp
    // are the same, even if the field is edited while the request runs.
    val sourceText = textToTranslate.value.text
    val translatedString = LanguageTranslator.translate(
        sourceText,
        sourceLanguageCode.value,
        targetLanguageCode.value
    )

    // The state writes, the toast and the scroll launch go through the main dispatcher, because
    // the caller runs this function on the IO dispatcher.
    withContext(Dispatchers.Main) {
        applyTranslationResult(
            context = context,
            translatedString = translatedString,
            coroutineScope = coroutineScope,
            isLoading = isLoading,
            translatedText = translatedText,
            scrollState = scrollState
        )
    }

    // Recorded only for a result, so after a failure the next press retries instead of clearing.
    if (translatedString.isNotEmpty()) textToTranslateTemp.value = sourceText
}
