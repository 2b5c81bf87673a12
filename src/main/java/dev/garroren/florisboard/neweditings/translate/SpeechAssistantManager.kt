/*
 * Speaks text aloud through Android's TextToSpeech engine, which each instance creates in its init
 * block and marks ready only when the engine's init callback reports success. The companion object
 * keeps one shared instance. textToSpeakFun swaps one language string for another, sets the locale
 * and speech rate, splits the text into 200-character pieces and speaks them one after another,
 * with each utterance's completion starting the next. stopSpeech halts current speech, and
 * shutdownTTS releases the engine and clears the shared instance so getInstance builds a new one.
 */
package dev.garroren.florisboard.neweditings.translate

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import androidx.annotation.Keep

import dev.garroren.florisboard.R
import dev.garroren.florisboard.lib.android.showShortToast

import java.util.Locale
import java.util.UUID

@Keep
class SpeechAssistantManager(
    var appContext: Context?
) {
    private var isInitialized = false
    private var ttsEngine: TextToSpeech? = null

    companion object {
        var instance: SpeechAssistantManager? = null

        /**
         * The context from the first call is kept, and later contexts are ignored until
         * shutdownTTS resets instance.
         */
        fun getInstance(context: Context): SpeechAssistantManager? {
            if (instance == null) {
                instance = SpeechAssistantManager(context)
            }
            return instance
        }
    }

    init {
        initializeTextToSpeech()
    }

    fun textToSpeakFun(
        language: String,
        textString: String?,
        context: Context,
        onStartSpeaking: () -> Unit,
        onFinishedSpeaking: () -> Unit
    ) {
        var selectedLanguage = language
        appContext?.let {
            if (selectedLanguage.equals(it.getString(R.string.yue_hant_hk), ignoreCase = true)) {
                selectedLanguage = appContext!!.getString(R.string.zh)
            }
            val tts = ttsEngine
            // Calls made before the init callback succeeds fall through to the toast, so a request
            // made right after construction is not spoken.
            if (tts != null && isInitialized) {
                if (tts.isSpeaking) {
                    ttsEngine!!.stop()
                }
                val locale = Locale(selectedLanguage)

                // Set the language and speed of the TTS engine.
                ttsEngine?.setLanguage(locale)
                ttsEngine?.setSpeechRate(0.8f)

                // Speak only if the language is supported
                if (ttsEngine!!.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {
                    val maxUtteranceLength = 200
                    // For example, 450 characters give pieces of 200, 200 and 50. Null text is
                    // neither spoken nor answered with a toast, because the method still returns
                    // below.
                    val chunkedText: List<String>? = textString?.chunked(maxUtteranceLength)
                    if (chunkedText != null) {
                        val totalChunks = chunkedText.size
                        var currentChunk = 0

                        // Speaks one chunk and queues the next one once it is done
                        fun speakNextChunk() {
                            if (currentChunk < totalChunks) {
                                val textChunk = chunkedText[currentChunk]

                                val utteranceId = UUID.randomUUID().toString()
                                // QUEUE_FLUSH drops anything already queued, which does no harm
                                // here because each piece is queued only after the previous one's
                                // onDone.
                                ttsEngine!!.speak(textChunk, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
                                // This runs once per piece, not once per call.
                                onStartSpeaking.invoke()

                                ttsEngine!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                                    override fun onStart(utteranceId: String?) {
                                    }

                                    override fun onDone(utteranceId: String?) {
                                        currentChunk++
                                        speakNextChunk()
                                        // After the last piece, speakNextChunk does nothing, so
                                        // onFinishedSpeaking runs exactly once, after the final
                                        // onDone.
                                        if (currentChunk >= totalChunks) {
                                            onFinishedSpeaking.invoke()
                                        }
                                    }

                                    // An error ends the chain without calling onFinishedSpeaking.
                                    override fun onError(utteranceId: String?) {
                                    }
                                })
                            }
                        }

                        speakNextChunk()
                    }
                    return
                }
            }
            context.showShortToast(R.string.translate__language_not_supported)
        }
    }

    private fun initializeTextToSpeech() {
        // The engine is requested by package name. If construction throws, ttsEngine stays null
        // and every speak request shows the toast.
        try {
            // Initialize text-to-speech engine
            ttsEngine = TextToSpeech(appContext, TextToSpeech.OnInitListener { status ->
                if (appContext != null && status == TextToSpeech.SUCCESS) {
                    // Text-to-speech engine is initialized successfully
                    isInitialized = true

                    // Set the pitch
                    ttsEngine!!.setPitch(1.0f)
                }
            }, "com.google.android.tts")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shutdownTTS() {
        ttsEngine?.let {
            it.stop()
            ttsEngine!!.shutdown()
            instance = null
        }
    }

    fun stopSpeech() {
        // Before the engine reports success there is nothing to stop.
        if (isInitialized) {
            ttsEngine?.let {
                if (it.isSpeaking) {
                    it.stop()
                }
            }
        }
    }
}
