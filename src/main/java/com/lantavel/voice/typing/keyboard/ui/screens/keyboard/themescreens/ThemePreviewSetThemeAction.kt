/*
 * Applies the selected keyboard theme after an interstitial ad flow, then leaves the preview. A
 * regular id from checkThemeIdState is saved directly, while the custom value applies filterConfig
 * and records configId as the applied theme. Navigation then pops back, or goes to Home when
 * nothing is below.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.KeyboardConfig
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.applyThemes
import dev.garroren.florisboard.ime.uithememode.saveTheme
import dev.garroren.florisboard.app.AppPrefs

internal class ThemePreviewSetThemeAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val prefs: AppPrefs,
    private val filterConfig: KeyboardConfig?,
    private val configId: Long,
    private val navController: NavController,
    private val checkThemeIdState: MutableIntState,
) : () -> Unit {
    /**
     * The theme change and navigation run only inside the callback passed to showInterstitial, and
     * the context must be an Activity or the cast throws.
     */
    override fun invoke() {
        InterstitialClassCompose.showInterstitial(
            context as Activity,
            mainAdsVM.setThemeInterstitialAdItem(),
            "set_theme_screen",
        ) {
            // 11111 selects the custom keyboard config instead of a saved theme id.
            if (checkThemeIdState.intValue != 11111) {
                saveTheme(prefs, checkThemeIdState.intValue)
            } else {
                // With a null filterConfig nothing is applied or stored, but the navigation below
                // still happens.
                filterConfig?.let { cfg ->
                    applyThemes(cfg, prefs)
                    prefs.keyboard.appliedTheme.set(configId)
                    prefs.keyboard.defaultApplied.set(false)
                }
            }
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route) {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            } else {
                navController.popBackStack()
            }
        }
    }
}
