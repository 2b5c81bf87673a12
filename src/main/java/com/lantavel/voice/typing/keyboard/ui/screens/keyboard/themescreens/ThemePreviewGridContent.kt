/*
 * Fills a lazy grid with one preview cell per gradient color. The cell composable is chosen by the
 * variation number that the ads view model reports. Each cell gets an isPremium flag from one lock
 * rule: the view model lists the id as premium, premiumList lacks it, and the user is not
 * subscribed. Variation 2 hands clicks to GradientItemClick. Variation 3 and the default handle
 * clicks inline: a locked item stores its id in selectedBg and sets showPremium, and any other
 * item stores its id in checkThemeId. The caller owns these state holders, so it sees every write.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import analytics.Analytics
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationTwo
import dev.garroren.florisboard.GradientColor
import dev.garroren.florisboard.app.AppPrefs

internal class ThemePreviewGridContent(
                                val gradiantColors: MutableState<List<GradientColor>>,
                                val mainAdsVM: MainAdsViewViewModel,
                                val prefs: AppPrefs,
                                val premiumList: State<List<Long>>,
                                val selectedBg: MutableIntState,
                                val showPremium: MutableState<Boolean>,
                                val checkThemeId: MutableIntState

) : Function1<LazyGridScope, Unit> {
    /**
     * Only adds items to the given scope, so the caller must run it from a lazy grid's content
     * block.
     */
    override fun invoke(gridScope: LazyGridScope) {
        // Both the count and the index lookups below read this one list. An index therefore never
        // passes the size handed to the grid, and an empty list adds no cells.
        val items = gradiantColors.value
        // A null key makes each cell's position act as its key. A null span gives every cell the
        // default single span.
        gridScope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = { index ->
                val item = items[index]

                         when (mainAdsVM.previewThemeVariation().toInt()) {
                            // The variation is matched after toInt, so only 2 and 3 pick special
                            // layouts. Any other value, such as 1 or 5, falls through to variation
                            // one.
                            2 -> {
                                // isPremium is true only for a listed premium id that is absent
                                // from premiumList while the user is unsubscribed. For example,
                                // premium id 7 already in premiumList shows as unlocked. The tag
                                // for id 7 is grad_itm_7.
                                PreviewThemeVariationTwo(
                                    backgroundId = item.id, onClick = GradientItemClick(mainAdsVM, item, premiumList,selectedBg,showPremium,checkThemeId),
                                    prefs = prefs, tag = "grad_itm_${item.id}",
                                    isPremium = mainAdsVM.premiumThemesList().contains(item.id.toLong()) && !(premiumList.value.contains(item.id.toLong())) && !(mainAdsVM.isUserSubscribed().value))
                            }
                            3 -> {
                                // Here the click handler is an inline lambda. It logs the grd
                                // click event to both analytics calls before it applies the lock
                                // rule.
                                PreviewThemeVariationThree(
                                    backgroundId = item.id,
                                     onClick = {
                                         Analytics.logger.logEvent("in_preview_grd_itm_clicked")
                                         Analytics.logger.trackEvent("in_preview_grd_itm_clicked")
                                         if (
                                             mainAdsVM.premiumThemesList().contains(item.id.toLong())
                                             && !premiumList.value.contains(item.id.toLong())
                                             && !(mainAdsVM.isUserSubscribed().value)
                                         ) {
                                             // A locked item writes its id to selectedBg and sets
                                             // showPremium to true, and checkThemeId stays as it
                                             // was.
                                             selectedBg.intValue = item.id
                                             showPremium.value = true
                                         } else {
                                             // Any unlocked item writes its id to checkThemeId,
                                             // and showPremium is not reset here.
                                             checkThemeId.intValue = item.id
                                         }
                                     },
                                    prefs = prefs,
                                    tag = "grad_itm_${item.id}",
                                    isPremium = mainAdsVM.premiumThemesList()
                                        .contains(item.id.toLong()) && !(premiumList.value.contains(
                                        item.id.toLong())) && !(mainAdsVM.isUserSubscribed().value)
                                )
                            }
                            else -> {
                                // Used for every variation value other than 2 and 3, with the same
                                // inline click logic and isPremium rule as variation 3.
                                PreviewThemeVariationOne(
                                    backgroundId = item.id,
                                     onClick = {
                                         Analytics.logger.logEvent("in_preview_grd_itm_clicked")
                                         Analytics.logger.trackEvent("in_preview_grd_itm_clicked")
                                         if (
                                             mainAdsVM.premiumThemesList().contains(item.id.toLong())
                                             && !premiumList.value.contains(item.id.toLong())
                                             && !(mainAdsVM.isUserSubscribed().value)
                                         ) {
                                             selectedBg.intValue = item.id
                                             showPremium.value = true
                                         } else {
                                             // Same as variation 3: for unlocked items, or for any
                                             // item when the user is subscribed, only checkThemeId
                                             // changes.
                                             checkThemeId.intValue = item.id
                                         }
                                     },
                                    prefs = prefs,
                                    tag = "grad_itm_${item.id}",
                                    isPremium = mainAdsVM.premiumThemesList().contains(item.id.toLong())
                                            && !(premiumList.value.contains(item.id.toLong())) && !(mainAdsVM.isUserSubscribed().value)
                                    )
                            }
                        }

                    }
        )

    }
}
