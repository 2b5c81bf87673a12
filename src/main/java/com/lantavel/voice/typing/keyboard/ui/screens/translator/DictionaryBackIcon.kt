/*
 * Builds the back arrow for the dictionary screen, tinted with the theme text color and clipped to
 * a circle so the click area is round. Clicks go through delayClick with the key "dictionary_bck".
 * Both branches hide the keyboard UI through FlorisImeService before leaving the screen.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import dev.garroren.florisboard.FlorisImeService

internal object DictionaryBack {
    @Composable
    fun createBackIcon(navController: NavHostController) = Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.action_back),
        modifier = Modifier
            .padding(5.dp)
            .clip(CircleShape)
            .delayClick("dictionary_bck") {
                // With no previous entry there is nothing to pop, so go to Home and clear the
                // back stack, leaving Home alone.
                if (navController.previousBackStackEntry == null) {
                    navController.navigate(route = NavScreens.Home.route) {
                        // This call runs inside the nav options builder, so it happens while
                        // navigate sets up its options, before the Home destination is shown.
                        FlorisImeService.hideUi()
                        // Popping up to the graph's own id with inclusive set removes every entry
                        // in the graph, including its start destination.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                } else {
                    FlorisImeService.hideUi()
                    // This branch only runs when previousBackStackEntry exists, so the pop always
                    // has a destination to return to.
                    navController.popBackStack()
                }
            },
        tint = textColor
    )
}
