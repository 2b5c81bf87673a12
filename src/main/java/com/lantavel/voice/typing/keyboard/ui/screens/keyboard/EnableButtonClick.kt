/*
 * Handles a tap on the enable button by logging an event and opening either the system screen for
 * enabling input methods or the input method picker.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.runtime.State
import dev.garroren.florisboard.lib.util.InputMethodUtils
import analytics.Analytics

internal class EnableButtonClick(val context: Context, val isVoiceKeyboardEnabled: State<Boolean>): () -> Unit {

    override fun invoke() {
        // The state is read at tap time, so the branch follows its current value, not the value
        // when this handler was built.
        if(!isVoiceKeyboardEnabled.value) {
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
