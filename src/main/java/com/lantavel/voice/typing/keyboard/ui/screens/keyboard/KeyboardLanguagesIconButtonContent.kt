package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.primaryColor

internal class KeyboardLanguagesIconButtonContent(
    private val languagesInViewModel: List<KeyboardLanguagesData>,
    private val isEditing: Boolean,
    private val setIsEditing: (Boolean) -> Unit,
    private val navController: NavHostController,
    private val currentIME: SoftwareKeyboardController?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = {
            // Custom action for the arrow back icon
            if (languagesInViewModel.size > 1 && isEditing) {
                // With more than one language in edit mode, back only leaves edit mode and stays
                // on this screen.
                setIsEditing(false)
            } else if (navController.previousBackStackEntry == null) {
                // No previous screen in the back stack, navigate to Home
                navController.navigate(NavScreens.Home.route) {
                    // This builder block runs during the navigate call, so the keyboard hides
                    // before the route changes.
                    currentIME?.hide()
                    // Clearing the whole back stack leaves a single Home on the stack.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            } else {
                // If there's a previous screen, pop the current screen from the back stack
                currentIME?.hide()
                // The keyboard is hidden first, so it does not stay open over the previous screen.
                navController.popBackStack()
            }
        }) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = primaryColor
            )
        }
    }

}
