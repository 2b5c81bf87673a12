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
 * Voice typing in the keyboard: the platform's speech recognizer listens in the typing language
 * and what it hears is typed into the editor. The voice row shows instead of the smart bar while
 * it listens (prefs.keyboard.isListening). Without the microphone permission the permission
 * screen opens instead. The recognizer is shared, since the voice row makes a new manager on each
 * recomposition.
 */
class SpeechManager(private val context: Context) {
    private val prefs by florisPreferenceModel()
    private val keyboardManager by context.keyboardManager()

    fun startListening() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequestActivity.start(context)
            return
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) return
        stopListening()
        val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                if (!text.isNullOrEmpty()) keyboardManager.inputConnection()?.commitText("$text ", 1)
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
        active = recognizer
        prefs.keyboard.isListening.set(true)
        recognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, keyboardManager.activeState.locale.toLanguageTag())
        )
    }

    fun stopListening() {
        active?.let {
            it.stopListening()
            it.destroy()
        }
        active = null
        prefs.keyboard.isListening.set(false)
    }

    private companion object {
        var active: SpeechRecognizer? = null
    }
}
