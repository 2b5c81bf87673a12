/*
 * Composable content of a ConstraintLayout that builds the main keyboard screen: a column of
 * NewMainKeyboardScreen8Content1, a tab bar and a horizontal pager, plus a separately constrained
 * Android ad view. Each run first records the recomposition in contentTracker, claims the
 * composition source and resets the scope. It then creates fresh refs and attaches constraint
 * modifiers to both children. Finally a SideEffect snapshots the resulting constraints: the first
 * snapshot seeds start and end, and later ones are sent through the channel. The tab bar style is
 * chosen on every composition from a value in the ads view model.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationTwo
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

/**
 * Holds every dependency as constructor state, so invoke() takes no parameters. The State and
 * MutableState delegates are the caller's own instances, so writes made through them are seen by
 * the caller.
 */
internal class NewMainKeyboardScreenLayout11(private val contentTracker: MutableState<Unit>,private val compositionSource: Ref<CompositionSource>,private val scope: ConstraintLayoutScope,private val channel: Channel<RawConstraintSet>,private val start: MutableState<RawConstraintSet?>,private val end: MutableState<RawConstraintSet?>,private val mainAdsVM: MainAdsViewViewModel,private val subPagerState: PagerState,private val subPagerTabs: List<String>,private val context: Context,private val isVoiceKeyboardEnabledDelegate: State<Boolean>,private val isVoiceKeyboardSelectedDelegate: State<Boolean>,private val showEnableDialogDelegate: MutableState<Boolean>,private val prefs: AppPrefs,private val navController: NavHostController,private val coroutineScope: CoroutineScope,private val premiumViewModel: PremiumViewModel,private val rewardedAd: RewardedAdsImplementation,private val keyboardConfigModel: KeyboardConfigViewModel,private val isScreenLoadedDelegate: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
                                // This assignment runs on every execution of the content, which
                                // marks the recomposition for anything that observes
                                // contentTracker.
                                contentTracker.value = Unit
                                // The source becomes Content only while it is still Unknown. A
                                // value that is already set is kept.
                                if (compositionSource.value
                                            == CompositionSource.Unknown)
                                    compositionSource.value = CompositionSource.Content
                                // The reset has to come before createRefs, so that the refs made
                                // below start from a cleared scope on each recomposition.
                                scope.reset()
                                // The cast throws ClassCastException if layoutScope is not a
                                // ConstraintLayoutScope.
                                val layoutScope = scope.createRefs().layoutScope as ConstraintLayoutScope

                                val columnRef = layoutScope.createRef()
                                // adViewRef is passed into the column's constraint block, so the
                                // column's constraints can refer to the ad view.
                                val adViewRef = layoutScope.createRef()

                                // remember(adViewRef) keeps one constraint lambda per ref instance
                                // and builds a new one only when the ref changes.
                                Column (with(scope) { Modifier.constrainAs(columnRef, remember(adViewRef) { NewMainKeyboardScreen8Lambda1(adViewRef) }) }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally,){
                                    // Only Content1 is forced to left-to-right, whatever the
                                    // device's direction. The tab bar and pager after this block
                                    // use the inherited direction.
                                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                        NewMainKeyboardScreen8Content1(mainAdsVM, context, isVoiceKeyboardEnabledDelegate, isVoiceKeyboardSelectedDelegate, showEnableDialogDelegate, prefs, navController)()
                                    }
                                    // The variation is read again on each composition, so a
                                    // changed value swaps the tab bar on the next recomposition.
                                    val tabVariation = mainAdsVM.homeKeyboardScreenTabVariation().toInt()
                                    // For example, 2 selects variation two, and 3 adds a 16-unit
                                    // spacer and then variation three. Any other value, such as 0
                                    // or 1, falls through to variation one. Each branch gets its
                                    // own callback class built from the same coroutine scope,
                                    // dialog states and pager state.
                                    when(tabVariation) {
                                        2-> CreateTabBarVariationTwo(pagerState = subPagerState, tabTitles = subPagerTabs, onTabSelected = NewMainKeyboardScreen8Tab2(coroutineScope, isVoiceKeyboardEnabledDelegate, isVoiceKeyboardSelectedDelegate, showEnableDialogDelegate, subPagerState))

                                        3 -> {
                                            addHeightSpacer(16, Modifier)
                                            CreateTabBarVariationThree(pagerState = subPagerState, tabTitles = subPagerTabs, onTabSelected = NewMainKeyboardScreen8Tab3(coroutineScope, isVoiceKeyboardEnabledDelegate, isVoiceKeyboardSelectedDelegate, showEnableDialogDelegate, subPagerState))
                                        }
                                        else ->CreateTabBarVariationOne(pagerState = subPagerState, tabTitles = subPagerTabs, onTabSelected = NewMainKeyboardScreen8Tab4(coroutineScope, isVoiceKeyboardEnabledDelegate, isVoiceKeyboardSelectedDelegate, showEnableDialogDelegate, subPagerState))
                                    }

                                    // The pager shares subPagerState with the tab bar, so tab
                                    // selection and swiping move the same current page. The fling
                                    // snaps to the next page once 0.1 of a page has been passed,
                                    // animating over 300 ms with LinearOutSlowInEasing.
                                    HorizontalPager(
                                        state = subPagerState,
                                        flingBehavior = PagerDefaults.flingBehavior(state = subPagerState, snapPositionalThreshold = 0.1f, snapAnimationSpec = tween(300, easing = LinearOutSlowInEasing)),
                                        pageContent = NewMainKeyboardScreen8Pager5(prefs, navController, mainAdsVM, premiumViewModel, rewardedAd, keyboardConfigModel)
                                    )
                                }
                                // The factory creates the Android view once. The update lambda
                                // runs after creation and again on recompositions, with the ads
                                // view model, the screen-loaded flag and the context. The view
                                // fills the width less 16 dp on each side and is placed by
                                // adViewRef's constraints.
                                AndroidView(
                                    factory = NewMainKeyboardScreen8Lambda4,
                                    modifier = with(scope) { Modifier.fillMaxWidth().
                                    padding(horizontal = 16.dp).constrainAs(adViewRef, NewMainKeyboardScreen8Lambda3) },
                                    update = NewMainKeyboardScreen8Lambda5(mainAdsVM, isScreenLoadedDelegate, context)
                                )
                                // SideEffect runs after each composition that is applied, so the
                                // snapshot holds the constraints declared just above.
                                SideEffect {
                                    // This uses the same seeding rule as
                                    // NewMainKeyboardScreenConstraintLayout6SideEffect, but it
                                    // wraps scope.constraints.copy() instead of a clone of
                                    // containerObject.
                                    val newConstraints = RawConstraintSet(scope.constraints.copy())
                                    // Once both snapshots exist, later changes go through the channel
                                    if (start.value != null && end.value != null)
                                        // trySend does not suspend, and its result is dropped, so
                                        // a snapshot the channel refuses is lost.
                                        channel.trySend(newConstraints) else {
                                        start.value = newConstraints
                                        // After this line, start and end refer to one and the same
                                        // set.
                                        end.value = start.value
                                    }
                                }

    }
}
