/*
 * Starts voice input for the translator after three checks in order: record-audio permission, a
 * network check, and whether speech recognition is available. A failed check sets a caller-owned
 * dialog flag or shows a toast. The recognizer intent goes to the caller's launcher only when all
 * three checks pass.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

class SpeechClickAction(
    private val context: Context,
    private val speechRecognizerLauncher: ActivityResultLauncher<Intent>,
    private val voicePermissionState: MutableIntState,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The result is stored before it is tested, so the caller sees the current permission even
        // when the request dialog opens.
        voicePermissionState.intValue =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        if (voicePermissionState.intValue == PackageManager.PERMISSION_GRANTED) {
            if (CheckNetwork.isNetworkWorking(context)) {
                // This is the standard RecognizerIntent.ACTION_RECOGNIZE_SPEECH action, and the
                // extras request free-form English recognition with a localized prompt.
                val speechRecognizerIntent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                speechRecognizerIntent.putExtra(
                    "android.speech.extra.LANGUAGE_MODEL",
                    "free_form"
                )
                speechRecognizerIntent.putExtra(
                    "android.speech.extra.LANGUAGE",
                    "en"
                )
                speechRecognizerIntent.putExtra(
                    "android.speech.extra.PROMPT",
                    context.getString(R.string.click_and_speak_what_you_want_to_translate)
                )
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        // The ad flag is cleared before launching and stays false if launch
                        // throws.
                        showAd.value = false
                        speechRecognizerLauncher.launch(speechRecognizerIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            R.string.recognitionServiceIsNotSupportedOnYourDevice,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        R.string.recognitionServiceIsNotSupportedOnYourDevice,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                showInternetDialog.value = true
            }
        } else {
            showRequestDialog.value = true
        }
    }
}
