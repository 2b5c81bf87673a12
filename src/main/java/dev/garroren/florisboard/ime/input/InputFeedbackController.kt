package dev.garroren.florisboard.ime.input

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.staticCompositionLocalOf
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData

/**
 * Plays the key sound and vibrates on a key press, as the input feedback preferences say: the
 * sound picked on the sounds screen (ids 1 to 6; any other id is the system's key click, played
 * by the audio manager) at the set volume, and a vibration of the set strength.
 */
class InputFeedbackController(private val context: Context) {
    private val prefs by florisPreferenceModel()

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    @Suppress("DEPRECATION")
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    fun keyPress(data: TextKeyData = TextKeyData.UNSPECIFIED) {
        if (prefs.inputFeedback.audioEnabled.get()) performAudioFeedback(data)
        if (prefs.inputFeedback.hapticEnabled.get()) performHapticFeedback()
    }

    private fun performAudioFeedback(data: TextKeyData) {
        val volume = prefs.inputFeedback.audioVolume.get().coerceIn(0, 100) / 100f
        val soundRes = when (prefs.inputFeedback.audioSound.get()) {
            1 -> R.raw.drum
            2 -> R.raw.drop
            3 -> R.raw.splash
            4 -> R.raw.click
            5 -> R.raw.bell
            6 -> R.raw.boom
            else -> null
        }
        val player = soundRes?.let { runCatching { MediaPlayer.create(context, it) }.getOrNull() }
        if (player != null) {
            player.setVolume(volume, volume)
            player.setOnCompletionListener { onMediaPlayerCompletion(it) }
            player.start()
        } else {
            val effect = when (data.code) {
                TextKeyData.DELETE -> AudioManager.FX_KEYPRESS_DELETE
                TextKeyData.ENTER -> AudioManager.FX_KEYPRESS_RETURN
                TextKeyData.SPACE -> AudioManager.FX_KEYPRESS_SPACEBAR
                else -> AudioManager.FX_KEYPRESS_STANDARD
            }
            audioManager?.playSoundEffect(effect, volume)
        }
    }

    @Suppress("DEPRECATION")
    private fun performHapticFeedback() {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // The strength (10 to 100) sets the amplitude where the device can vary it, else the length.
        val strength = prefs.inputFeedback.hapticVibrationStrength.get().coerceIn(1, 100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && vibrator.hasAmplitudeControl()) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, (255 * strength / 100).coerceAtLeast(1)))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS * strength / 100 + 1, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(DURATION_MS * strength / 100 + 1)
        }
    }

    companion object {
        private const val DURATION_MS = 40L

        /** A key sound that has played is released. */
        @JvmStatic
        fun onMediaPlayerCompletion(player: MediaPlayer) {
            player.release()
        }
    }
}

val LocalInputFeedbackController = staticCompositionLocalOf<InputFeedbackController> {
    error("No InputFeedbackController provided")
}
