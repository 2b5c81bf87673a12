package dev.garroren.florisboard.lib.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Whether this app's keyboard (the input method service `dev.garroren.florisboard.FlorisImeService`)
 * is enabled and selected, read from the system's input method settings, and the system screens
 * that change them.
 */
object InputMethodUtils {
    private const val IME_SERVICE_CLASS = "dev.garroren.florisboard.FlorisImeService"

    private fun isThisIme(context: Context, id: String?): Boolean {
        if (id.isNullOrEmpty()) return false
        return ComponentName.unflattenFromString(id) == ComponentName(context.packageName, IME_SERVICE_CLASS)
    }

    // ENABLED_INPUT_METHODS lists "id;subtype;subtype:id:…", so each entry is cut at its first ';'.
    private fun isFlorisboardEnabled(context: Context): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS)
            ?: return false
        return enabled.split(':').any { isThisIme(context, it.substringBefore(';')) }
    }

    private fun isFlorisboardSelected(context: Context): Boolean {
        return isThisIme(context, Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD))
    }

    @Composable
    fun observeIsFlorisboardEnabled(foregroundOnly: Boolean = false): State<Boolean> =
        observeSecureSetting(Settings.Secure.ENABLED_INPUT_METHODS, foregroundOnly, ::isFlorisboardEnabled)

    @Composable
    fun observeIsFlorisboardSelected(foregroundOnly: Boolean = false): State<Boolean> =
        observeSecureSetting(Settings.Secure.DEFAULT_INPUT_METHOD, foregroundOnly, ::isFlorisboardSelected)

    /**
     * The answer of [read] as state, read again whenever the system setting [name] changes. With
     * [foregroundOnly] changes are taken up only while the screen is started, and read again each
     * time it comes back to the foreground (e.g. from the system's input method settings).
     */
    @Composable
    private fun observeSecureSetting(
        name: String,
        foregroundOnly: Boolean,
        read: (Context) -> Boolean,
    ): State<Boolean> {
        val context = LocalContext.current
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val state = remember(name) { mutableStateOf(read(context)) }
        DisposableEffect(context, lifecycle, foregroundOnly) {
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    if (!foregroundOnly || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        state.value = read(context)
                    }
                }
            }
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) state.value = read(context)
            }
            context.contentResolver.registerContentObserver(Settings.Secure.getUriFor(name), false, observer)
            if (foregroundOnly) lifecycle.addObserver(lifecycleObserver)
            state.value = read(context)
            onDispose {
                context.contentResolver.unregisterContentObserver(observer)
                lifecycle.removeObserver(lifecycleObserver)
            }
        }
        return state
    }

    /**
     * Opens the system screen where input methods are enabled.
     */
    fun showImeEnablerActivity(context: Context) {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Shows the system's input method picker. False when the input method service is not there,
     * so no picker was shown.
     */
    fun showImePicker(context: Context): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return false
        imm.showInputMethodPicker()
        return true
    }
}
