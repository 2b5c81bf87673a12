package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import kotlin.jvm.functions.Function0
import androidx.core.content.ContextCompat

internal class VoiceSearchClickAction(
    private val context: Context,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Checks run in order: microphone permission, then network, then recognizer availability. Each
     * failure shows its own prompt and stops there.
     */
    override fun invoke() {
        // The result is stored in the shared state before the branch, so a denial is recorded too.
        voicePermissionState.intValue = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        if (voicePermissionState.intValue ==
            PackageManager.PERMISSION_GRANTED
        ) {
            if (CheckNetwork.isNetworkWorking(context)) {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                )
                // The recognition language is fixed to English whatever the device locale.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                intent.putExtra(
                    RecognizerIntent.EXTRA_PROMPT,
                    context.getString(R.string.speak),
                )

                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        // Cleared before the launch, so it stays false even if the launch throws.
                        showAd.value = false
                        speechRecognizerLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Same toast as when no recognizer is available, so the user sees both
                        // failures the same way.
                        Toast
                            .makeText(
                                context,
                                R.string.google_services_offline,
                                Toast.LENGTH_SHORT,
                            ).show()
                    }
                } else {
                    Toast
                        .makeText(
                            context,
                            R.string.google_services_offline,
                            Toast.LENGTH_SHORT,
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
