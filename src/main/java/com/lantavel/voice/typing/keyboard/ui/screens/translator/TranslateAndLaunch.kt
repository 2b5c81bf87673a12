/*
 * Starts a translation of the model's current text. On the calling thread it raises the loading
 * flag and copies the input into tempText. It then launches a job in the given scope that runs
 * LanguageTranslator.translate on the IO dispatcher with the current source and target language
 * codes. Results go back on the Main dispatcher, which clears loading, stores the translation as a
 * string and hides the keyboard. Because the job runs in the supplied scope, its lifetime follows
 * that scope.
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

internal class TranslateAndLaunch(
    private val textTranslateModel: TextTranslateModel,
    private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val tempText: MutableState<String>,
    private val sourceLanguageCode: State<String>,
    private val targetLanguageCode: State<String>,
    private val currentIME: SoftwareKeyboardController?,
    private val translatedText: MutableState<String>,
) : Function1<Boolean, Unit> {
    override fun invoke(hasAccessInternet: Boolean) {
        // Set before launching, so the loading indicator shows before any background work starts.
        isLoading.value = true
        tempText.value = textTranslateModel.textToTranslate.text
        coroutineScope
            .launch(Dispatchers.IO) {
                val translate =
                    LanguageTranslator.translate(
                        textTranslateModel.textToTranslate.text,
                        sourceLanguageCode.value,
                        targetLanguageCode.value,
                    )
                // Switches back to Main because Compose state writes and hiding the keyboard
                // belong on the UI thread.
                withContext(Dispatchers.Main) {
                    isLoading.value = false
                    translatedText.value = translate.toString()
                    // A null controller skips hiding through the safe call.
                    currentIME?.hide()
                }
            }
    }
}
