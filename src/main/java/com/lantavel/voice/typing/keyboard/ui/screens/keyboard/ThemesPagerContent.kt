/*
 * Supplies the content of each HorizontalPager page. Every page, whatever its index, shows the
 * same singleton content inside an AnimatedVisibility in the enclosing column, and isVisible
 * controls it. On show, the content fades in while scaling from 0.8 to full size over 250 ms. On
 * hide, it fades out while shrinking back to 0.8 over 250 ms.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ThemesPagerContent(
    private val columnScope: ColumnScope,
    private val isVisible: MutableState<Boolean>
) : @Composable ((PagerScope, Int) -> Unit) {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // The ColumnScope variant of AnimatedVisibility is used because the pager is composed
        // inside a Column.
        columnScope.AnimatedVisibility(
            visible = isVisible.value,
            enter = fadeIn() + scaleIn(
                animationSpec = tween(durationMillis = 250), initialScale = 0.8f
            ),
            exit = fadeOut() + scaleOut(
                animationSpec = tween(durationMillis = 250), targetScale = 0.8f
            ),
            content = ComposableSingletonsThemesScreenKt.lambda4,
        )
    }
}
