package com.lantavel.voice.typing.keyboard

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import dev.garroren.florisboard.keyboardManager
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app as Android starts it, under Robolectric: MyApplication and the content providers
 * from the manifest (Robolectric creates providers only when asked, Android at process start; the
 * Firebase one starts the default FirebaseApp), then the activity the manifest names as launcher,
 * optionally with the "settings_key" extra (a start route). Used by the start-up tests and by the
 * start command (StartApp).
 */
internal object AppWindow {

    fun launch(settingsKey: String? = null): ActivityController<MainActivity> {
        // Frames come only as the clock moves (settle), one each 16 ms, so endless animations
        // cannot keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        createProviders()
        val app = RuntimeEnvironment.getApplication()
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        settingsKey?.let { intent.putExtra("settings_key", it) }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<MainActivity>
        return Robolectric.buildActivity(activityClass, intent).setup().also { window = it.get() }
    }

    /** The window that [settle] measures: the launched activity's, or the one a test shows its view in. */
    var window: Activity? = null

    /** Creates the content providers of the manifest, as Android does when it starts the app's process. */
    fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
        providers.orEmpty().forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    /** This app's keyboard, as the system settings name an input method. */
    const val KEYBOARD_ID = "com.lantavel.voice.typing.keyboard/dev.garroren.florisboard.FlorisImeService"

    /** Marks this app's keyboard enabled and selected in the system settings, as the user does there. */
    fun enableAndSelectKeyboard() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, KEYBOARD_ID)
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, KEYBOARD_ID)
    }

    /**
     * Starts the keyboard for [field] as Android does (the input method service from the manifest,
     * bound to the field's input connection) and shows its input view in [host], a window of its
     * own (Robolectric has no window token for an input method window). Returns the input view.
     */
    fun startKeyboard(field: EditText, host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()): View {
        val service = Robolectric.buildService(FlorisImeService::class.java).create().get()
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        (service.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        val view = service.onCreateInputView()
        service.setInputView(view)
        service.onStartInputView(info, false)
        (view.parent as? ViewGroup)?.removeView(view)
        host.setContentView(view)
        return view
    }

    /** The keyboard's input [view] (from [startKeyboard]), drawn: the colour between its keys q and w. */
    fun colourBetweenKeys(view: View): Int {
        val app = RuntimeEnvironment.getApplication()
        val keys = (app.keyboardManager().value.activeEvaluator.value.keyboard as TextKeyboard).keys().asSequence().toList()
        val q = keys.first { it.data.code == 'q'.code }.visibleBounds
        val w = keys.first { it.data.code == 'w'.code }.visibleBounds
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The keys sit at the bottom of the input view.
        val keysTop = view.height - app.resources.displayMetrics.density * 216f
        return bitmap.getPixel(((q.right + w.left) / 2).toInt(), (keysTop + q.top + q.height / 2).toInt())
    }

    /**
     * Runs the main looper and its clock in 100 ms steps until [done] holds or [maxMillis] pass.
     * Nothing draws here, and Compose measures and places (and so composes the content of lazy
     * lists, Scaffold and pagers) only when the window draws, so each step measures and places the
     * launched window's Compose content as a frame would.
     */
    fun settle(maxMillis: Long, done: () -> Boolean = { false }): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = 0L
        while (true) {
            window?.let { activity -> composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() } }
            if (done() || waited >= maxMillis) return done()
            looper.idleFor(Duration.ofMillis(100))
            waited += 100
        }
    }

    /** Settles the window until [done] holds, giving the app's own threads real time too. */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            if (settle(100, done)) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The texts that the window's Compose content shows now. */
    fun texts(activity: Activity): List<String> =
        composeRoots(activity.window.decorView).flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }

    /**
     * Clicks what shows [text]: the first clickable node whose merged texts (a button with its
     * label) or content description hold it, as a tap would. False when nothing shows it.
     */
    fun click(activity: Activity, text: String): Boolean {
        val node = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text })
            } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** The Compose roots in [view]'s tree (an activity's window, or another window's root view). */
    fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }
                ?: emptyList())

    /** Draws the window into a PNG file. */
    fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
