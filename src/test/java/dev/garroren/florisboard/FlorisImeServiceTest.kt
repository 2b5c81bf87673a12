/*
 * Drives the keyboard's input method service under Robolectric on a fixed 360×640 dp xxhdpi screen
 * with native graphics, checking typing, key colours, media mode, key sounds, other layouts, the
 * GIF panel and the actions editor. start creates the providers, builds a plain activity, attaches
 * the keyboard to an EditText through AppWindow, and keeps the resulting view and its service.
 * Helpers find keys on the active text keyboard, map their touch bounds into view coordinates, and
 * send down and up touch events. Other helpers find Compose semantics nodes by text or description
 * and press them, and colour checks read pixels from bitmaps drawn from the view.
 */
package dev.garroren.florisboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.bumptech.glide.integration.compose.DisplayedDrawableKey
import com.lantavel.voice.typing.keyboard.AppWindow
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.ImeUiMode
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.input.RecordingAudioManager
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyData
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import localservices.LocalServices
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * RecordingAudioManager records the sound effects played; the sound test reads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioManager::class], qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/**
 * It also writes target/keyboard.png, the keyboard's start picture.
 */
class FlorisImeServiceTest {
    companion object {
        // RetrofitClients keeps the GIPHY URL it first read, so one server serves the whole class.
        @JvmStatic
        @BeforeClass
        fun startServices() = LocalServices.start()

        @JvmStatic
        @AfterClass
        fun stopServices() = LocalServices.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs by florisPreferenceModel()
    private val keyboardManager by app.keyboardManager()
    /**
     * The field the keyboard types into; the typing tests read its text.
     */
    private val field = EditText(app)
    /**
     * service, view and activity are set only by start, so each test calls start before using
     * them.
     */
    private lateinit var service: FlorisImeService
    private lateinit var view: View
    private lateinit var activity: Activity

    private fun start() {
        AppWindow.createProviders()
        // Runs the tasks posted by createProviders before the activity is built.
        ShadowLooper.idleMainLooper()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppWindow.window = activity
        view = AppWindow.startKeyboard(field, activity)
        // The input view's context is the service itself, which is how the test reaches it.
        service = view.context as FlorisImeService
        layout()
    }

    private fun layout() {
        // Three 50 ms steps of the main looper, 150 ms of looper time in all, give layout and
        // recomposition time to run.
        repeat(3) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }
    }

    private fun draw(): Bitmap {
        layout()
        // The bitmap takes the view's laid-out size, so layout runs first; createBitmap throws on
        // a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun keys(): List<TextKey> = (keyboardManager.activeEvaluator.value.keyboard as TextKeyboard).keys().asSequence().toList()

    /** Where the keys' area starts in the view: the keys sit at the bottom of the surface. */
    private fun keysTop(): Float = view.height - service.resources.displayMetrics.density * 216f

    private fun tap(code: Int) {
        val key = keys().first { it.data.code == code }
        // x uses the touch bounds as they are, taking the keys' area to start at the view's left
        // edge.
        val x = key.touchBounds.left + key.touchBounds.width / 2f
        // At xxhdpi the density is 3, so keysTop is the view's height minus 648 px; in a 1200 px
        // view, a key with top 0 and height 150 is pressed at y = 552 + 0 + 75 = 627.
        val y = keysTop() + key.touchBounds.top + key.touchBounds.height / 2f
        press(x, y)
    }

    /** A finger on the input view at [x], [y], lifted after [holdMillis]. */
    private fun press(x: Float, y: Float, holdMillis: Long = 0) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling after the down event lets the press be handled before any hold time passes.
        ShadowLooper.idleMainLooper()
        // Compose times a long press on the real clock: both clocks move.
        Thread.sleep(holdMillis)
        ShadowLooper.idleMainLooper(holdMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMillis, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** The nodes that the input view's Compose content shows now, merged as a tap sees them. */
    private fun nodes() = AppWindow.composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** A press on the middle of what shows [text] (its text or content description). */
    private fun press(text: String, holdMillis: Long = 0) {
        // first throws NoSuchElementException when no shown node matches, so a missing label fails
        // the test here.
        val center = nodes().first {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } ||
                text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }.boundsInRoot.center
        press(center.x, center.y, holdMillis)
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
        // SHIFT capitalises only the next letter, so h becomes H and i stays lower case.
        tap(TextKeyData.SHIFT); tap('h'.code); tap('i'.code)
        assertEquals("Hi", field.text.toString())
        tap(TextKeyData.DELETE)
        assertEquals("H", field.text.toString())
    }

    @Test
    fun keyStyleChangesTheKeyColour() {
        start()
        val key = keys().first { it.data.code == 'q'.code }
        // x is 6 px in from the key's visible left edge and y is its mid-height, a pixel on the
        // key's background.
        val x = (key.visibleBounds.left + 6).toInt()
        val y = (keysTop() + key.visibleBounds.top + key.visibleBounds.height / 2).toInt()
        // Colours are AARRGGBB hex strings; FFFF0000 is opaque red, which getPixel returns as
        // 0xFFFF0000.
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
        // In media mode the same pixel no longer shows the key colour; toggleExtended then brings
        // the text keys back.
        keyboardManager.activeState.imeUiMode = ImeUiMode.MEDIA
        assertNotEquals(0xFFFF0000.toInt(), draw().getPixel(x, y))
        keyboardManager.toggleExtended()
        assertEquals(0xFFFF0000.toInt(), draw().getPixel(x, y))
    }

    @Test
    fun keyPressWithSoundOnAsksTheAudioManager() {
        // Sound is switched on and played is cleared before start, so only the tap's sound is
        // recorded; single fails on none or several.
        prefs.inputFeedback.audioEnabled.set(true)
        prefs.inputFeedback.audioSound.set(0)
        RecordingAudioManager.played.clear()
        start()
        tap('a'.code)
        assertEquals(AudioManager.FX_KEYPRESS_STANDARD, RecordingAudioManager.played.single().first)
    }

    // The next tests each start in a process of their own (a sandbox of their own): the app keeps
    // the keyboard's FlorisApplication for the process, and they change its state.
    @Test
    @Config(instrumentedPackages = ["keyboard.german"])
    fun germanLayoutDeletes() {
        // The subtype is added and made active before start, so the keyboard opens on the German
        // layout.
        app.subtypeManager().value.run { addSubtype(Subtype.GERMAN); switchToNextSubtypeN(Subtype.GERMAN) }
        start()
        // ü is a key of the German layout, and the delete after b leaves it in place.
        tap('ü'.code); tap('b'.code)
        tap(TextKeyData.DELETE)
        assertEquals("ü", field.text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["keyboard.urdu"])
    fun urduHehGoalKeyTypesTheLetterItShows() {
        app.subtypeManager().value.run { addSubtype(Subtype.URDU); switchToNextSubtypeN(Subtype.URDU) }
        start()
        // The key is found by the label it shows, and its code is tapped; the field must then hold
        // that same letter.
        tap(keys().first { it.data.label == "\u06c1" }.data.code)
        assertEquals("\u06c1", field.text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["keyboard.gifs"])
    fun mediaShowsTrendingGifsSearchesThemAndATapPicksOne() {
        start()
        assertTrue(AppWindow.click(activity, "MEDIA"))
        // GIF tiles are the nodes that carry Glide's DisplayedDrawableKey.
        val gifs = { nodes().filter { DisplayedDrawableKey in it.config } }
        // The trending list from the local server yields five tiles.
        assertTrue(AppWindow.waitFor { gifs().size == 5 })
        // Once loaded, a tile shows its GIF at the GIF's size, 150 px high, within 5 dp of padding.
        val padding = 2 * 5 * service.resources.displayMetrics.density
        assertTrue(AppWindow.waitFor { gifs().first().boundsInRoot.height == 150f + padding })
        // The keywords search GIPHY: "sad" holds one GIF of the catalogue, "angry" none.
        assertTrue(AppWindow.click(activity, "Sad"))
        assertTrue(AppWindow.waitFor { gifs().size == 1 })
        val center = gifs().single().boundsInRoot.center
        press(center.x, center.y)
        assertTrue(AppWindow.waitFor { ShadowLog.getLogsForTag("checkGif____").isNotEmpty() })
        // Picking a GIF leaves one file in filesDir/giphyss; single fails if there are none or
        // several.
        val file = File(app.filesDir, "giphyss").listFiles()!!.single()
        // The GIF of "Sad cat", of its colour 1E88E5, offered through the app's provider.
        assertEquals(listOf(0x1E, 0x88, 0xE5), file.readBytes().copyOfRange(13, 16).map { it.toInt() and 0xFF })
        // The log must name that file's content URI under the app's provider authority.
        assertTrue(ShadowLog.getLogsForTag("checkGif____").single().msg.contains("content://${app.packageName}.provider/giphyss/${file.name}"))
        assertTrue(AppWindow.click(activity, "Angry"))
        // With no results, the panel still shows the Trending heading.
        assertTrue(AppWindow.waitFor { gifs().isEmpty() && "Trending" in AppWindow.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["keyboard.actionseditor"])
    fun actionsEditorStaysOpenOnATapInsideAndItsSwitchHidesAnAction() {
        start()
        // A one-second press on the media action opens the actions editor.
        press("MEDIA", holdMillis = 1_000)
        assertTrue(keyboardManager.activeState.isActionsEditorVisible)
        press("Smart bar")
        assertTrue(keyboardManager.activeState.isActionsEditorVisible)
        // The switches follow the actions' order: voice, language, media, ...
        val mediaSwitch = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .sortedBy { it.boundsInRoot.top }[2].boundsInRoot.center
        // Index 2 is the third switch from the top, the media one by the order above; switching it
        // off hides MEDIA once Done closes the editor.
        press(mediaSwitch.x, mediaSwitch.y)
        press("Done")
        assertFalse(keyboardManager.activeState.isActionsEditorVisible)
        assertTrue(nodes().none { "MEDIA" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }
}
