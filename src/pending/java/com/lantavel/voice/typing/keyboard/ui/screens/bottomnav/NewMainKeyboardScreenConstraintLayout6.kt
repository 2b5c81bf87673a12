/*
 * Builds the content of a constraint layout for the main keyboard screen: one column with a
 * left-to-right header, an optional spacer, an embedded Android view, a tab bar and a horizontal
 * pager of tab pages. The tab bar and pager share one pager state. Each composition first updates
 * the layout bookkeeping and resets the scope, then emits the column, and last schedules a
 * callback that gets the scope, the start and end states and the channel after composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.VerticalSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationTwo
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Hands the view models, prefs, navigation controller, pager state and dialog flags to child
 * content; channel, start and end only feed the after-composition callback.
 */
class `NewMainKeyboardScreenKt$NewMainKeyboardScreen$$inlined$ConstraintLayout$6`(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val subPagerState: PagerState,
    private val subPagerTabs: List<String>,
    private val context: Context,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isScreenLoaded: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val premiumViewModel: PremiumViewModel,
    private val rewardedAd: RewardedAdsImplementation,
    private val keyboardConfigModel: KeyboardConfigViewModel
) {
    /**
     * Must run in composition, as it uses currentComposer; the steps before Column must come
     * before any ref is created.
     */
    @Composable
    operator fun invoke() {
        // Writes the content tracker state each time this content composes.
        contentTracker.value = Unit
        // Sets Content only while the source is still Unknown; an already set source stays.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass's refs so createRefs below starts from a clean scope.
        scope.reset()
        // Only the first ref is used, to anchor the single column.
        val column = scope.createRefs().component1()
        Column(
            modifier = with(scope) {
                // The column's constraints come from the INSTANCE field of that block class.
                Modifier.constrainAs(column, `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$1`.INSTANCE)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Forces left-to-right only for the header; later children keep the surrounding
            // direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Builds the header from the ads view model, voice states, dialog flag, prefs and
                // navigation controller, called directly with the current composer.
                `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$2$1`(
                    mainAdsVM, context, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                    showEnableDialog, prefs, navController
                ).invoke(currentComposer, 0)
            }
            // The 10 spacer is added only when the main keyboard ad item is enabled.
            if (mainAdsVM.mainKeyboardAdItem().isEnable) {
                VerticalSpacer(10, Modifier)
            }
            // Full-width Android view whose update callback, holding the ads view model,
            // screen-loaded flag and context, runs after creation and again when state it reads
            // changes.
            AndroidView(
                factory = `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$2$2`.INSTANCE,
                modifier = Modifier.fillMaxWidth(),
                update = `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$2$3`(mainAdsVM, isScreenLoaded, context)
            )
            // The tab bar style depends on the variation reported by the ads view model.
            when (mainAdsVM.homeKeyboardScreenTabVariation().toInt()) {
                // Variations 2 and 3 get their own tab bars, with 3 adding a 16 spacer above; any
                // other number, such as 0 or 1, falls back to variant one.
                2 -> CreateTabBarVariationTwo(
                    pagerState = subPagerState,
                    tabs = subPagerTabs,
                    onTabSelected = `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$2$4`(
                        coroutineScope, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                        showEnableDialog, subPagerState
                    )
                )
                3 -> {
                    VerticalSpacer(16, Modifier)
                    CreateTabBarVariationThree(
                        pagerState = subPagerState,
                        tabs = subPagerTabs,
                        onTabSelected = `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$2$5`(
                            coroutineScope, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                            showEnableDialog, subPagerState
                        )
                    )
                }
                else -> CreateTabBarVariationOne(
                    pagerState = subPagerState,
                    tabs = subPagerTabs,
                    onTabSelected = `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$2$6`(
                        coroutineScope, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                        showEnableDialog, subPagerState
                    )
                )
            }
            // Shares subPagerState with the tab bar, so taps and swipes move one page index. Snaps
            // take 300 ms with no delay and ease out; on a slow fling, passing a tenth of a page
            // lands on the next page. Each page gets its index plus the view models, prefs,
            // navigation controller and rewarded ad.
            HorizontalPager(
                state = subPagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = subPagerState,
                    snapAnimationSpec = tween(300, 0, LinearOutSlowInEasing),
                    snapPositionalThreshold = 0.1f
                )
            ) { page ->
                `NewMainKeyboardScreenKt$NewMainKeyboardScreen$7$2$7`(
                    prefs, navController, mainAdsVM, premiumViewModel, rewardedAd, keyboardConfigModel
                ).invoke(this, page, currentComposer, 0)
            }
        }
        // Keyed only on scope and channel; new start or end state objects alone keep the old
        // callback.
        val onHelpersChanged = remember(scope, channel) {
            `NewMainKeyboardScreenKt$NewMainKeyboardScreen$$inlined$ConstraintLayout$6$1`(scope, start, end, channel)
        }
        // SideEffect runs after every successful composition, so the callback fires after each
        // pass, never during it.
        SideEffect(onHelpersChanged)
    }
}
