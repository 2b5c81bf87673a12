package com.lantavel.voice.typing.keyboard.utlis

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Time in which a second click under the same tag is ignored. */
const val CLICK_DELAY_MS = 1000L

private val lastClickTimes = HashMap<String, Long>()

/**
 * A click that runs [onClick] at most once per [CLICK_DELAY_MS] for each [tag], so a double tap
 * does not navigate or open a screen twice.
 */
fun Modifier.delayClick(tag: String, onClick: () -> Unit): Modifier = clickable {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[tag]
    if (last == null || now - last >= CLICK_DELAY_MS) {
        lastClickTimes[tag] = now
        onClick()
    }
}

/** Brings the app's task back to the front, e.g. after the keyboard was enabled in the settings. */
fun bringAppToForeground(context: Context) {
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }
}

/** Opens the wireless settings; the launcher's callback checks the network again on return. */
fun openSettingsInternet(launcher: ActivityResultLauncher<Intent>) {
    launcher.launch(Intent(Settings.ACTION_WIRELESS_SETTINGS))
}

/** Opens the system list of keyboards, where this keyboard is enabled. */
fun openKeyboardSettings(context: Context) {
    context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Shows the system keyboard picker, where this keyboard is selected. */
fun openKeyboardSelector(context: Context) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
}

/** Sets the view's margins to zero. */
fun View.removeMargins() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(0, 0, 0, 0)
        layoutParams = it
    }
}
