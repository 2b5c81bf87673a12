/*
 * Renders one tab label whose size and font reflect whether its index is the pager's current page.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular

class TabTitleLambda(
    private val subPagerState: PagerState,
    private val index: Int,
    private val title: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is recomputed whenever currentPage changes. For example, with currentPage 2 the
        // label at index 2 gets 15sp robotoMedium, and every other label gets 13sp robotoRegular.
        val isSelected = subPagerState.currentPage == index
        Text(
            text = title,
            fontSize = (if (isSelected) 15 else 13).sp,
            fontFamily = if (isSelected) robotoMedium else robotoRegular
        )
    }
}
