package dev.garroren.florisboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.input.RecordingAudioManager
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioManager::class], qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/**
 * It also writes target/keyboard.png, the keyboard's start picture.
 */
class FlorisImeServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs by florisPreferenceModel()
    private val keyboardManager by app.keyboardManager()
    private val field = EditText(app)
    private lateinit var service: FlorisImeService
    private lateinit var view: View

    private fun start() {
        ShadowLooper.idleMainLooper()
        service = Robolectric.buildService(FlorisImeService::class.java).create().get()
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        val ic = field.onCreateInputConnection(info)
        (service.onCreateInputMethodInterface() as InputMethod).startInput(ic, info)
        view = service.onCreateInputView()
        service.setInputView(view)
        service.onStartInputView(info, false)
        (view.parent as? ViewGroup)?.removeView(view)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        layout()
    }

    private fun layout() {
        repeat(3) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }
    }

    private fun draw(): Bitmap {
        layout()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun keys(): List<TextKey> = (keyboardManager.activeEvaluator.value.keyboard as TextKeyboard).keys().asSequence().toList()

    /** Where the keys' area starts in the view: the keys sit at the bottom of the surface. */
    private fun keysTop(): Float = view.height - service.resources.displayMetrics.density * 216f

    private fun tap(code: Int) {
        val key = keys().first { it.data.code == code }
        val x = key.touchBounds.left + key.touchBounds.width / 2f
        val y = keysTop() + key.touchBounds.top + key.touchBounds.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun showsItsInputViewForATextField() {
        start()
        assertTrue(service.inputViewSize.height > 0)
        File("target").mkdirs()
        File("target/keyboard.png").outputStream().use { draw().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun tapsTypeHiAndDeleteLeavesH() {
        start()
        tap(TextKeyData.SHIFT); tap('h'.code); tap('i'.code)
        assertEquals("Hi", field.text.toString())
        tap(TextKeyData.DELETE)
        assertEquals("H", field.text.toString())
    }

    @Test
    fun keyStyleChangesTheKeyColour() {
        start()
        val key = keys().first { it.data.code == 'q'.code }
        val x = (key.visibleBounds.left + 6).toInt()
        val y = (keysTop() + key.visibleBounds.top + key.visibleBounds.height / 2).toInt()
        prefs.keyboard.keyboardKeysCustomBackground.set("FFFF0000", true)
        val red = draw().getPixel(x, y)
        prefs.keyboard.keyboardKeysCustomBackground.set("FF00FF00", true)
        val green = draw().getPixel(x, y)
        assertEquals(0xFFFF0000.toInt(), red)
        assertEquals(0xFF00FF00.toInt(), green)
    }

    @Test
    fun mediaModeAndBack() {
        start()
        val key = keys().first { it.data.code == 'q'.code }
        val x = (key.visibleBounds.left + 6).toInt()
        val y = (keysTop() + key.visibleBounds.top + key.visibleBounds.height / 2).toInt()
        prefs.keyboard.keyboardKeysCustomBackground.set("FFFF0000", true)
        assertEquals(0xFFFF0000.toInt(), draw().getPixel(x, y))
        keyboardManager.activeState.imeUiMode = ImeUiMode.MEDIA
        assertNotEquals(0xFFFF0000.toInt(), draw().getPixel(x, y))
        keyboardManager.toggleExtended()
        assertEquals(0xFFFF0000.toInt(), draw().getPixel(x, y))
    }

    @Test
    fun keyPressWithSoundOnAsksTheAudioManager() {
        prefs.inputFeedback.audioEnabled.set(true)
        prefs.inputFeedback.audioSound.set(0)
        RecordingAudioManager.played.clear()
        start()
        tap('a'.code)
        assertEquals(AudioManager.FX_KEYPRESS_STANDARD, RecordingAudioManager.played.single().first)
    }
}
