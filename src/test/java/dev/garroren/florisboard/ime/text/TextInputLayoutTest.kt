/*
 * Renders TextInputLayout in a 360 by 640 dp xxhdpi activity with native graphics. It taps keys by
 * their laid-out bounds and reads pixels from the drawn keyboard. Key positions come from the
 * keyboard manager's TextKeyboard, and the smart bar sits above the keys, so every y coordinate is
 * shifted by keysTop. settle advances the main looper in small steps so layout, recomposition and
 * redraws finish before anything is checked.
 */
package dev.garroren.florisboard.ime.text

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import dev.garroren.florisboard.keyboardManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextInputLayoutTest {
    /**
     * The app initialiser runs, and its posted work is idled, before the fields below read the
     * keyboard manager.
     */
    private val app = RuntimeEnvironment.getApplication().also {
        FlorisAppInitializer.initialize(it)
        ShadowLooper.idleMainLooper()
    }
    private val prefs by florisPreferenceModel()
    private val keyboardManager by app.keyboardManager()
    private val field = EditText(app)
    private val view: View

    init {
        // Every call of the lambda builds a new input connection on the same field, so text typed
        // through any of them lands in field.
        keyboardManager.inputConnection = { field.onCreateInputConnection(EditorInfo()) }
        keyboardManager.onStartInputView()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TextInputLayout(Modifier, prefs) }
        view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        settle()
    }

    private fun settle() = repeat(3) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

    private fun key(code: Int): TextKey =
        (keyboardManager.activeEvaluator.value.keyboard as TextKeyboard).keys().asSequence().first { it.data.code == code }

    /** The keys sit under the smart bar (48 dp). */
    private val keysTop get() = 48f * app.resources.displayMetrics.density

    private fun tap(code: Int) {
        // At xxhdpi the density is 3, so keysTop is 48 × 3 = 144 px, added to each key's top.
        val bounds = key(code).touchBounds
        val x = bounds.left + bounds.width / 2f
        val y = keysTop + bounds.top + bounds.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            settle()
        }
    }

    private fun keyPixel(code: Int): Int {
        settle()
        // NATIVE graphics mode makes view.draw fill this bitmap with real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val bounds = key(code).visibleBounds
        // Samples 8 px in from the left edge of the key's visible bounds, at mid-height, shifted
        // down by keysTop like the touches.
        return bitmap.getPixel((bounds.left + 8).toInt(), (keysTop + bounds.top + bounds.height / 2).toInt())
    }

    @Test
    fun tapsOnTheDrawnKeysTypeHiAndDeleteLeavesH() {
        tap(TextKeyData.SHIFT)
        tap('h'.code)
        tap('i'.code)
        assertEquals("Hi", field.text.toString())
        tap(TextKeyData.DELETE)
        assertEquals("H", field.text.toString())
    }

    @Test
    fun keyStyleAndThemeColoursAreTheColoursTheKeysAreDrawnIn() {
        prefs.keyboard.keyboardKeysCustomBackground.set("FFFF0000")
        // Letter keys and sticky keys such as ENTER take separate colour preferences. Each
        // preference string uses the same eight hex digits as the expected ARGB pixel.
        prefs.keyboard.stickyKeysCustomBackground.set("FF0000FF")
        assertEquals(0xFFFF0000.toInt(), keyPixel('q'.code))
        assertEquals(0xFF0000FF.toInt(), keyPixel(TextKeyData.ENTER))
        // keyPixel settles before drawing, so the changed preference must be redrawn by then.
        prefs.keyboard.keyboardKeysCustomBackground.set("FF00FF00")
        assertEquals(0xFF00FF00.toInt(), keyPixel('q'.code))
    }
}
