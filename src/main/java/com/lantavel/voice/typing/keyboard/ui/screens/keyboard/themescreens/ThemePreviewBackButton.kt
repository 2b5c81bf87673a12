package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import kotlin.jvm.internal.Ref

@Composable
fun ThemePreviewBackButton(
    lastTimeUserClicked: Ref.LongRef,
    navController: NavController,
) {
    IconButton(onClick = {
        val now = android.os.SystemClock.elapsedRealtime()
        // Ignore clicks that follow the previous one within 600 ms.
        if (now - lastTimeUserClicked.element > 600) {
            lastTimeUserClicked.element = android.os.SystemClock.elapsedRealtime()
            Analytics.logger.logEvent("back_clicked")
            Analytics.logger.trackEvent("back clicked")
            // With no entry to pop, go to Home and clear the whole back stack so this screen does
            // not stay beneath Home.
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route) {
                    // Runs inside the navigation options builder, so the keyboard UI is hidden
                    // before the navigation takes effect.
                    dev.garroren.florisboard.FlorisImeService.hideUi()
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            } else {
                navController.popBackStack()
            }
        }
    }) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
