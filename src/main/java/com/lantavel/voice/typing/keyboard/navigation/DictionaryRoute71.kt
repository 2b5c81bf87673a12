/*
 * Supplies the Compose content for the destination that shows the dictionary screen. It passes
 * along the navigation controller and two view models that were captured when this object was
 * built.
 */
package com.lantavel.voice.typing.keyboard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.translator.DictionaryScreen
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import kotlin.jvm.internal.Lambda

/**
 * The dependencies are held as fields so that the same instances reach the screen on every
 * recomposition. The animation scope and back stack entry are never read.
 */
internal class DictionaryRoute71(
    private val navController: NavHostController,
    private val mainAdsViewViewModel: MainAdsViewViewModel,
    private val dictionaryViewModel: DictionaryViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        `$this$composable`: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // This destination takes no route arguments.
        DictionaryScreen(
            navController = navController,
            mainAdsVM = mainAdsViewViewModel,
            dictionaryViewModel = dictionaryViewModel
        )
    }
}
