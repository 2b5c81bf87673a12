/*
 * Handles a tap on the translator mic by recording the current audio permission and then, when it
 * is granted and the network works, launching the system speech recognizer in the source language.
 * Each failed precondition leads to a different outcome: no permission raises the request dialog
 * flag, no network raises the internet dialog flag, and a missing recognizer shows a toast.
 * Recognized text is not read here; it arrives through the launcher's result callback.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

internal fun translateMicAction(
    context: Context,
    speechRecognizerLauncher: ActivityResultLauncher<Intent>,
    voicePermissionState: MutableIntState,
    sourceLanguageCode: State<String>,
    showAd: MutableState<Boolean>,
    showInternetDialog: MutableState<Boolean>,
    showRequestDialog: MutableState<Boolean>,
) {
    Analytics.logger.logEvent("text_translator_mic_clicked")
    Analytics.logger.trackEvent("text_translator_mic_clicked")

    // The permission result is written to shared state before it is tested, so the state holds the
    // latest check even when the tap is rejected.
    voicePermissionState.intValue = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

    // 0 is PackageManager.PERMISSION_GRANTED; any other result opens the request dialog instead.
    if (voicePermissionState.intValue == 0) {
        if (CheckNetwork.isNetworkWorking(context)) {

            val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode.value)
                putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.speak_something))
            }

            // The availability check and the ActivityNotFoundException catch end in the same
            // toast, covering a missing recognizer whether it is reported up front or only at
            // launch.
            try {
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    showAd.value = false
                    speechRecognizerLauncher.launch(speechRecognizerIntent)
                } else {
                    Toast.makeText(context, R.string.speech_recognition_is_not_available, Toast.LENGTH_SHORT).show()
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.speech_recognition_is_not_available, Toast.LENGTH_SHORT).show()
            }
        } else {
            showInternetDialog.value = true
        }
    } else {
        showRequestDialog.value = true
    }
}
