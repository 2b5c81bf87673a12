/*
 * Composable content for one cell of the image-background grid. It casts the item at the given
 * index to ImageBackground and reads the preview variation from the ads view model. That choice
 * selects one of three preview composables and the click handler paired with it. Every branch
 * passes the same background id, prefs, test tag and premium badge test. The shared state holders
 * travel unchanged into the click handler, which writes them when the cell is tapped.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PreviewThemeVariationTwo
import dev.garroren.florisboard.ImageBackground
import dev.garroren.florisboard.app.AppPrefs

class ItemContent(
    private val items: List<Any?>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val prefs: AppPrefs,
    private val premiumList: State<List<Long>>,
    private val selectedBg: MutableIntState,
    private val showPremium: MutableState<Boolean>,
    private val checkThemeId: MutableIntState,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // Every entry in items must be an ImageBackground and index must be in range; otherwise
        // the cast throws ClassCastException or the lookup throws IndexOutOfBoundsException.
        val bgItem = items[index] as ImageBackground

        // Item layout variant; anything other than 2 or 3 uses variant one.
        when (mainAdsVM.previewThemeVariation().toInt()) {

            2 -> {
                // Variant two pairs its preview with ImageBgClickTwo rather than
                // BackgroundItemClick, so the click behaviour also depends on the variation.
                PreviewThemeVariationTwo(
                    backgroundId = bgItem.id,
                    onClick =
                        ImageBgClickTwo(
                            mainAdsVM,
                            bgItem,
                            premiumList,
                            selectedBg,
                            showPremium,
                            checkThemeId,
                        ),
                    prefs = prefs,
                    tag = "image_itm_${bgItem.id}",
                    isPremium =
                        if (mainAdsVM.premiumThemesList().contains(bgItem.id.toLong()) &&
                            !premiumList.value.contains(
                                bgItem.id.toLong(),
                            ) &&
                            !mainAdsVM.isUserSubscribed().value
                        ) {
                            true
                        } else {
                            false
                        },
                )
            }

            3 -> {
                // Variant three reuses ImageBgClickOne with the third preview layout; the badge
                // and tag rules are the same as in the other branches.
                PreviewThemeVariationThree(
                    backgroundId = bgItem.id,
                    onClick =
                        ImageBgClickOne(
                            mainAdsVM,
                            bgItem,
                            premiumList,
                            selectedBg,
                            showPremium,
                            checkThemeId,
                        ),
                    prefs = prefs,
                    tag = "image_itm_${bgItem.id}",
                    isPremium =
                        if (mainAdsVM.premiumThemesList().contains(bgItem.id.toLong()) &&
                            !premiumList.value.contains(
                                bgItem.id.toLong(),
                            ) &&
                            !mainAdsVM.isUserSubscribed().value
                        ) {
                            true
                        } else {
                            false
                        },
                )
            }

            else -> {
                // The default branch covers variation 1 and any unexpected value, for example 0 or
                // 5.
                PreviewThemeVariationOne(
                    backgroundId = bgItem.id,
                    onClick =
                        BackgroundItemClick(
                            mainAdsVM,
                            bgItem,
                            premiumList,
                            selectedBg,
                            showPremium,
                            checkThemeId,
                        ),
                    prefs = prefs,
                    tag = "image_itm_${bgItem.id}",
                    isPremium =
                        if (mainAdsVM.premiumThemesList().contains(bgItem.id.toLong()) &&
                            !premiumList.value.contains(
                                bgItem.id.toLong(),
                            ) &&
                            !mainAdsVM.isUserSubscribed().value
                        ) {
                            true
                        } else {
                            false
                        },
                )
            }
        }
    }
}
