/*
 * Shows a confirmation dialog about leaving an edit. Dismissing it or choosing to keep editing
 * only hides it through the shared flag. Discarding restores the initial values, hides the dialog
 * and pops the navigation back stack.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ConfirmationDialog

class KeyboardBackgrounds10_5(
    private val showButton: MutableState<Boolean>,
    private val restoreInitialValues: () -> Unit,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // restoreInitialValues runs before popBackStack, so the values are reset before the screen
        // is left.
        ConfirmationDialog(
            onDismissDialog = {
                showButton.value = false
            },
            discardReq = {
                restoreInitialValues()
                showButton.value = false
                navController.popBackStack()
            },
            keepEditing = {
                showButton.value = false
            }
        )
    }
}
