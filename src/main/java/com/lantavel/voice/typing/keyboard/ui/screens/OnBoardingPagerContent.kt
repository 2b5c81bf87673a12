/*
 * Renders one pager page by passing the OnBoardingScreens entry at that index to
 * OnBoardingPagerItem.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class OnBoardingPagerContent(private val boardingScreens: List<OnBoardingScreens>) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // page must be below boardingScreens.size, or the list lookup throws.
        OnBoardingPagerItem(boardingScreens[page])
    }
}
