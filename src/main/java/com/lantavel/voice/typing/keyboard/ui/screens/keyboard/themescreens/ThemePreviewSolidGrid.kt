/*
 * Fills a lazy grid with one preview tile per solid background color, using one of three tile
 * layouts chosen by a view-model setting. Each tile gets a tag built from its id and an isPremium
 * flag computed by the same three-part test its click handler uses. A tap logs an analytics event,
 * then either stores the id in selectedBg and sets showPremium, or writes the id to checkThemeId.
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
import dev.garroren.florisboard.SolidColor
import dev.garroren.florisboard.app.AppPrefs

/**
 * Implementing Function1 lets an instance be passed where a grid content block taking
 * LazyGridScope is expected.
 */
internal class ThemePreviewSolidGrid(
    val solidColors: MutableState<List<SolidColor>>,
    val mainAdsVM: MainAdsViewViewModel,
    val prefs: AppPrefs,
    val premiumList: State<List<Long>>,
    val selectedBg: MutableIntState,
    val showPremium: MutableState<Boolean>,
    val checkThemeId: MutableIntState
) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // The list is read once here, so the count given to items and the indices used inside
        // refer to the same list.
        val colors = solidColors.value
        // Passing null for key and contentType means items are identified by position, from index
        // 0 to size minus one.
        gridScope.items(colors.size, null, null) { index ->
            val solidColorItem = colors[index]
            // Values 2 and 3 pick their layouts, and any other value, such as 0 or 1, falls back
            // to variation one.
            when (mainAdsVM.previewThemeVariation().toInt()) {
                // All three branches pass the same id, click handler, prefs, tag and premium test,
                // and only the composable differs. A change to one branch needs copying to the
                // other two.
                2 -> PreviewThemeVariationTwo(
                    backgroundId = solidColorItem.id,
                    onClick = {
                        "in_preview_sld_itm_clicked".apply {
                            // The event name is identical in every variation, so the logged click
                            // does not identify the layout.
                            Analytics.logger.logEvent(this)
                            Analytics.logger.trackEvent(this)
                        }
                        if (mainAdsVM.premiumThemesList()
                                .contains((solidColorItem.id).toLong()) && !premiumList.value.contains(
                                (solidColorItem.id).toLong()
                            ) && !mainAdsVM.isUserSubscribed().value
                        ) {
                            // Locked means the id is in premiumThemesList, absent from
                            // premiumList, and the user is unsubscribed. For example, id 12 with
                            // an empty premiumList prompts, while a premiumList holding 12 selects
                            // it instead.
                            selectedBg.intValue = solidColorItem.id
                            showPremium.value = true
                        } else {
                            // An unlocked tap writes only checkThemeId and leaves selectedBg and
                            // showPremium unchanged.
                            checkThemeId.intValue = solidColorItem.id
                        }
                    },
                    prefs = prefs,
                    tag = "solid_itm_${solidColorItem.id}",
                    isPremium = (mainAdsVM.premiumThemesList()
                        .contains((solidColorItem.id).toLong()) && !premiumList.value.contains(
                        (solidColorItem.id).toLong()
                    ) && !mainAdsVM.isUserSubscribed().value)
                )
                // The premium test is evaluated for isPremium when the tile is composed and again
                // inside the handler when tapped.
                3 -> PreviewThemeVariationThree(
                    backgroundId = solidColorItem.id,
                    onClick = {
                        "in_preview_sld_itm_clicked".apply {
                            Analytics.logger.logEvent(this)
                            Analytics.logger.trackEvent(this)
                        }
                        if (mainAdsVM.premiumThemesList()
                                .contains((solidColorItem.id).toLong()) && !premiumList.value.contains(
                                (solidColorItem.id).toLong()
                            ) && !mainAdsVM.isUserSubscribed().value
                        ) {
                            selectedBg.intValue = solidColorItem.id
                            showPremium.value = true
                        } else {
                            checkThemeId.intValue = solidColorItem.id
                        }
                    },
                    prefs = prefs,
                    tag = "solid_itm_${solidColorItem.id}",
                    isPremium = (mainAdsVM.premiumThemesList()
                        .contains((solidColorItem.id).toLong()) && !premiumList.value.contains(
                        (solidColorItem.id).toLong()
                    ) && !mainAdsVM.isUserSubscribed().value)
                )
                else -> PreviewThemeVariationOne(
                    backgroundId = solidColorItem.id,
                    onClick = {
                        "in_preview_sld_itm_clicked".apply {
                            Analytics.logger.logEvent(this)
                            Analytics.logger.trackEvent(this)
                        }
                        if (mainAdsVM.premiumThemesList()
                                .contains((solidColorItem.id).toLong()) && !premiumList.value.contains(
                                (solidColorItem.id).toLong()
                            ) && !mainAdsVM.isUserSubscribed().value
                        ) {
                            selectedBg.intValue = solidColorItem.id
                            showPremium.value = true
                        } else {
                            checkThemeId.intValue = solidColorItem.id
                        }
                    },
                    prefs = prefs,
                    tag = "solid_itm_${solidColorItem.id}",
                    isPremium = (mainAdsVM.premiumThemesList()
                        .contains((solidColorItem.id).toLong()) && !premiumList.value.contains(
                        (solidColorItem.id).toLong()
                    ) && !mainAdsVM.isUserSubscribed().value)
                )
            }
        }
    }
}
