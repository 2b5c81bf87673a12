/*
 * Handles a click on an image background item by logging it twice to analytics. It then either
 * asks for premium, for a locked item, or records the item's id in checkThemeId.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.ImageBackground

internal class ImageBgClickOne(val mainAdsVM: MainAdsViewViewModel, val bgItem: ImageBackground, val  premiumList :  State<List<Long>>, val selectedBg: MutableIntState, val showPremium: MutableState<Boolean>, val checkThemeId: MutableIntState): Function0<Unit> {
    override fun invoke() {
        Analytics.logger.logEvent("in_preview_img_itm_clicked")
        Analytics.logger.trackEvent("in_preview_img_itm_clicked")
        // An item counts as locked only when all three checks hold: the view model lists its id as
        // premium, premiumList (compared as Long) lacks it, and the user is not subscribed.
        if (
            mainAdsVM.premiumThemesList().contains(bgItem.id.toLong())
            && !premiumList.value.contains(bgItem.id.toLong())
            && !(mainAdsVM.isUserSubscribed().value)
        ) {
            selectedBg.intValue = bgItem.id
            showPremium.value = true
        } else {
            // Unlocked items change only checkThemeId, and selectedBg and showPremium keep their
            // values.
            checkThemeId.intValue = bgItem.id
        }
    }
}
