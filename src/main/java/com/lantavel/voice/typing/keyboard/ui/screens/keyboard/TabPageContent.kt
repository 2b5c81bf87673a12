/*
 * Picks which keyboard-creation section to compose for the pager's current page. Each section
 * receives the shared prefs and the ads view model, and only the background section also receives
 * the navigation controller. Being a class with an operator invoke, an instance can be called like
 * a composable function.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardBackground
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardKeys
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardSounds
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CreateKeyboardTopBar
import dev.garroren.florisboard.app.AppPrefs

class TabPageContent(
    private val navController: NavHostController, private val prefs: AppPrefs, private val mainAdsVM: MainAdsViewViewModel
    ) {
    @Composable
    operator fun invoke(horizontalPager: PagerScope, currentPage:Int) {
        // Pages 0 to 3 map to background, keys, top bar and sounds. Any other index matches no
        // branch and composes nothing.
        when (currentPage){
            0 -> CreateKeyboardBackground(navController, prefs,mainAdsVM)
            1 -> CreateKeyboardKeys(prefs,mainAdsVM)
            2 -> CreateKeyboardTopBar(prefs,mainAdsVM)
            3 -> CreateKeyboardSounds(prefs,mainAdsVM)
        }

    }
}
