/*
 * Handles a press of the microphone button: it stores the current RECORD_AUDIO permission result,
 * then checks permission, network and recognizer availability in that order. Once all pass, it
 * launches the system speech recognition activity through the given launcher, using the source
 * language. Each failed check ends the press in its own way: a missing permission raises
 * showRequestDialog, no network raises showInternetDialog, and an unavailable recognizer shows a
 * toast. The recognized speech comes back to whoever registered the launcher, not to this class.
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
import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.lantavel.voice.typing.keyboard.R
import analytics.Analytics
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

internal class MicButtonClick(
    private val context: Context,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val sourceLanguageCode: State<String>,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        Analytics.logger.logEvent("text_translator_mic_clicked")
        Analytics.logger.trackEvent("text_translator_mic_clicked")

        // Rewritten on every press, so a permission granted or revoked in system settings is
        // picked up the next time the button is tapped.
        voicePermissionState.intValue = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        )

        if (voicePermissionState.intValue == PackageManager.PERMISSION_GRANTED) {
            val checkInternetConnection = CheckNetwork.isNetworkWorking(context)

            if (checkInternetConnection) {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                // The source language code is passed as the recognition language, so speech is
                // expected in the language being translated from.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode.value)
                intent.putExtra(
                    RecognizerIntent.EXTRA_PROMPT,
                    context.getString(R.string.please_speak_something)
                )

                val isRecognitionAvailable = SpeechRecognizer.isRecognitionAvailable(context)

                if (isRecognitionAvailable) {
                    try {
                        // Set false before the launch, and it stays false even if the launch
                        // throws below.
                        showAd.value = false
                        speechRecognizerLauncher.launch(intent)
                    } catch (_: ActivityNotFoundException) {
                        // Here no activity answered the intent even though recognition was
                        // reported available; this case gets the same toast as the unavailable
                        // case.
                        Toast
                            .makeText(
                                context,
                                R.string.speech_recognition_not_support,
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                } else {
                    Toast
                        .makeText(
                            context,
                            R.string.speech_recognition_not_support,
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
