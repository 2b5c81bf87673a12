package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** The themes screen's title (the singleton title text). */
@Composable
internal fun ThemesScreenTitle() = ComposableSingletonsThemesScreenKt.lambda1()

/** The themes screen's back arrow: it leaves the screen. */
@Composable
internal fun ThemesScreenBack(navController: NavHostController) {
    IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletonsThemesScreenKt.lambda2)
}
