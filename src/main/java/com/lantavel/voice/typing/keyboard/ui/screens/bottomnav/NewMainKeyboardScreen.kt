// The lambda pieces beside this file hold the JVM names NewMainKeyboardScreenKt$NewMainKeyboardScreen$N$M,
// so this facade takes another name to keep the compiler's own lambda classes apart from them.
@file:JvmName("NewMainKeyboardTabKt")

package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.enableButtonColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationOne
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationThree
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CreateTabBarVariationTwo
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.EnableInAppDialog
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Tab 0 of Home: the create-keyboard button, a tab bar over the theme categories (solid, gradient,
 * image, custom) and their pager, with the main keyboard native ad below. Every entry needs this
 * keyboard enabled and selected; otherwise the enable prompt opens.
 */
@Composable
fun NewMainKeyboardScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    pagerState: PagerState,
    mainAdsVM: MainAdsViewViewModel,
    viewModel: KeyboardConfigViewModel,
    isFromCustom: Boolean,
    premiumViewModel: PremiumViewModel,
    onCategoryOpened: () -> Unit,
    rewardedAd: RewardedAdsImplementation,
) {
    // LocalContext is read here and passed on to the create button, the native ad loader and the
    // enable prompt's callbacks.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This sits in the composable body rather than in an effect, so it runs again on every
    // recomposition of this screen.
    context.adjustFontScale()
    val coroutineScope = rememberCoroutineScope()
    // isScreenLoaded starts true and is handed only to LoadMainNativeAd. Nothing in this function
    // changes it.
    val isScreenLoaded = remember { mutableStateOf(true) }
    // These two states are passed together to the create button and to all three tab-click
    // handlers. They differ only in foregroundOnly. The enabled state also drives the wait in the
    // second LaunchedEffect.
    val isVoiceKeyboardEnabled = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val isVoiceKeyboardSelected = InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    // The create button and the tab handlers receive this flag. Only the prompt's dismiss
    // callback, or a successful IME picker launch, clears it again.
    val showEnableDialog = remember { mutableStateOf(false) }
    // One tab per page of NewMainKeyboardScreenPagerContent, in the same order.
    val subPagerTabs = listOf(
        stringResource(R.string.solid_bg_colors),
        stringResource(R.string.brush_bg_colors),
        stringResource(R.string.image_background),
        stringResource(R.string.custom),
    )
    // The page count is read through a lambda from the four-entry tab list, so the pager always
    // has exactly as many pages as there are tabs.
    val subPagerState = rememberPagerState(pageCount = { subPagerTabs.size })

    // Coming back from a custom keyboard opens the custom tab (the last one) once.
    LaunchedEffect(Unit) {
        // Both steps run in order inside one coroutine, so the custom-tab jump waits until
        // getRemoteValues returns. A LaunchedEffect keyed on Unit runs once each time the screen
        // enters composition.
        mainAdsVM.getRemoteValues()
        if (isFromCustom) {
            // The lambda piece is invoked with this LaunchedEffect's CoroutineScope as its
            // receiver.
            `NewMainKeyboardScreenKt$NewMainKeyboardScreen$1$1`(subPagerState, subPagerTabs, onCategoryOpened)(this)
        }
    }
    // Waits until the keyboard gets enabled, then returns to the app
    LaunchedEffect(Unit) {
        // This suspends until the enabled state reads false. If the keyboard is enabled for the
        // whole time the screen is shown, this wait never completes and the app is never brought
        // forward.
        snapshotFlow { isVoiceKeyboardEnabled.value }.filter { !it }.first()
        // The second wait is built from the lambda pieces over the same enabled state. It must
        // also finish before the foreground call below can run.
        `NewMainKeyboardScreenKt$NewMainKeyboardScreen$2$invokeSuspend$$inlined$filter$1`(
            snapshotFlow(`NewMainKeyboardScreenKt$NewMainKeyboardScreen$2$1`(isVoiceKeyboardEnabled))
        ).first()
        // first() ends each wait after a single match, and the effect never restarts while the
        // screen stays in composition, so this call happens at most once per entry.
        bringAppToForeground(context)
    }
    // Because the effect is keyed on lifecycleOwner, a new owner disposes the old effect and runs
    // it again with the new one.
    DisposableEffect(lifecycleOwner, effect = MainKeyboardScreenLifecycleEffect(lifecycleOwner))

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The column is stretched between the parent's top and the ad's top with
        // fillToConstraints. The ad keeps its natural height, and the column gets whatever height
        // remains.
        val (columnRef, adViewRef) = createRefs()
        Column(
            modifier = Modifier.constrainAs(columnRef) {
                top.linkTo(parent.top)
                bottom.linkTo(adViewRef.top)
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the create button is forced left-to-right. The tab bar and the pager below
            // follow the app's own layout direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                CreateButtonContent(
                    mainAdsVM, context, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                    showEnableDialog, prefs, navController
                )
            }
            // The remote variation number chooses the tab bar. 2 and 3 select those bars; any
            // other value, for example 0 or 1, falls through to variation one. All three handlers
            // receive the same five arguments.
            when (mainAdsVM.homeKeyboardScreenTabVariation().toInt()) {
                2 -> CreateTabBarVariationTwo(
                    subPagerState = subPagerState,
                    subPagerTabs = subPagerTabs,
                    onTabClick = HomeTabClickVar2(
                        coroutineScope, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                        showEnableDialog, subPagerState
                    )
                )
                3 -> {
                    // Only variation three gets a 16 dp gap above its bar.
                    Spacer(modifier = Modifier.height(16.dp))
                    CreateTabBarVariationThree(
                        subPagerState = subPagerState,
                        subPagerTabs = subPagerTabs,
                        onTabClick = HomeTabClickVar3(
                            coroutineScope, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                            showEnableDialog, subPagerState
                        )
                    )
                }
                else -> CreateTabBarVariationOne(
                    subPagerState = subPagerState,
                    subPagerTabs = subPagerTabs,
                    onTabClick = HomeTabClickVar1(
                        coroutineScope, isVoiceKeyboardEnabled, isVoiceKeyboardSelected,
                        showEnableDialog, subPagerState
                    )
                )
            }
            // With snapPositionalThreshold 0.1f, a slow drag only needs to pass 10% of a page's
            // width to settle on the neighbouring page. The snap then animates over 300 ms.
            HorizontalPager(
                state = subPagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = subPagerState,
                    snapPositionalThreshold = 0.1f,
                    snapAnimationSpec = tween(300, easing = LinearOutSlowInEasing)
                )
            ) { page ->
                NewMainKeyboardScreenPagerContent(
                    prefs, navController, mainAdsVM, premiumViewModel, rewardedAd, viewModel
                )(this, page)
            }
        }
        // The factory creates the ad card view once. update then runs after creation and again
        // whenever state it reads changes. The bottom link pins the card to the bottom of the
        // parent.
        AndroidView(
            factory = AdCardViewFactory(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .constrainAs(adViewRef) { bottom.linkTo(parent.bottom) },
            update = LoadMainNativeAd(mainAdsVM, isScreenLoaded, context)
        )
    }

    if (showEnableDialog.value) {
        // The remote colour string is parsed with Android's parseColor. A string it cannot parse
        // throws IllegalArgumentException, and the theme's enableButtonColor is used instead. The
        // parse runs on each recomposition while the prompt is shown.
        val enableBtnColor = try {
            Color(android.graphics.Color.parseColor(mainAdsVM.enableButtonColor()))
        } catch (e: IllegalArgumentException) {
            enableButtonColor
        }
        // A remote flag chooses between the bottom sheet and the dialog, and both get the same
        // callbacks. Opening the IME enabler leaves the prompt open. The picker callback closes
        // the prompt only when showImePicker returns true.
        if (mainAdsVM.showInAppEnableBottomSheet()) {
            EnableInAppBottomSheet(
                mainAdsVM,
                mainAdsVM.inAppEnableButtonHorizontalAnim(),
                { showEnableDialog.value = false },
                { InputMethodUtils.showImeEnablerActivity(context) },
                { if (InputMethodUtils.showImePicker(context)) showEnableDialog.value = false },
                enableBtnColor
            )
        } else {
            EnableInAppDialog(
                mainAdsVM.inAppEnableButtonHorizontalAnim(),
                { showEnableDialog.value = false },
                { InputMethodUtils.showImeEnablerActivity(context) },
                { if (InputMethodUtils.showImePicker(context)) showEnableDialog.value = false },
                enableBtnColor
            )
        }
    }
}
