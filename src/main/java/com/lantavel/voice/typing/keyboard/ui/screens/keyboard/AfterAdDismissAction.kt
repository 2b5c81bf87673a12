/*
 * Builds the listener run after an ad closes. It hides the save button, then leaves the current
 * screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal fun AfterAdDismissAction(
    navController: NavHostController,
    showButton: MutableState<Boolean>
): (Boolean) -> Unit = { _ ->
    showButton.value = false
    if (navController.previousBackStackEntry == null) {
        // Nothing lies beneath this screen, so Home is opened with the back stack cleared instead
        // of popping.
        navController.navigate(NavScreens.Home.route, NavigateHomeClearStack)
    } else {
        navController.popBackStack()
    }
}
