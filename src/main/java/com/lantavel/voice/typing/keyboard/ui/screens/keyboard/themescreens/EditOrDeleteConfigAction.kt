/*
 * Handles the edit button on a saved config card. Two analytics events are logged on every tap,
 * before any check. If the voice keyboard is selected and enabled, the shared edit flag decides
 * between deleting the config through the view model and navigating to CreateKeyboard with its id.
 * Otherwise only the enable dialog flag is set.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel

internal class EditOrDeleteConfigAction(
    private val keyboardConfigModel: KeyboardConfigViewModel,
    private val config: KeyboardConfig,
    private val navController: NavController,
    private val voiceKeyboardSelectedState: State<Boolean>,
    private val voiceKeyboardEnabledState: State<Boolean>,
    private val showEnableDialogState: MutableState<Boolean>,
    private val isEditingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.logEvent("cstm_thm_edt_clicked")
        Analytics.logger.logEvent("edit_keyboard_clicked")
        // The events above fire even when this check fails and only the dialog opens.
        if (voiceKeyboardSelectedState.value && voiceKeyboardEnabledState.value) {
            // The same button deletes in edit mode. Once EnableEditingAction sets the flag, each
            // tap removes the config at once, with no prompt here.
            if (isEditingState.value) {
                keyboardConfigModel.deleteConfig(config.id)
            } else {
                // The config id lets CreateKeyboard open this existing config rather than a blank
                // one.
                val action = NavScreens.CreateKeyboard.passValues(config.id)
                navController.navigate(action)
            }
        } else {
            showEnableDialogState.value = true
        }
    }
}
