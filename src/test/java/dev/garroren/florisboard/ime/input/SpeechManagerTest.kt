/*
 * Checks the voice input path of SpeechManager. Without RECORD_AUDIO, starting to listen opens
 * PermissionRequestActivity. With the permission and a registered recognition service, the first
 * result the recognizer returns is typed into the field the keyboard manager is connected to.
 * Results are fed through ShadowSpeechRecognizer, so no audio is involved.
 */
package dev.garroren.florisboard.ime.input

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.PermissionRequestActivity
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.keyboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeechManagerTest {
    private val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }
    private val prefs by florisPreferenceModel()

    // What the smart bar's voice action does.
    private fun showRow() {
        // A new SpeechManager is built on every call. Idling the main looper lets any posted
        // start-up work run before the test inspects the outcome.
        SpeechManager(app).startListening()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun withoutTheMicrophonePermissionTheRowAsksForIt() {
        showRow()
        // The permission request is an activity launch, so the shadow application's next started
        // activity shows it.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PermissionRequestActivity::class.java.name, started.component?.className)
    }

    @Test
    fun withThePermissionARecognisedPhraseIsTyped() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognitionService = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        // A service registered with an intent filter for the RecognitionService interface lets the
        // package manager find a recognition service on the device.
        shadowOf(app.packageManager).addServiceIfNotPresent(recognitionService)
        shadowOf(app.packageManager).addIntentFilterForService(recognitionService, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val editor = EditText(app)
        val connection = editor.onCreateInputConnection(EditorInfo())
        app.keyboardManager().value.inputConnection = { connection }
        showRow()
        val results = Bundle().apply {
            // Two candidates are given. Only the first is expected in the field, followed by a
            // space, and the listening preference is expected to be false afterwards.
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("good morning", "good mourning"))
        }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        ShadowLooper.idleMainLooper()
        assertEquals("good morning ", editor.text.toString())
        assertFalse(prefs.keyboard.isListening.get())
    }
}
