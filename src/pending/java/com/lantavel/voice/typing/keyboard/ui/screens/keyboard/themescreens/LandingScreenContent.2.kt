/*
 * Composes the landing screen inside a ConstraintLayoutScope. A column holds the banner body, a
 * scrollable tab row and a horizontal pager, and is constrained to one ref. A FrameLayout hosted
 * through AndroidView is constrained to a second ref, and its update callback may request an ad.
 * subPagerState is shared by the tabs, the indicator, the tab colours and the pager, and tab
 * clicks drive it through coroutineScope. isScreenLoadedState gates the ad request and is set on
 * failure. The scope must be reset before refs are created, and the column's constraints are keyed
 * on bodyRef.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.constraintlayout.compose.ConstraintLayoutScope

class LandingScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val subPagerState: PagerState,
    private val mainAdsVM: MainAdsViewViewModel,
    private val context: Context,
    private val navController: NavHostController,
    private val translationX: Animatable<Float, AnimationVector1D>,
    private val subPagerTabs: List<String>,
    private val coroutineScope: CoroutineScope,
    private val isVisibleState: MutableState<Boolean>,
    private val isScreenLoadedState: MutableState<Boolean>
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The tracker state is assigned at the start of every composition of this block, before
        // the scope is reset.
        contentTracker.value = Unit
        // Clears the refs and helpers left from the previous pass, so the refs below are created
        // afresh on each composition instead of piling up.
        scope.reset()

        // Begin reserving ref ids
        val mainRefs = scope.apply { createRefs() }
        // mainRefs is the scope itself, because apply returns its receiver. Both refs therefore
        // come from the freshly reset scope.
        val topSpacerRef = mainRefs.createRef()
        val bodyRef = mainRefs.createRef()

        // The column's constraints refer to the banner's reference, so they are kept per that reference
        val rerunOnHelperChanged = remember(bodyRef) { landingScreenHelperChanged(bodyRef) }
        // The column is placed by topSpacerRef. bodyRef only keys its remembered constraint block.
        val bodyModifier = with(scope) { Modifier.constrainAs(topSpacerRef, rerunOnHelperChanged) }
        Column(
            modifier = bodyModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Left-to-right is forced for the banner body only. The tab row and pager below still
            // follow the ambient layout direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr
            ) {
                LandingScreenBody1(mainAdsVM, context, navController, translationX)
            }
            val selectedTabLocal = subPagerState.currentPage
            // With zero edge padding, the first tab starts right after the row's 16dp start
            // padding.
            val startPadding = 0.dp
            ScrollableTabRow(
                selectedTabIndex = selectedTabLocal,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                edgePadding = startPadding,
                containerColor = Color.Transparent,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[subPagerState.currentPage])
                    )
                },
                divider = {}
            ) {
                subPagerTabs.forEachIndexed { index, item ->
                    val ripple = remember { MutableInteractionSource() }
                    // The derived state is remembered per tab slot, so a tab's Text recomposes
                    // only when its own selected result flips. For example, moving from page 0 to
                    // page 1 recolours only tabs 0 and 1.
                    val color = remember {
                        derivedStateOf {
                            if (subPagerState.currentPage == index) {
                                Color.Black
                            } else {
                                Color.Gray
                            }
                        }
                    }

                    Tab(
                        selected = subPagerState.currentPage == index,
                        selectedContentColor = Color.Black,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it must run in a coroutine. A
                                // later click's scroll takes over from one still animating.
                                subPagerState.animateScrollToPage(index)
                            }
                        },
                        interactionSource = ripple,
                        text = {
                            Text(
                                text = item,
                                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = if (subPagerState.currentPage == index){ FontWeight.Bold } else {FontWeight.Normal} ),
                                color = color.value
                            )
                        })
                }
            }

            // Snapping takes 300 ms with LinearOutSlowInEasing. The 0.1f threshold means a slow
            // release after dragging about 108px of a 1080px page still moves to the neighbouring
            // page.
            HorizontalPager(
                state = subPagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = subPagerState,
                    snapAnimationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = LinearOutSlowInEasing
                    ),
                    snapPositionalThreshold = 0.1f
                )
            ) {
                // Every page shows the same body with isVisibleState. The page index is not used.
                LandingScreenBody3(isVisibleState)
            }
        }

        // The FrameLayout is constrained to bodyRef, the same ref that keys the column's
        // remembered constraint block.
        val bottomNavigationBarModifier =
            with(scope) { Modifier.fillMaxWidth().constrainAs(bodyRef, bottomRefForTrackingChange()) }

        AndroidView(
            factory = {
                FrameLayout(it).apply {
                    id = View.generateViewId()
                }
            },
            modifier = bottomNavigationBarModifier,
            update = {
                if (mainAdsVM.currentScreen.value == AdsScreens.ThemeMain && !isScreenLoadedState.value) {
                    // update runs after factory and again whenever a state it read changes. The ad
                    // is requested only while currentScreen is ThemeMain and the screen is not yet
                    // marked loaded. context must be an Activity here, or the cast throws.
                    mainAdsVM.showAdIfAvailable(context as Activity, AdsScreens.ThemeMain,
                        AdsAnimation(cornerRadius = 0.dp, animationSpeed = Normal)
                    ) {
                        // Only a failure changes state. Closed, Loaded, Loading and ShowingAd
                        // leave everything as it is.
                        when(it){
                            is AdsStatus.Closed -> {}
                            is AdsStatus.Failed -> {
                                // Marking the screen loaded turns the update condition false, so
                                // this view stops requesting the ad after a failure.
                                isScreenLoadedState.value = true
                            }
                            AdsStatus.Loaded -> {}
                            AdsStatus.Loading -> {}
                            AdsStatus.ShowingAd -> {}
                        }
                    }
                }
            }
        )

    }
}
