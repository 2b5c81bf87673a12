/*
 * Draws one tab title whose style follows the pager. The title is bold at 16 sp when
 * subPagerState.currentPage equals this tab's index, and medium at 15 sp otherwise.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoMedium

internal class CreateTabBarVariationOneTabTitle(private val subPagerState: PagerState,
                                                private val index: Int,
                                                private val title: String) {
    @Composable
    operator fun invoke() {
        val family =
            if (subPagerState.currentPage == index) {
                robotoBold
            } else {
                robotoMedium
            }
        // For example, index 2 with currentPage 2 gives 16 sp bold, while currentPage 0 gives 15
        // sp medium.
        val sp = if (subPagerState.currentPage == index) {
            16
        } else {
            15
        }.sp
        Text(text = title, fontSize = sp, fontFamily = family)
    }
}
