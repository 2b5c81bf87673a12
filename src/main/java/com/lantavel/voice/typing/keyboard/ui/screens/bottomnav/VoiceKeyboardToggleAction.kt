/*
 * When the voice keyboard is not selected, a tap raises the enable dialog; once it is selected,
 * the tap goes to the my-languages screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class VoiceKeyboardToggleAction(
    private val navController: NavHostController,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The state is read at tap time, so changes made after this object was created are seen.
        if (!isVoiceKeyboardSelected.value) {
            showEnableDialog.value = true
        } else {
            navController.navigate(NavScreens.KeyboardMyLanguages.route)
        }
    }
}
