/*
 * Back-arrow handler: with pending changes it only sets showButton to true; otherwise it pops
 * back, or opens Home when no entry lies beneath.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class BackOrHomeAction(
    private val hasChanges: State<Boolean>,
    private val navController: NavHostController,
    private val showButton: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (hasChanges.value) {
            showButton.value = hasChanges.value
        } else {
            // A null previous entry means popping would leave nothing to show.
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route, NavigateHomeOptions)
            } else {
                navController.popBackStack()
            }
        }
    }
}
