/*
 * Ad callback that clears showButton, then pops back, or navigates Home clearing the root graph
 * when the stack has no previous entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.navigation.NavScreens

internal class SoundInterstitialCallback(
    private val navController: NavHostController,
    private val showButton: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        showButton.value = false
        // Same fallback as BackOrHomeAction, but it uses AdNavigateHomeOptions to pop through the
        // root graph.
        if (navController.previousBackStackEntry == null) {
            navController.navigate(NavScreens.Home.route, AdNavigateHomeOptions)
        } else {
            navController.popBackStack()
        }
    }
}
