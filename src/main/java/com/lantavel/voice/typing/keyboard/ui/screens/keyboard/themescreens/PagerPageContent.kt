/*
 * Renders the content of one pager page in the keyboard-creation flow by choosing a composable
 * from the page index. Every page gets the shared preferences and ads view model, and only the
 * background page also gets the navigation controller.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardBackground
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardKeys
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardSounds
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardTopBar
import dev.garroren.florisboard.app.AppPrefs

internal class PagerPageContent(
    private val navController: NavHostController,
    private val prefs: AppPrefs,
    private val mainAdsVM: MainAdsViewViewModel,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Indices 0 to 3 map to background, keys, top bar and sounds. Any other index emits
        // nothing, so pages past index 3 would be empty. pagerScope is not read.
        when (page) {
            0 -> CreateKeyboardBackground(navController, prefs, mainAdsVM)
            1 -> CreateKeyboardKeys(prefs, mainAdsVM)
            2 -> CreateKeyboardTopBar(prefs, mainAdsVM)
            3 -> CreateKeyboardSounds(prefs, mainAdsVM)
        }
    }
}
