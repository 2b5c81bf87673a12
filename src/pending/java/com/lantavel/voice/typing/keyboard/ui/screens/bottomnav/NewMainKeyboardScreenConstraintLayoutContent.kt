/*
 * Composes the home keyboard screen inside a ConstraintLayout scope: a banner ad view, and a
 * column holding the main tabs, a sub-tab bar and a two-page pager. The column is placed relative
 * to the banner. Each invocation resets the scope, creates the two references, marks the tracker
 * and composition source, then lays out the children. Tab clicks launch on coroutineScope and
 * either open the enable dialog or scroll subPagerState. After composition, a side effect
 * snapshots the container into start and end once, then streams later snapshots through the
 * channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import android.content.Context
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationTwo
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * contentTracker, compositionSource, start, end and showEnableDialog are written by this content,
 * and channel receives the later constraint snapshots; the other fields are only read or passed
 * on.
 */
class `NewMainKeyboardScreenConstraintLayoutContent`(
    private val contentTracker: MutableState<Any?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: `ConstraintLayoutScope`,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val subPagerState: PagerState,
    private val subPagerTabs: List<String>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val premiumViewModel: PremiumViewModel,
    private val rewardedAd: RewardedAdsImplementation,
    private val keyboardConfigModel: KeyboardConfigViewModel
) {
    /**
     * As a composable operator, an instance is called like a content lambda, and each
     * recomposition repeats the whole sequence below.
     */
    @Composable
    operator fun invoke() {
        // Assigned on every invocation, so readers of contentTracker can tell that this content
        // pass has run.
        contentTracker.value = Unit
        // Only the Unknown state is promoted to Content; any other source already recorded is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // reset() runs before the refs are taken; this pass takes contentRef first and then bannerRef.
        scope.reset()
        // apply returns scope itself, so refScope is the same scope, and the refs below are
        // created on it after createRefs().
        val refScope = (scope.apply { createRefs() })
        // Both refs must exist before either constrainAs call, because the column's constraints
        // point at bannerRef.
        val contentRef = refScope.createRef()
        val bannerRef = refScope.createRef()
        // BannerAdView
        AndroidView(
            factory = { ctx ->
                BannerAdView(ctx)
            },
            update = { banner ->
                showBannerAd(mainAdsVM, banner, isScreenLoaded, context)
            },
            modifier = with(scope) {
                // factory builds the BannerAdView once. update runs showBannerAd after creation
                // and again when state it reads changes. The view fills the width minus 16 dp on
                // each side.
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp).constrainAs(
                bannerRef,
                ::bannerConstraints
            ) }
        )
        // MainContentColumn
        Column(
            modifier = with(scope) {
                // contentConstraints receives bannerRef so the column is positioned against the
                // banner.
                Modifier.constrainAs(
                contentRef,
                { contentConstraints(bannerRef) }
            ) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Left-to-right is forced only for MainContentTabs; the tab bar and pager below keep
            // the inherited direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                MainContentTabs(mainAdsVM, context, isVoiceKeyboardEnabled, isVoiceKeyboardSelected, showEnableDialog, prefs, navController)
            }
            // The variation is converted with toInt(): 2 and 3 select those bars, and any other
            // value, including 1, falls back to variation one.
            when (mainAdsVM.homeKeyboardScreenTabVariation().toInt()) {
                2 -> CreateTabBarVariationTwo(
                    subPagerState = subPagerState,
                    tabs = subPagerTabs,
                    onTabClick = { index: Int ->
                        coroutineScope.launch {
                            // Tab 0 is gated. If the voice keyboard is not enabled or not
                            // selected, tapping it opens the enable dialog instead of scrolling.
                            // For example, enabled true, selected false and index 0 opens the
                            // dialog, while index 1 always scrolls.
                            if ((!isVoiceKeyboardEnabled.value || !isVoiceKeyboardSelected.value) && index == 0) {
                                showEnableDialog.value = true
                            } else {
                                subPagerState.animateScrollToPage(index)
                            }
                        }
                    }
                )
                3 -> {
                    // Only variation three gets a 16 dp gap above its tab bar.
                    Spacer(modifier = Modifier.height(16.dp))
                    CreateTabBarVariationThree(
                        subPagerState = subPagerState,
                        tabs = subPagerTabs,
                        onTabClick = { index: Int ->
                            coroutineScope.launch {
                                // Same tab-0 gating as variation two.
                                if ((!isVoiceKeyboardEnabled.value || !isVoiceKeyboardSelected.value) && index == 0) {
                                    showEnableDialog.value = true
                                } else {
                                    subPagerState.animateScrollToPage(index)
                                }
                            }
                        }
                    )
                }
                else -> CreateTabBarVariationOne(
                    subPagerState = subPagerState,
                    tabs = subPagerTabs,
                    onTabClick = { index: Int ->
                        coroutineScope.launch {
                            if ((!isVoiceKeyboardEnabled.value || !isVoiceKeyboardSelected.value) && index == 0) {
                                showEnableDialog.value = true
                            } else {
                                subPagerState.animateScrollToPage(index)
                            }
                        }
                    }
                )
            }
            // Dragging past 10% of a page's size is enough to snap to the neighbouring page,
            // settling over 300 ms with decelerating easing.
            HorizontalPager(
                state = subPagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = subPagerState,
                    snapPositionalThreshold = 0.1f,
                    snapAnimationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing
                    )
                ),
                pageContent = { page: Int ->
                    when (page) {
                        // Only pages 0 and 1 have content; any other page index renders nothing.
                        0 -> HomeMainComposeScreen(
                            isDarkTheme = isDarkTheme(prefs),
                            naController = navController,
                            mainAdsVM = mainAdsVM,
                            premiumViewModel = premiumViewModel
                        )
                        // MyThemeScreen is a composable member called on the rewardedAd instance.
                        1 -> rewardedAd.MyThemeScreen(
                            prefs,
                            navController,
                            mainAdsVM,
                            keyboardConfigModel
                        )
                    }
                }
            )
        }
        // The first pass seeds start and end; later passes send the new set through the channel
        SideEffect {
            // SideEffect runs after each successful composition, so the snapshot reflects the
            // constraints this pass just declared.
            val barrierEnd: RawConstraintSet = RawConstraintSet(scope.containerObject.clone())
            if (start.value != null && end.value != null) {
                // trySend never suspends; a set the channel cannot take right now is lost.
                channel.trySend(barrierEnd)
            } else {
                start.value = barrierEnd
                // end is read back from start, so both share one snapshot.
                end.value = start.value
            }
        }
    }
}
