/*
 * Wraps the select-keyboard click so one event name goes to both logger methods before the
 * caller's callback runs.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import analytics.Analytics

class EnableInAppDialogSelectAction(
    private val onSelectClick: () -> Unit
) : () -> Unit {
    override fun invoke () {
        Analytics.logger.logEvent("pick_keyboard_clicked")
        Analytics.logger.trackEvent("pick_keyboard_clicked")
        onSelectClick.invoke()
    }
}
