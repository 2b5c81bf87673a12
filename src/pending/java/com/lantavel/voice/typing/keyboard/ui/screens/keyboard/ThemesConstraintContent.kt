/*
 * Composes the inside of the themes screen's constraint layout, made of a column tied to one
 * reference and an ad card view tied to the other. The column holds three sections: a
 * left-to-right ThemesNavHostContent section, a scrollable tab row and a horizontal pager. The tab
 * row and pager share pagerState, and the tabs and pages both receive isVisible. Each composition
 * first writes contentTracker and may set compositionSource. After the composition succeeds, a
 * side effect snapshots the scope's constraints, either seeding start and end or queuing the new
 * set on the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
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
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ThemeVariationTwoEndConstraint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ThemesConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val pagerState: PagerState,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController,
    private val translationX: Animatable<Float, AnimationVector1D>,
    private val pagerTabs: List<Pair<String, Int>>,
    private val coroutineScope: CoroutineScope,
    private val isVisible: MutableState<Boolean>,
    private val isScreenLoaded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val constraintLayoutScope = this
        constraintLayoutScope.contentTracker.value = Unit
        // compositionSource only moves from Unknown to Content; any other value already set is
        // left as it is.
        if (constraintLayoutScope.compositionSource.value == CompositionSource.Unknown) {
            constraintLayoutScope.compositionSource.value = CompositionSource.Content
        }
        // The scope is reused across compositions, so it is reset before createRefs and the two
        // references are allocated again from a clean state.
        constraintLayoutScope.scope.reset()
        // createRef anchors the column and createRef2 anchors the ad card; the column's constraint
        // block refers to createRef2.
        val (createRef, createRef2) = constraintLayoutScope.scope.createRefs()
        // Remembered against createRef2, so the block is rebuilt only when that reference changes.
        val constrainBlock = remember(createRef2) { ThemesConstrainBlock(createRef2) }
        Column(
            modifier = with(constraintLayoutScope.scope) { Modifier.constrainAs(createRef, constrainBlock) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Left-to-right layout is forced only for the nav host section; the tab row and pager
            // keep the surrounding direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = ThemesNavHostContent(
                    context = context,
                    mainAdsVM = mainAdsVM,
                    navController = navController,
                    translationX = translationX
                )
            )
            // Reading currentPage here makes the selected tab follow the pager whenever the page
            // changes.
            val currentPage = pagerState.currentPage
            ScrollableTabRow(
                selectedTabIndex = currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                containerColor = Color.Transparent,
                edgePadding = 0.dp,
                indicator = ThemesTabsContent(pagerState = pagerState),
                divider = `ComposableSingletons$ThemesScreenKt`.INSTANCE.`getLambda_3$Custom_Voice_Typing_Keyboard_vc_16_vn_1_16__release`(),
                tabs = ThemesTabIndicatorContent(
                    pagerTabs,
                    pagerState,
                    coroutineScope,
                    isVisible
                )
            )
            // A fling snaps to the next page once it has moved a tenth of a page past the snap
            // point, using a 300 ms decelerating snap animation.
            HorizontalPager(
                state = pagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapAnimationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing
                    ),
                    snapPositionalThreshold = 0.1f
                ),
                pageContent = ThemesPagerContent(this@Column, isVisible)
            )
        }
        // AndroidView calls the factory once to create the card and calls update after creation
        // and again when state read in update changes. Because of this, each time isScreenLoaded
        // is set to true, a new ad load can start.
        AndroidView(
            factory = ThemesCardInflater,
            modifier = with(this.scope) {
                Modifier.fillMaxWidth().constrainAs(
                    createRef2,
                    ThemeVariationTwoEndConstraint
                )
            },
            update = ThemesCardLoader(
                this.mainAdsVM,
                this.isScreenLoaded,
                this.context
            )
        )
        // SideEffect runs after each successful composition, so the snapshot sees constraints that
        // already include both references; the setter is remembered per scope and channel.
        SideEffect(remember(this.scope, this.channel) {
            ConstraintRefIdSetter(this.scope, this.start, this.end, this.channel)
        })
    }
}
