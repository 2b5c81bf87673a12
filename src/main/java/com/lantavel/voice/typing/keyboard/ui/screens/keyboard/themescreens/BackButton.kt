/*
 * Draws a back arrow. When there are unsaved changes, a click raises showButton and the screen
 * stays. Otherwise it leaves the screen: it pops one entry if there is one, or navigates to Home
 * with a cleared back stack.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.FlorisImeService

@Composable
internal fun BackButton(
    hasChanges: State<Boolean>,
    navController: NavHostController,
    showButton: MutableState<Boolean>
) {
    val backPressedCallback: () -> Unit = {
        if (hasChanges.value) {
            // Here hasChanges is true, so this sets showButton to true, the same flag
            // syncShowButton writes.
            showButton.value = hasChanges.value
        } else {
            // No earlier entry to pop back to, so go to Home instead, clearing the whole back
            // stack.
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route) {
                    // This runs while the options builder executes, so the keyboard UI is hidden
                    // as part of this navigate call.
                    FlorisImeService.hideUi()
                    // Popping up to the graph id inclusively removes every existing entry, so Home
                    // is left as the only destination.
                    popUpTo(navController.graph.id) {
                        inclusive = true
                    }
                }
            } else {
                navController.popBackStack()
            }
        }
    }
    IconButton(onClick = backPressedCallback) {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null
        )
    }
}
