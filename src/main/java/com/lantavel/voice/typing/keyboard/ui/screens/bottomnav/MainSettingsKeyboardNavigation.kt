/*
 * Opens the keyboard languages screen only when the voice keyboard is selected. Otherwise it
 * raises the flag that shows the enable dialog and does not navigate.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class MainSettingsKeyboardNavigation(
    private val navController: NavHostController,
    private val voiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The selection state is read at click time, so the check always uses the current value,
        // not the value from when the handler was built.
        if (!voiceKeyboardSelected.value) {
            showEnableDialog.value = true
        } else navController.navigate(route = NavScreens.KeyboardMyLanguages.route)
    }
}
