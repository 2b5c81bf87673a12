/*
 * Builds the back-button handler. It checks for unsaved changes first and then for a screen
 * beneath. From that it reveals the save button, goes Home, or pops.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

// With unsaved changes the save button is shown instead of leaving the screen.
internal fun BackButtonAction(
    hasChanges: State<Boolean>,
    navController: NavHostController,
    showButton: MutableState<Boolean>,
    currentIME: SoftwareKeyboardController?
): () -> Unit = {
    when {
        hasChanges.value -> {
            // This assigns the current value, which is always true in this branch. So back never
            // leaves the screen while changes are pending.
            showButton.value = hasChanges.value
        }

        navController.previousBackStackEntry == null -> {
            navController.navigate(
                NavScreens.Home.route,
                NavigateHomeWithKeyboardHide(currentIME)
            )
        }

        else -> {
            navController.popBackStack()
        }
    }
}
