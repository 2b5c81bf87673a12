/*
 * Responds to the pick-keyboard button being pressed: records the click through both Analytics
 * calls first, then opens the input method picker via InputMethodUtils.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import analytics.Analytics
import dev.garroren.florisboard.lib.util.InputMethodUtils

internal class InAppPickerClickAlt(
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
