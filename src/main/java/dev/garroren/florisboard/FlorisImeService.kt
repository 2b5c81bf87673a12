/*
 * Runs the keyboard as an input method service that hosts Compose UI, so the service supplies the
 * lifecycle, view model store and saved state registry that Compose expects on its window.
 * onCreate restores state, moves the lifecycle to CREATED and publishes the instance through a
 * weak reference. onCreateInputView builds a full-window layout from two stacked ComposeViews.
 * onComputeInsets then limits content push-up and touch handling to the keyboard strip, using
 * inputViewSize. Companion helpers reach the live service through the weak reference, or launch
 * activities from any context.
 */
package dev.garroren.florisboard

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.InputMethodService.Insets
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.app.florisPreferenceModel
import dev.garroren.florisboard.ime.input.InputFeedbackController
import dev.garroren.florisboard.ime.sheet.isBottomSheetShowing
import dev.garroren.florisboard.ime.theme.FlorisImeTheme
import java.lang.ref.WeakReference

/**
 * Holds the running service weakly, so static helpers never keep a destroyed service alive; when
 * nothing is held, those helpers do nothing or return null.
 */
private var FlorisImeServiceReference = WeakReference<FlorisImeService?>(null)

private val prefs by florisPreferenceModel()

/**
 * The keyboard: an input method service whose input view is the Compose surface of the keyboard
 * UI. Compose needs a lifecycle, a saved state registry and a view model store on the window that
 * hosts it; the service is all three for its window.
 */
class FlorisImeService : InputMethodService(), LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    val prefs by florisPreferenceModel()
    private val keyboardManager by keyboardManager()

    private val lifecycleRegistry = LifecycleRegistry(this)
    // Restoring from this controller must happen before ON_CREATE is dispatched, which is why
    // onCreate calls performRestore first.
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore = ViewModelStore()
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry

    lateinit var inputFeedbackController: InputFeedbackController
        private set

    /** Size of the keyboard UI as last laid out. */
    var inputViewSize by mutableStateOf(IntSize.Zero)

    override fun onCreate() {
        super.onCreate()
        // A null bundle means there is no previous state to restore; the call still attaches the
        // registry while the lifecycle is INITIALIZED.
        savedStateRegistryController.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        FlorisImeServiceReference = WeakReference(this)
        inputFeedbackController = InputFeedbackController(this)
        // Passed as lambdas so each read gets the connection and editor info of the current input
        // session, not the ones present when the service was created.
        keyboardManager.inputConnection = { currentInputConnection }
        keyboardManager.editorInfo = { currentInputEditorInfo }
    }

    /**
     * The input view fills the window: the keyboard UI sits at its bottom (ImeUiWrapperContent puts
     * a spacer above it), and the bottom sheet, when open, covers the whole window above the app.
     */
    override fun onCreateInputView(): View {
        // window.window is the dialog's platform Window; when it is null, the sizing and owner
        // setup are skipped.
        window.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // ComposeView searches its ancestors for these view tree owners, so they are set on
            // the decor view as well as on the root layout below.
            window.decorView.setViewTreeLifecycleOwner(this)
            window.decorView.setViewTreeViewModelStoreOwner(this)
            window.decorView.setViewTreeSavedStateRegistryOwner(this)
        }
        // A single ON_RESUME event brings the registry from CREATED up through STARTED to RESUMED,
        // so the compositions created below are active.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // Captures activeState once, when the view is built, and hands that state holder to the
        // bottom sheet.
        val keyboardState = mutableStateOf(keyboardManager.activeState)
        return FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setViewTreeLifecycleOwner(this@FlorisImeService)
            setViewTreeViewModelStoreOwner(this@FlorisImeService)
            setViewTreeSavedStateRegistryOwner(this@FlorisImeService)
            addView(ComposeView(context).apply {
                setContent { ImeUiWrapperContent(this@FlorisImeService)() }
            })
            // Added after the keyboard UI, so the FrameLayout draws the bottom sheet on top of it.
            addView(ComposeView(context).apply {
                setContent { FlorisBottomSheetContent(keyboardState, lazy { keyboardManager })() }
            })
        }
    }

    /**
     * Only the keyboard UI takes touches and pushes the app's content up; the rest of the window lets
     * them through to the app, unless the bottom sheet is open over it.
     */
    override fun onComputeInsets(outInsets: Insets) {
        super.onComputeInsets(outInsets)
        val decorView = window.window?.decorView ?: return
        // Until a positive height has been recorded, the insets stay as super computed them.
        if (inputViewSize.height <= 0) return
        // Example: a decor height of 2000 and a keyboard height of 800 give top = 1200, so the
        // app's content ends at y 1200 and only rows 1200 to 2000 take touches; a keyboard taller
        // than the window gives 0.
        val top = (decorView.height - inputViewSize.height).coerceAtLeast(0)
        outInsets.contentTopInsets = top
        outInsets.visibleTopInsets = top
        if (keyboardManager.activeState.isBottomSheetShowing()) {
            // With the sheet open, the whole frame takes touches, so taps above the keyboard reach
            // the sheet instead of the app.
            outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_FRAME
        } else {
            outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_REGION
            outInsets.touchableRegion.set(0, top, decorView.width, decorView.height)
        }
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // A restart for the same editor does not notify the keyboard manager again; only a fresh
        // input start does.
        if (!restarting) keyboardManager.onStartInputView()
    }

    override fun onDestroy() {
        // The lifecycle reaches DESTROYED before the view models are cleared, and super runs last.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
        // Cleared only while it still points at this instance, so a newer service stored there is
        // left in place.
        if (FlorisImeServiceReference.get() === this) FlorisImeServiceReference = WeakReference(null)
        super.onDestroy()
    }

    // Exposes the service's fullscreen and extract-view state to ImeUiWrapperContent.
    fun isFullscreenUiMode(): Boolean = isFullscreenMode

    fun isExtractUiShown(): Boolean = isExtractViewShown

    /** The keyboard surface for the current state. */
    @Composable
    fun ImeUi() {
        val keyboardStyle = FlorisImeTheme.style.get("keyboard")
        val layoutDirection = LocalLayoutDirection.current
        // remember keeps the flag read at first composition; later changes to the stored value do
        // not reach this state.
        val showAdState = remember {
            mutableStateOf(ComposeAdsTinyDB.getInstance(applicationContext).getBoolean("native_keyboard_show"))
        }
        val keyboardState = remember { mutableStateOf(keyboardManager.activeState) }
        ImeUiSurfaceContent(keyboardStyle, this, layoutDirection, showAdState, keyboardState)()
    }

    companion object {
        /** Shows the keyboard, e.g. over the app's preview field after a setting changed. */
        fun showUi() {
            FlorisImeServiceReference.get()?.requestShowSelf(0)
        }

        fun hideUi() {
            FlorisImeServiceReference.get()?.requestHideSelf(0)
        }

        fun currentInputConnection(): InputConnection? = FlorisImeServiceReference.get()?.currentInputConnection

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed because the context may be the service instead of an
         * activity; a missing handler is logged instead of thrown.
         */
        private fun startActivity(context: Context, intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("FlorisImeService", "No activity for $intent", e)
            }
        }

        fun shareText(context: Context, text: String) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // The chooser has no title and lets the user pick the receiving app.
            startActivity(context, Intent.createChooser(send, null))
        }

        fun shareApp(context: Context, appLink: String) = shareText(context, appLink)

        fun openEmailApp(context: Context, mail: String) {
            startActivity(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail")))
        }

        /** Opens the app's theme gallery; the keyboard goes down while the app is in front. */
        fun launchTheme(context: Context) {
            // When the package has no launch intent, the method returns before the keyboard is
            // hidden.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            intent.putExtra("settings_key", NavScreens.KeyboardThemes.route)
            // The keyboard is hidden before the app is started, so it does not stay over the app's
            // screen.
            hideUi()
            startActivity(context, intent)
        }
    }
}
