/*
 * Handles a click on an image background item exactly as ImageBgClickOne does: it logs the click
 * twice, then either asks for premium or records the id in checkThemeId.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.ImageBackground

internal class ImageBgClickTwo(val mainAdsVM: MainAdsViewViewModel, val bgItem: ImageBackground, val  premiumList :  State<List<Long>>, val selectedBg: MutableIntState, val showPremium: MutableState<Boolean>, val checkThemeId: MutableIntState): Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("in_preview_img_itm_clicked")
        Analytics.logger.trackEvent("in_preview_img_itm_clicked")
        // The item is locked only if its id is a premium theme, premiumList (as Long) does not
        // contain it, and the user is not subscribed.
        if (
            mainAdsVM.premiumThemesList().contains(bgItem.id.toLong())
            && !premiumList.value.contains(bgItem.id.toLong())
            && !(mainAdsVM.isUserSubscribed().value)
        ) {
            selectedBg.intValue = bgItem.id
            showPremium.value = true
        } else {
            // For any unlocked item, including a premium one already in premiumList or any item
            // for a subscriber, only checkThemeId is written.
            checkThemeId.intValue = bgItem.id
        }



    }

}
