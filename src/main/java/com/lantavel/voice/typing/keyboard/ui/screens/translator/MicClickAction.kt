/*
 * Handles a tap on the microphone: it logs the tap, refreshes the stored record-audio permission
 * result, then picks one outcome. Without permission it raises the request dialog, and without
 * network it raises the internet dialog. Otherwise it launches free-form speech recognition in the
 * source language after hiding the ad. It shows a toast if recognition is unavailable or no
 * activity handles the intent.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat

import analytics.Analytics
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

internal class MicClickAction(
    private val context: Context,
    private val speechRecognizerLauncher: ActivityResultLauncher<Intent>,
    private val voicePermissionState: MutableIntState,
    private val sourceLanguageCode: State<String>,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("text_translator_mic_clicked")
        Analytics.logger.trackEvent("text_translator_mic_clicked")

        // The permission is checked again on every tap, so a grant or revoke made in system
        // settings is picked up here. The result is also written into the shared state.
        voicePermissionState.intValue = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

        if (voicePermissionState.intValue == PackageManager.PERMISSION_GRANTED) {
            if (CheckNetwork.isNetworkWorking(context)) {
                val micIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    // The language tag is the source-language state's value at the moment of the
                    // tap.
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode.value)
                    putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.speak_now))
                }
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        // The ad flag is cleared before the launch and is not restored if the
                        // launch throws.
                        showAd.value = false
                        speechRecognizerLauncher.launch(micIntent)
                    } catch (_: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            R.string.didn_t_support_speech_text_for_your_device,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    // Reached when the device reports no recognition service, so no launch is
                    // attempted.
                    Toast.makeText(
                        context,
                        R.string.didn_t_support_speech_text_for_your_device,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                showInternetDialog.value = true
            }
        } else {
            showRequestDialog.value = true
        }
    }
}
