/*
 * Runs one translation of the current input and publishes the result to Compose state. The
 * translator call runs in the caller's context, and only the state updates switch to the main
 * thread. The loading flag is cleared in every case. An empty result shows a network error toast,
 * while a non-empty one is stored and then scrolled into view. Last, the input text is copied into
 * the temp state whether or not the translation succeeded.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.LanguageTranslator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun translateText(
    textToTranslateDelegate: MutableState<TextFieldValue>,
    sourceLanguageCodeDelegate: State<String>,
    targetLanguageCodeDelegate: State<String>,
    context: Context,
    coroutineScope: CoroutineScope,
    isLoadingDelegate: MutableState<Boolean>,
    translatedTextDelegate: MutableState<String>,
    scrollState: ScrollState,
    textToTranslateTempDelegate: MutableState<String>,
) {
    val translatedString = LanguageTranslator.translate(
        textToTranslate(textToTranslateDelegate).text,
        sourceLanguageCode(sourceLanguageCodeDelegate),
        targetLanguageCode(targetLanguageCodeDelegate)
    )
    withContext(Dispatchers.Main) {
        setIsLoading(isLoadingDelegate, false)
        // An empty string is the failure signal, and the earlier translated text is left
        // unchanged.
        if (translatedString == "") {
            Toast.makeText(context, R.string.translate_internet_error, Toast.LENGTH_SHORT).show()
        } else {
            setTranslatedText(translatedTextDelegate, translatedString.toString())
            // Launched separately so the main-thread block returns without waiting for the delay
            // and the animation.
            coroutineScope.launch(Dispatchers.Main) {
                // Give the layout time to grow before scrolling to the end of the result
                delay(300)
                // Read after the delay so the maximum reflects the content with the new text laid
                // out.
                val maxScroll = scrollState.maxValue
                scrollState.animateScrollTo(
                    maxScroll,
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioNoBouncy,
                        stiffness = Spring.StiffnessVeryLow
                    )
                )
            }
        }
    }
    // This also runs after a failed translation, so the temp state always holds the last input
    // that was sent.
    setTextToTranslateTemp(
        textToTranslateTempDelegate,
        textToTranslate(textToTranslateDelegate).text
    )
}
