/*
 * Handles a tap on one gradient background in the theme preview. It logs an analytics event, then
 * either raises the premium prompt for a locked background or writes its id to checkThemeId.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.GradientColor

internal class GradientItemClick(
    val mainAdsVM : MainAdsViewViewModel,
    val bgItem :GradientColor,
    val premiumList:State<List<Long>>,
    val selectedBg:MutableIntState,
    val showPremium:MutableState<Boolean>,
    val checkThemeId:MutableIntState
): Function0<Unit> {
    override fun invoke() {
        "in_preview_grd_itm_clicked".apply {
            Analytics.logger.logEvent(this)
            Analytics.logger.trackEvent(this)
        }

        // Locked means all three hold: the id is in premiumThemesList, absent from premiumList,
        // and the user is not subscribed. For example, premium id 7 with premiumList empty
        // prompts, but does not prompt once premiumList holds 7.
        if (mainAdsVM.premiumThemesList()
                .contains((bgItem.id).toLong()) && !premiumList.value.contains((bgItem.id).toLong()) && !mainAdsVM.isUserSubscribed().value
        ) {
            selectedBg.intValue = bgItem.id
            showPremium.value = true
        } else {
            checkThemeId.intValue = bgItem.id
        }
    }
}
