/*
 * Mic-button callback that starts platform speech recognition for the source language after three
 * checks in fixed order: record-audio permission, then network, then recognizer availability.
 * Without permission it raises the permission dialog flag, and without network it raises the
 * internet dialog flag. Otherwise it builds a free-form recognition intent and starts it through
 * the supplied activity result launcher, which receives the result. If no recognizer is available,
 * or no activity handles the intent, it shows a short toast instead.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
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
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

private class MicButtonClick(
    private val context: Context,
    private val speechRecognizerLauncher: ActivityResultLauncher<Intent>,
    private val voicePermissionStateDelegate: MutableIntState,
    private val sourceLanguageCodeDelegate: State<String>,
    private val showAdDelegate: MutableState<Boolean>,
    private val showInternetDialogDelegate: MutableState<Boolean>,
    private val showRequestDialogDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("text_translator_mic_clicked")
        Analytics.logger.trackEvent("text_translator_mic_clicked")
        // The check result is stored in state so the UI can also react to it; ContextCompat
        // returns either PERMISSION_GRANTED or PERMISSION_DENIED.
        voicePermissionStateDelegate.intValue =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        if (voicePermissionStateDelegate.intValue == PackageManager.PERMISSION_GRANTED) {
            if (CheckNetwork.isNetworkWorking(context)) {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    sourceLanguageCodeDelegate.value
                )
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.action_exampleSpeech))
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        // The ad flag is cleared just before the launch; if the launch throws, the
                        // flag stays false.
                        showAdDelegate.value = false
                        speechRecognizerLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.action_missing, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, R.string.action_missing, Toast.LENGTH_SHORT).show()
                }
            } else {
                showInternetDialogDelegate.value = true
            }
        } else {
            showRequestDialogDelegate.value = true
        }
    }
}
