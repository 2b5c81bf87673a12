/*
 * Lays out the landing screen inside a ConstraintLayout scope. The banner, the tab row and the
 * pager stack in a Column that is constrained against a native ad view, and the ad view is pinned
 * by its own constraint lambda. The tab row and the pager share subPagerState, so a swipe moves
 * the tab highlight and the tab lambdas get the same state and coroutineScope to change pages.
 * isVisible goes to both the tabs and every pager page, and isScreenLoaded goes only to the ad
 * loader.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the landing screen's ConstraintLayout: the create banner, the tab row and the pager in a
 * column that ends above the native ad card pinned to the bottom.
 */
@Composable
fun ConstraintLayoutScope.landingScreenConstraints(
    isVisible: MutableState<Boolean>,
    subPagerState: PagerState,
    mainAdsVM: MainAdsViewViewModel,
    context: Context,
    navController: NavHostController,
    translationX: Animatable<Float, AnimationVector1D>,
    subPagerTabs: List<String>,
    coroutineScope: CoroutineScope,
    isScreenLoaded: MutableState<Boolean>
) {
    // Both references must exist before either constrainAs call, because the column's constraints
    // are built from adBox through landingAdBoxConstraints.
    val (column, adBox) = createRefs()
    Column(
        modifier = Modifier.constrainAs(column, landingAdBoxConstraints(adBox)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner keeps one layout under right-to-left locales; tabs and pager do not.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
            content = { LandingButtonLambda(mainAdsVM, context, navController, translationX)() },
        )
        // The selected tab is read from subPagerState.currentPage on each recomposition, so the
        // highlight follows the page, not the last tap. The default divider is replaced by
        // landingScreenEmptyContent.
        ScrollableTabRow(
            selectedTabIndex = subPagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 5.dp, end = 16.dp),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { TabIndicatorLambda(subPagerState)(it) },
            divider = landingScreenEmptyContent,
            tabs = { TabsLambda(subPagerTabs, subPagerState, coroutineScope, isVisible)() },
        )
        // The pager settles with a 300 ms tween and no delay. With a snap threshold of 0.1f,
        // releasing a slow drag past a tenth of the page already moves on: on a 400 px wide page,
        // 40 px is enough.
        HorizontalPager(
            state = subPagerState,
            flingBehavior = PagerDefaults.flingBehavior(
                state = subPagerState,
                snapAnimationSpec = tween(300, 0, LinearOutSlowInEasing),
                snapPositionalThreshold = 0.1f,
            ),
            pageContent = { page -> LandingScreenPagerItem(this@Column, isVisible)(this, page) },
        )
    }
    // The factory builds the ad view once. The update callback, LandingScreenAdLoader, runs again
    // whenever its inputs change and receives isScreenLoaded together with the view model and
    // context.
    AndroidView(
        factory = LandingScreenAdViewFactory,
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(adBox, LandingScreenConstrainLambda),
        update = LandingScreenAdLoader(mainAdsVM, isScreenLoaded, context),
    )
}
