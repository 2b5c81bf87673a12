/*
 * Draws the landing screen body inside a ConstraintLayout scope. The body is a column holding the
 * header, a scrollable tab row and a horizontal sub pager, plus an ad card view pinned to the
 * parent's bottom and sides. The column's constrain block receives the ad slot's reference. Each
 * composition marks the content tracker and rebuilds the references. It then ends with a
 * SideEffect that snapshots the constraints through LandingScreenAnchorUpdate. The visibility and
 * once-per-load ad flags are shared MutableStates handed on to the child lambdas.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.content.Context
import androidx.compose.animation.core.Animatable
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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.RawConstraintSet

class LandingScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val subPagerState: PagerState,
    private val mainAdsVM: MainAdsViewViewModel,
    private val context: Context,
    private val navController: NavHostController,
    private val translationX: Animatable<Float, *>,
    private val subPagerTabs: List<String>,
    private val coroutineScope: CoroutineScope,
    private val isVisible: MutableState<Boolean>,
    private val isScreenLoaded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Writing the tracker makes the measure policy read fresh content in this pass
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content; later passes leave
        // its value as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so each pass starts its reference list afresh.
        scope.reset()
        // The name component2 holds the first reference and component1 the second; component1 is
        // the ad slot.
        val (component2, component1) = scope.createRefs()
        // Keyed on the ad slot reference, so the constrain block is rebuilt only when that
        // reference changes.
        val anchorBlock = remember(component1) { LandingScreenAnchorLambda(component1 = component1) }
        val modifierA = with(scope) {
            Modifier.constrainAs(
                ref = component2,
                constrainBlock = anchorBlock,
            )
        }
        Column(
            modifier = modifierA,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is forced to left-to-right layout whatever the surrounding layout
            // direction is.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = LandingScreenHeader(
                    mainAdsVM = mainAdsVM,
                    context = context,
                    navController = navController,
                    translationX = translationX,
                ),
            )
            // The selected tab follows the pager's current page. The tabs also receive the
            // coroutine scope and the isVisible state.
            ScrollableTabRow(
                selectedTabIndex = subPagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                containerColor = Color.Transparent,
                edgePadding = 0.dp,
                indicator = LandingScreenTabIndicator(subPagerState),
                divider = ComposableSingletonsLandingScreenKt.lambda3,
                tabs = LandingScreenTabs(subPagerTabs, subPagerState, coroutineScope, isVisible),
            )
            // A fling snaps once it passes 10 percent of a page, animating over 300 ms with
            // LinearOutSlowInEasing.
            HorizontalPager(
                state = subPagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = subPagerState,
                    snapAnimationSpec = tween(300, 0, LinearOutSlowInEasing),
                    snapPositionalThreshold = 0.1f,
                ),
                pageContent = LandingScreenPagerItem(this, isVisible),
            )
        }
        val modifierA3 = with(scope) {
            Modifier
                .fillMaxWidth()
                .constrainAs(
                    ref = component1,
                    constrainBlock = LandingScreenConstrainLambda,
                )
        }
        // The factory creates the card once. The update lambda runs on composition and on
        // recompositions, but the isScreenLoaded flag limits the ad request to one per load.
        AndroidView(
            factory = LandingScreenAdViewFactory,
            modifier = modifierA3,
            update = LandingScreenAdLoader(
                model = mainAdsVM,
                isScreenLoaded = isScreenLoaded,
                context = context,
            ),
        )
        // Remembered on scope and channel, so the same updater runs after every successful
        // composition and captures the constraints that pass declared.
        SideEffect(remember(scope, channel) { LandingScreenAnchorUpdate(scope, start, end, channel) })
    }
}
