/*
 * Renders one page of the sub pager. Every page shows the same AnimatedVisibility, driven by the
 * shared isVisible state and not by the page index. On enter, the content fades in and scales from
 * 0.8 to full size over 250 ms. On exit, it fades out and shrinks back to 0.8 over 250 ms.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LandingScreenPagerItem(
    private val columnScope: ColumnScope,
    private val isVisible: MutableState<Boolean>,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Reading the state here means any change to isVisible recomposes every page and toggles
        // the animation.
        val value = isVisible.value
        val fadeIn = fadeIn()
        val scaleIn = scaleIn(
            animationSpec = tween(250),
            initialScale = 0.8f,
        )
        val fadeOut = fadeOut()
        val scaleOut = scaleOut(
            animationSpec = tween(250),
            targetScale = 0.8f,
        )
        columnScope.AnimatedVisibility(
            visible = value,
            enter = fadeIn + scaleIn,
            exit = fadeOut + scaleOut,
            content = landingScreenEmptyAnimatedContent,
        )
    }
}
