/*
 * Acts as a (Boolean) -> Unit callback. When invoked, it hides the soft keyboard, raises isLoading
 * and takes the current input text. It translates that text on the IO dispatcher with the source
 * and target codes read at that moment, then writes the result back to the screen's states on the
 * main thread.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.neweditings.translate.LanguageTranslator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Translates the text read from the photo once the interstitial flow calls back.
 */
internal class PhotoTranslatorTranslateCallback(
    private val textTranslateModel: TextTranslateModel,
    private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val tempText: MutableState<String>,
    private val sourceLanguageCode: State<String>,
    private val targetLanguageCode: State<String>,
    private val currentIME: SoftwareKeyboardController?,
    private val translatedText: MutableState<String>
) : (Boolean) -> Unit {

    override fun invoke(isLoaded: Boolean) {
        currentIME?.hide()
        isLoading.value = true
        // The text is read once, when invoked, so edits made during the translation do not change
        // what is sent.
        val text = textTranslateModel.textToTranslate.text
        coroutineScope.launch(Dispatchers.IO) {
            // The language codes are read inside the coroutine, on IO, when the translation
            // starts.
            val result = LanguageTranslator.translate(text, sourceLanguageCode.value, targetLanguageCode.value)
            // Compose state is written back on Main, after the translation returns.
            withContext(Dispatchers.Main) {
                // tempText first: the screen clears the result while tempText differs from the input.
                tempText.value = text
                translatedText.value = result
                // Loading is cleared last, so the spinner never ends before the result is set.
                isLoading.value = false
            }
        }
    }
}
