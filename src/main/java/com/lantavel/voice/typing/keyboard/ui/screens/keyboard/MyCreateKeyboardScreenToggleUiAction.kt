/*
 * checkUi is fixed at construction and sets the direction: true calls FlorisImeService.hideUi,
 * false calls showUi, so one instance always acts the same way.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.EventLogger
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.garroren.florisboard.FlorisImeService

/**
 * Проверяет, включен ли и выбран ли Voice Keyboard
 * Если да - показывает/скрывает клавиатуру, если нет - показывает диалог
 */

internal class MyCreateKeyboardScreenToggleUiAction(
    private val checkUi: Boolean,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {

        // These events are logged on every call, including calls that end in the enable dialog.
        EventLogger.logEvent("show_hide_keyboard")
        EventLogger.trackEvent("show_hide_keyboard")

        if (isVoiceKeyboardEnabled.value && isVoiceKeyboardSelected.value) {
            if (checkUi == true) {
                FlorisImeService.hideUi()
            } else {
                FlorisImeService.showUi()
            }
        } else {
            // This class only sets the flag to true and never clears it.
            showEnableDialog.value = true
        }
    }
}
