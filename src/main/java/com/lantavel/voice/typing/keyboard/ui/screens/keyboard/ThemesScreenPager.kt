/*
 * Lays out the themes screen's body inside a ConstraintLayout that the caller owns. A column
 * holding the create-theme card, a scrollable tab row and a horizontal pager sits above a native
 * ad card at the bottom. A single PagerState is shared: the tab row's selected tab and indicator
 * follow its current page, while the tabs receive the same state along with the caller's coroutine
 * scope. The tabs and every page also share isVisible, and isLoaded goes only to the ad card's
 * loader.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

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
import androidx.compose.runtime.remember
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
 * The themes screen's ConstraintLayout content: the create-theme card, the tabs and the pager in a
 * column above the native ad card pinned to the bottom.
 */
@Composable
fun ConstraintLayoutScope.ThemesScreenPager(
    navController: NavHostController,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    pagerState: PagerState,
    tabs: List<String>,
    coroutineScope: CoroutineScope,
    translationX: Animatable<Float, AnimationVector1D>,
    isVisible: MutableState<Boolean>,
    isLoaded: MutableState<Boolean>,
) {
    // One ref is for the column and one for the ad card.
    val (column, adBox) = createRefs()
    Column(
        modifier = Modifier.constrainAs(column, remember(adBox) { AboveAdBoxConstraints(adBox) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the create-theme card is forced left-to-right. The tabs and pages follow the app's
        // own direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            CreateThemeBoxContent(context, mainAdsVM, navController, translationX).Content()
        }
        // edgePadding 0.dp removes the row's own leading inset, so the first tab starts right at
        // the 16 dp start padding.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 5.dp, end = 16.dp),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { TabIndicatorContent(pagerState).Content(it) },
            divider = ComposableSingletonsThemesScreenKt.lambda3,
            tabs = { PagerTabsContent(tabs, pagerState, coroutineScope, isVisible).Content() },
        )
        // With snapPositionalThreshold 0.1f, a slow drag that passes 10% of a page settles on the
        // next page, using a 300 ms snap.
        HorizontalPager(
            state = pagerState,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapAnimationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing),
                snapPositionalThreshold = 0.1f
            ),
        ) { page -> ThemesPagerContent(this@Column, isVisible)(this, page) }
    }
    // The inflater builds the ad card view once. The loader runs in update and receives isLoaded.
    AndroidView(
        factory = ThemesCardInflater,
        modifier = Modifier.fillMaxWidth().constrainAs(adBox, FillAdBoxConstraints),
        update = ThemesCardLoader(mainAdsVM, isLoaded, context)
    )
}
