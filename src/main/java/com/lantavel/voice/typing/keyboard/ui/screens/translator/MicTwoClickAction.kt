/*
 * Handles a tap on the second microphone. It mirrors the first microphone, except that the coming
 * result is marked as not sent by the current user and recognition uses the target language.
 * Permission, network and recognizer availability are checked in that order. Each failure ends in
 * a dialog flag or a toast instead of a launch.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

// Click on the second microphone: checks the audio permission and the network,
// then starts speech recognition in the target language.
internal class MicTwoClickAction(
    private val context: Context,
    private val ttsManager: SpeechAssistantManager,
    private val speechRecognizerLauncher: ActivityResultLauncher<Intent>,
    private val voicePermissionState: MutableIntState,
    private val isSentByCurrentUserDelegate: MutableState<Boolean>,
    private val toLangDelegate: State<String>,
    private val showAdDelegate: MutableState<Boolean>,
    private val showInternetDialogDelegate: MutableState<Boolean>,
    private val showRequestDialogDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Here the permission is read before the tap is logged. The stored value then drives the
        // branch below.
        voicePermissionState.intValue = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO")

        Analytics.logger.logEvent("user_mic2_clicked")
        Analytics.logger.trackEvent("user_mic2_clicked")

        ttsManager.stopSpeech()
        // A false value tags the coming recognition result as the other side of the conversation.
        // It is set even when the tap ends in a dialog.
        isSentByCurrentUserDelegate.value = false

        // Only a granted permission, which checkSelfPermission reports as 0, reaches the network
        // and recognizer checks. Every other result shows the request dialog.
        if (voicePermissionState.intValue == 0) {
            // An early return keeps the intent from being built while the internet dialog is up.
            if (!CheckNetwork.isNetworkWorking(context)) {
                showInternetDialogDelegate.value = true
                return
            }

            val recognizerIntent = Intent("android.speech.action.RECOGNIZE_SPEECH").apply {
                putExtra(
                    "android.speech.extra.LANGUAGE_MODEL",
                    "free_form",
                )
                // The target-language state picks the recognition language, read at the moment of
                // the tap.
                putExtra("android.speech.extra.LANGUAGE", toLangDelegate.value)
                putExtra("android.speech.extra.PROMPT", context.getString(2131953002))
            }

            // When recognition is unavailable, or the launcher throws ActivityNotFoundException,
            // the same toast is shown and no state besides the ad flag changes.
            if (SpeechRecognizer.isRecognitionAvailable(context)) {
                try {
                    // Hiding the ad happens before the launch call, so a failed launch still
                    // leaves it hidden.
                    showAdDelegate.value = false
                    speechRecognizerLauncher.launch(recognizerIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, 2131953001, 0).show()
                }
            } else {
                Toast.makeText(context, 2131953001, 0).show()
            }
        } else {
            // Reached for any non-granted permission result. The caller's request dialog takes
            // over from here.
            showRequestDialogDelegate.value = true
        }
    }
}
