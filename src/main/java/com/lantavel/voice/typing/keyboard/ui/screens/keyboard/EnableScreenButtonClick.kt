/*
 * Branches a button tap on the enabled flag, which is read fresh on each call: false sends the
 * enable event to both analytics calls and opens the enabler, while true sends the picker event
 * and opens the input-method picker.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.runtime.State
import analytics.Analytics
import dev.garroren.florisboard.lib.util.InputMethodUtils

class EnableScreenButtonClick(
    private val context: Context,
    private val isVoiceKeyboardEnabled: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!isVoiceKeyboardEnabled.value) {
            Analytics.logger.logEvent("enable_btn_clicked")
            Analytics.logger.trackEvent("enable_btn_clicked")
            InputMethodUtils.showImeEnablerActivity(context)
        } else {
            Analytics.logger.logEvent("pick_keyboard_clicked")
            Analytics.logger.trackEvent("pick_keyboard_clicked")
            InputMethodUtils.showImePicker(context)
        }
    }

}
