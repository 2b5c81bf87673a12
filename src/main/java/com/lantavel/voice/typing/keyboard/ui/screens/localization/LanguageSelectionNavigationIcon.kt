/*
 * Draws the language screen's back-arrow button, which is called as a composable through invoke
 * and holds only the navigation controller. It pops back to the previous entry, or it opens Home
 * when this screen is the bottom of the back stack.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

private class LanguageSelectionNavigationIcon(
private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // previousBackStackEntry is null when this screen is the first entry, where popBackStack
        // would leave nothing to show.
        IconButton(onClick = {
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route) {
                    // Clearing the whole back stack before navigating keeps a single Home entry on
                    // the stack.
                    popUpTo(navController.graph.id) {
                        inclusive = true
                    }
                }
            } else {
                navController.popBackStack()
            }
        }) {
            // The auto-mirrored arrow flips under an Rtl layout direction. Because
            // contentDescription is null, screen readers get no label.
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
