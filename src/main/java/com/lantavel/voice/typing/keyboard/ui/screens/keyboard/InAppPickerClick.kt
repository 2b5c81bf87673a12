/*
 * Handles a tap on the pick-keyboard button by logging the click with both Analytics calls, then
 * asking InputMethodUtils to show the input method picker.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import analytics.Analytics
import dev.garroren.florisboard.lib.util.InputMethodUtils

internal class InAppPickerClick(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.run {
            logEvent("pick_inapp__keyboard_clicked")
            trackEvent("pick_inapp__keyboard_clicked")
        }
        InputMethodUtils.showImePicker(context)
    }
}
