/*
 * Back button for the themes screen that calls FlorisImeService.hideUi on both paths before
 * leaving. When nothing is beneath this screen on the back stack, it goes to Home instead of
 * popping.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.FlorisImeService

@Composable
fun ThemesNavigationIcon(navController: NavHostController) {
    IconButton(onClick = {
        if (navController.previousBackStackEntry == null) {
            navController.navigate(NavScreens.Home.route) {
                // Called inside the navOptions builder, so it runs while the options are built,
                // just before navigate proceeds.
                FlorisImeService.hideUi()
                // The inclusive pop clears the whole back stack, so Home is left
                // as the only one.
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
        } else {
            FlorisImeService.hideUi()
            navController.popBackStack()
        }
    }) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.back_icon),
            contentDescription = null,
            modifier = Modifier.size(28.dp)
        )
    }
}
