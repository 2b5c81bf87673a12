/*
 * Checks that tapping a hashtag card in HashtagGrid types that tag into the focused text field
 * through the keyboard service. The service's input method is started on the EditText's input
 * connection, so whatever the service commits lands in the field. The grid is rendered in a
 * Compose activity, and the test sends a down and an up touch event to its first card.
 */
package dev.garroren.florisboard.neweditings.newgifs.gifLayouts

import android.app.Application
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import androidx.compose.ui.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.lantavel.voice.typing.keyboard.modules.FlorisAppInitializer
import dev.garroren.florisboard.FlorisImeService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xxhdpi")
class HashtagGridTest {

    @Test
    fun aTappedHashtagIsTypedIntoTheField() {
        // The app initializer runs before the service is created.
        val app = RuntimeEnvironment.getApplication().also { FlorisAppInitializer.initialize(it) }
        val field = EditText(app)
        val service = Robolectric.buildService(FlorisImeService::class.java).create().get()
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        (service.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HashtagGrid("Popular", Color.Black) }
        // setContent puts the Compose host view as the first child of the content frame.
        val view: View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // Three 50 ms idles give composition and layout time to settle, so the view has a width
        // before it is tapped.
        repeat(3) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }

        // The first card of the three-column grid, "#Love", sits at the top left.
        val x = view.width / 6f
        // At xxhdpi the density is 3, so y is 36 px. x is the width / 6 from the line above: a
        // 360dp-wide screen is 1080 px, which gives 180 px, the centre of the first of three
        // columns.
        val y = 12 * app.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // The looper is idled after each event so the click from the down and up pair is handled
        // before the assertion.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            ShadowLooper.idleMainLooper()
        }

        // The tag is committed followed by a single space.
        assertEquals("#Love ", field.text.toString())
    }
}
