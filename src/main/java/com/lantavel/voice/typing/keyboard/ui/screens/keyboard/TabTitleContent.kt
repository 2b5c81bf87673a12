/*
 * Renders a tab title in a heavier, larger style when the tab's index is the pager's current page.
 * For example, with index 2 and currentPage 2 it uses Roboto Medium at 15 sp, and for any other
 * page Roboto Regular at 13 sp.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular

internal class TabTitleContent(
    private val pagerState: PagerState,
    private val index: Int,
    private val title: String
) {
    @Composable
    fun Content() {
        // currentPage is read during composition, so every title restyles as soon as the pager
        // settles on another page.
        Text(
            text = title,
            fontFamily = if (pagerState.currentPage == index) {
                RobotoMedium
            } else {
                RobotoRegular
            },
            fontSize = if (pagerState.currentPage == index) {
                15.sp
            } else {
                13.sp
            }
        )
    }
}
