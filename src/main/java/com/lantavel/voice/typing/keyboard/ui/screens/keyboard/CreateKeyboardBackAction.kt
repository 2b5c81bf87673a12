/*
 * Handles a back press: while hasChanges is true it raises showButton instead of leaving;
 * otherwise it pops one entry, or, when no entry lies beneath, navigates to Home.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class CreateKeyboardBackAction(
    private val hasChanges: State<Boolean>,
    private val navController: NavHostController,
    private val showButton: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (hasChanges.value) {
            // Assigns true here, because this branch runs only when hasChanges is true.
            showButton.value = hasChanges.value
        } else {
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route, HomeNavOptions)
            } else {
                navController.popBackStack()
            }
        }
    }
}
