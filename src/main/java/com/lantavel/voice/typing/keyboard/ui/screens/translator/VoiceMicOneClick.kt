/*
 * Handles the first mic button. It stores the current RECORD_AUDIO permission state, logs the
 * click to analytics, stops any speech playback and marks the coming input as the current user's.
 * It then launches the system recognizer in fromLang, shows the internet dialog when offline, or
 * shows the permission request dialog when access is missing. All dialog and ad flags are Compose
 * state shared with the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.core.content.ContextCompat
import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/** Starts speech recognition in the source language for the current user's side. */
private class VoiceMicOneClick(
    private val context: Context,
    private val ttsManager: SpeechAssistantManager,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val isSentByCurrentUser: MutableState<Boolean>,
    private val fromLang: State<String?>,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // The result is kept in shared state so the screen can observe it. A value of 0 is
        // PackageManager.PERMISSION_GRANTED, and any negative value means denied.
        voicePermissionState.intValue =
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.RECORD_AUDIO"
            )
        val logger = Analytics.logger
        logger.logEvent("user_mic1_clicked")
        logger.trackEvent("user_mic1_clicked")
        // Playback is stopped and the side flag is set before any check, so both happen even when
        // recognition is not launched.
        ttsManager.stopSpeech()
        isSentByCurrentUser.value = true
        if (voicePermissionState.intValue == 0) {
            if (CheckNetwork.isNetworkWorking(context)) {
                val speechIntent =
                    Intent("android.speech.action.RECOGNIZE_SPEECH").apply {
                        putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        // fromLang may be null, and in that case the LANGUAGE extra is put with a
                        // null value.
                        putExtra("android.speech.extra.LANGUAGE", fromLang.value)
                        putExtra(
                            "android.speech.extra.PROMPT",
                            context.getString(R.string.speak_now)
                        )
                    }

                // Two cases fall through to the toast below: the device reports no recognition
                // service, or no activity handles RECOGNIZE_SPEECH (ActivityNotFoundException).
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        // The ad is hidden before the recognizer activity is started.
                        showAd.value = false
                        speechRecognizerLauncher.launch(speechIntent)
                        // Returning here is the only path that skips the failure toast.
                        return
                    } catch (_: ActivityNotFoundException) {
                    }
                }
                // Duration 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(context, R.string.speech_to_text, 0).show()
            } else {
                showInternetDialog.value = true
            }
        } else {
            // The permission is not granted, so the user is asked through the request dialog
            // instead of starting recognition.
            showRequestDialog.value = true
        }
    }

}
