/*
 * Checks how InputFeedbackController turns the input feedback preferences into sound and
 * vibration. The RecordingAudioManager shadow captures sound effects sent to the platform
 * AudioManager. A ShadowMediaPlayer create listener captures media player tones, and the shadow
 * vibrator captures vibration. Each test sets the preferences first and then makes one keyPress
 * call on a new controller.
 */
package dev.garroren.florisboard.ime.input

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.shadows.ShadowMediaPlayer

/** Notes the sound effects the audio manager is asked to play. */
@Implements(AudioManager::class)
class RecordingAudioManager : ShadowAudioManager() {
    /**
     * Replaces the platform method with the same signature and records the effect and volume
     * instead of playing anything.
     */
    @Implementation
    fun playSoundEffect(effectType: Int, volume: Float) {
        played.add(effectType to volume)
    }

    companion object {
        /**
         * Kept in the companion because Robolectric creates the shadow instance itself. The list
         * outlives each test, so setUp clears it.
         */
        val played = mutableListOf<Pair<Int, Float>>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [RecordingAudioManager::class])
class InputFeedbackControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs by florisPreferenceModel()

    @Before
    fun setUp() {
        // Preferences are initialised on the test application before any test writes them.
        florisPreferenceModel().initialize(context)
        RecordingAudioManager.played.clear()
    }

    @Test
    fun keyPressWithSoundOnPlaysTheKeySoundAtTheSetVolume() {
        prefs.inputFeedback.audioEnabled.set(true)
        prefs.inputFeedback.audioSound.set(0)
        prefs.inputFeedback.audioVolume.set(40)
        prefs.inputFeedback.hapticEnabled.set(false)
        InputFeedbackController(context).keyPress(TextKeyData(code = TextKeyData.DELETE))
        // The volume preference 40 is expected to arrive as 0.4f, that is divided by 100. The
        // DELETE key is expected to get the delete key effect rather than the plain one.
        assertEquals(listOf(AudioManager.FX_KEYPRESS_DELETE to 0.4f), RecordingAudioManager.played)
    }

    @Test
    fun aPickedSoundPlaysItsToneInsteadOfTheSystemClick() {
        prefs.inputFeedback.audioEnabled.set(true)
        prefs.inputFeedback.audioSound.set(4)
        prefs.inputFeedback.hapticEnabled.set(false)
        // Gives every media source a 50 ms duration and no preparation delay, so the shadow player
        // can prepare and reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        InputFeedbackController(context).keyPress()
        assertEquals(listOf(ShadowMediaPlayer.State.STARTED), players.map { it.state })
        assertEquals(emptyList<Pair<Int, Float>>(), RecordingAudioManager.played)
    }

    @Test
    fun soundOffPlaysNothingAndVibrationFollowsStrength() {
        prefs.inputFeedback.audioEnabled.set(false)
        prefs.inputFeedback.hapticEnabled.set(true)
        prefs.inputFeedback.hapticVibrationStrength.set(100)
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        shadowOf(vibrator).setHasVibrator(true)
        shadowOf(vibrator).setHasAmplitudeControl(true)
        InputFeedbackController(context).keyPress()
        assertEquals(emptyList<Pair<Int, Float>>(), RecordingAudioManager.played)
        assertEquals(40L, shadowOf(vibrator).milliseconds)
    }
}
