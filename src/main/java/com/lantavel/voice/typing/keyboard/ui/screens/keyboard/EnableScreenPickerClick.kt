/*
 * Click action for the keyboard picker: logs "pick_keyboard_clicked" through both analytics calls,
 * then asks InputMethodUtils to show the IME picker.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.content.Context
import dev.garroren.florisboard.lib.util.InputMethodUtils

internal class EnableScreenPickerClick(private val context: Context) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("pick_keyboard_clicked")
        Analytics.logger.trackEvent("pick_keyboard_clicked")
        InputMethodUtils.showImePicker(context)
    }
}
