/*
 * Composes a themes screen inside a ConstraintLayout scope using two references. The first
 * reference constrains a column that stacks left-to-right content, a scrollable tab row and a
 * horizontal pager. The second reference places an Android view. The tab row reads its selection
 * from the same PagerState that the pager drives, so swiping a page changes the selected tab. The
 * ad view model, the loaded flag and the context are handed to the Android view's update step, and
 * the pager pages receive the visibility flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ThemesScreenInlinedLayout(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pagerState: PagerState,
    private val context: android.content.Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val translationX: Animatable<*, *>,
    private val pagerTabs: List<*>,
    private val coroutineScope: CoroutineScope,
    private val isVisible: MutableState<Boolean>,
    private val isScreenLoaded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Clears the scope's reference bookkeeping before refs are created again. This lets each
        // composition hand out the same refs in the same order instead of new ones.
        scope.reset()
        val constraintLayoutScope = scope.apply { createRefs() }
        // first reference places the column, second one the ad view
        val ref1 = constraintLayoutScope.createRef()
        val ref2 = constraintLayoutScope.createRef()
        androidx.compose.foundation.layout.Column(
            modifier = with(scope) { Modifier.constrainAs(ref1, remember(ref2) { ThemesScreenColumnConstraints(ref2) }) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Forces left-to-right for this content only. The tab row and the pager after it keep
            // the inherited layout direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = ThemesScreenContent(context, mainAdsVM, navController, translationX)
            )
            // Reading currentPage during composition subscribes the column to page changes, which
            // keeps the selected tab in step with the pager.
            val selectedIndex = pagerState.currentPage
            ScrollableTabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 5.dp, end = 16.dp),
                containerColor = Color.Transparent,
                edgePadding = 0.dp,
                indicator = ThemesScreenIndicator(pagerState),
                divider = {},
                tabs = ThemesScreenTabs(pagerTabs, pagerState, coroutineScope, isVisible),
            )
            // The pager snaps within 300 ms with decelerating easing once a drag passes 0.1 of a
            // page, so even a short swipe turns the page.
            HorizontalPager(
                state = pagerState,
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapAnimationSpec = tween(300, 0, LinearOutSlowInEasing), snapPositionalThreshold = 0.1f),
                pageContent = ThemesScreenPage(this@Column, isVisible)
            )
        }
        // The factory creates the view once. The update block runs after creation and again
        // whenever state it reads changes.
        AndroidView(
            factory = ThemesScreenFactory,
            modifier = with(scope) { Modifier.fillMaxWidth().constrainAs(ref2, ThemesScreenViewBlock) },
            update = ThemesScreenUpdate(mainAdsVM, isScreenLoaded, context)
        )
    }
}
