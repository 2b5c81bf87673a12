/*
 * Back arrow for the translator language screen, with its click routed through delayClick under
 * its own key. If there is an entry to go back to, it calls FlorisImeService.hideUi and pops. If
 * there is none, it navigates to Home and clears the whole graph.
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

@Composable
internal fun TranslatorLanguageBackButton(navController: NavHostController) {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.back),
        modifier = Modifier
            .padding(5.dp)
            .clip(CircleShape)
            .delayClick("trans_lang_bck") {
                // A null previous entry means there is nothing to pop back to, so Home is opened
                // instead.
                if (navController.previousBackStackEntry == null) {
                    navController.navigate(NavScreens.Home.route) {
                        // This runs inside the nav-options builder, which navigate executes before
                        // navigating, so the UI is hidden first on this path too.
                        FlorisImeService.hideUi()
                        // Clearing the whole back stack leaves a single Home entry, so back
                        // from Home does not return here.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                } else {
                    // The UI is hidden before the pop, keeping the same order as the Home path.
                    FlorisImeService.hideUi()
                    navController.popBackStack()
                }
            },
        tint = textColor
    )
}
