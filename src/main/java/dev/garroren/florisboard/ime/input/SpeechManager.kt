package dev.garroren.florisboard.ime.input

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.core.content.ContextCompat
import dev.garroren.florisboard.PermissionRequestActivity
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.keyboardManager

/**
 * Voice typing of the keyboard. While `prefs.keyboard.isListening` is on (the voice row is shown),
 * a manager starts one recognition by Android's SpeechRecognizer, in the typing language, and the
 * recognised phrase is typed into the editor. Without the microphone permission it asks for it
 * through [PermissionRequestActivity] instead and closes the voice row. The session is shared by
 * all managers, so the row may build a new manager on each recomposition.
 */
class SpeechManager(context: Context) {
    private val context = context
    private val prefs by florisPreferenceModel()
    private val keyboardManager by context.keyboardManager()

    init {
        if (prefs.keyboard.isListening.get()) startListening()
    }

    fun startListening() {
        if (recognizer != null) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            prefs.keyboard.isListening.set(false)
            PermissionRequestActivity.start(context)
            return
        }
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = speechRecognizer
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                val phrase = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                if (!phrase.isNullOrBlank()) keyboardManager.inputConnection()?.commitText(phrase, 1)
                stopListening()
            }

            override fun onError(error: Int) = stopListening()
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, keyboardManager.subtypeLanguage)
        speechRecognizer.startListening(intent)
    }

    /** Ends the recognition, if one runs, and closes the voice row. */
    fun stopListening() {
        recognizer?.let {
            recognizer = null
            it.cancel()
            it.destroy()
        }
        prefs.keyboard.isListening.set(false)
    }

    private companion object {
        var recognizer: SpeechRecognizer? = null
    }
}
