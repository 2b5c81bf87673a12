/*
 * Handles a click on an image-background item in the theme preview grid. It first sends the same
 * event name through both trackEvent and logEvent on the analytics logger. It then either asks for
 * premium or applies the background. The outcome reaches the screen only through writes to the
 * state holders passed in, which the screen also holds.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.ImageBackground

class BackgroundItemClick(
    private val mainAdsVM: MainAdsViewViewModel,
    private val bgItem: ImageBackground,
    private val premiumList: State<List<Long>>,
    private val selectedBg: MutableIntState,
    private val showPremium: MutableState<Boolean>,
    private val checkThemeId: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        val logger = Analytics.logger
        logger.trackEvent("in_preview_img_itm_clicked")
        logger.logEvent("in_preview_img_itm_clicked")

        // Locked premium backgrounds open the premium prompt, any other one becomes the checked theme.
        bgItem.id.let { bgId ->
            if (mainAdsVM.premiumThemesList().contains(bgId.toLong()) &&
                !premiumList.value.contains(bgId.toLong()) &&
                !mainAdsVM.isUserSubscribed().value
            ) {
                // selectedBg records which item opened the prompt, and checkThemeId stays
                // unchanged in this branch.
                selectedBg.intValue = bgId
                showPremium.value = true
            } else {
                checkThemeId.intValue = bgId
            }
        }
    }
}
