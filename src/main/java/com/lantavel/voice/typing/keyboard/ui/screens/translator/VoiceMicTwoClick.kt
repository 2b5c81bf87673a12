/*
 * Handles the second mic button, which is the other party's side. It mirrors VoiceMicOneClick but
 * sets isSentByCurrentUser to false, recognises in toLang and logs "user_mic2_clicked". It checks
 * the permission first, then connectivity, then recognizer availability, and it launches speech
 * recognition, shows the internet dialog, shows a toast or shows the permission dialog.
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

/** Starts speech recognition in the target language for the other side. */
private class VoiceMicTwoClick(
    private val context: Context,
    private val ttsManager: SpeechAssistantManager,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val isSentByCurrentUser: MutableState<Boolean>,
    private val toLang: State<String?>,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // The check is repeated on every click, so a permission granted or revoked since the last
        // tap takes effect right away. 0 means granted.
        voicePermissionState.intValue =
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.RECORD_AUDIO"
            )
        val logger = Analytics.logger
        logger.logEvent("user_mic2_clicked")
        logger.trackEvent("user_mic2_clicked")
        // The side flag is set to false before the checks, so a blocked attempt still leaves the
        // other side selected.
        ttsManager.stopSpeech()
        isSentByCurrentUser.value = false
        if (voicePermissionState.intValue == 0) {
            if (CheckNetwork.isNetworkWorking(context)) {
                val speechIntent =
                    Intent("android.speech.action.RECOGNIZE_SPEECH").apply {
                        putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        // toLang is passed as the recognition language, and a null value is put as
                        // a null extra.
                        putExtra("android.speech.extra.LANGUAGE", toLang.value)
                        putExtra(
                            "android.speech.extra.PROMPT",
                            context.getString(R.string.speak_now)
                        )
                    }

                // Both a missing recognition service and an ActivityNotFoundException from launch
                // end at the toast.
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        showAd.value = false
                        speechRecognizerLauncher.launch(speechIntent)
                        // A successful launch returns early, after the ad flag is cleared, so no
                        // toast appears.
                        return
                    } catch (_: ActivityNotFoundException) {
                    }
                }
                Toast.makeText(context, R.string.speech_to_text, 0).show()
            } else {
                // Offline is decided by CheckNetwork before any intent is launched.
                showInternetDialog.value = true
            }
        } else {
            // A missing microphone permission only raises the request dialog.
            showRequestDialog.value = true
        }
    }

}
