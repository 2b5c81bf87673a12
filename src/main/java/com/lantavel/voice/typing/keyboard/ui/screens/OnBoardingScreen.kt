/*
 * Shows a three-page onboarding pager with a Skip action in a slim top bar and a Next button under
 * the pager. Each page draws an image, a one-line title and a description. OnBoardingScreen builds
 * the page list, the keyboard enabled and selected observers, the pager state and a shared
 * clickOnce flag. It hands these to click-handler factories, and the lambdas those factories
 * return drive navigation. A one-time LaunchedEffect logs the screen, saves configuration, may
 * preload the enable-screen native ad and may attach an observer to the app-open interstitial
 * LiveData.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import analytics.Analytics
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.backgroundColor
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.launch

/**
 * Lays out one page bottom-up. The description is pinned to the parent bottom, the title sits
 * directly above the description, and the image takes whatever height is left between the parent
 * top and the title.
 */
@Composable
fun OnBoardingPagerItem(pagerItem: OnBoardingScreens) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight()
    ) {
        // The refs are used as follows: image for the picture box, des for the title text and name
        // for the description text.
        val (image, des, name) = createRefs()

        // Image in Box with Constraint reference
        Box(modifier = Modifier.fillMaxWidth(0.9f).constrainAs(image) {
            top.linkTo(parent.top)
            bottom.linkTo(des.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints makes the box exactly as tall as the gap from the parent top to
            // the title top. A longer description pushes the title up and shrinks the image area,
            // and ContentScale.Fit keeps the picture whole inside it.
            height = Dimension.fillToConstraints
        }, contentAlignment = Alignment.Center) {
            // matchParentSize takes the box's size without taking part in measuring it. The null
            // contentDescription leaves the picture out of accessibility announcements.
            Image(
                painter = painterResource(pagerItem.image),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Fit
            )
        }

        // Title Text in Constraint reference
        Text(
            text = stringResource(pagerItem.title),
            modifier = Modifier.constrainAs(des) {
                // There is no top link, so the title hugs the description. With maxLines 1 and
                // ellipsis it always uses a single line of height.
                bottom.linkTo(name.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = textColor,
            fontSize = 24.sp,
            fontFamily = robotoBold,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        Text(
            text = stringResource(pagerItem.description),
            modifier = Modifier.fillMaxWidth(0.8f).constrainAs(name) {
                // At 80% width a long description wraps onto more lines and grows upward from the
                // bottom edge.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = homeScreenTitleColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The opt-in is needed for the Material3 TopAppBar API used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnBoardingScreen(
    activity: Activity,
    navController: NavHostController,
    prefs: AppPrefs,

    mainAdsVM: MainAdsViewViewModel
) {
    // List order is page order. The pager reads its page count from this list's size, so pages 0,
    // 1 and 2 index straight into it.
    val boardingScreens = listOf(
        OnBoardingScreens.KeyboardTheme,
        OnBoardingScreens.InstantTranslate,
        OnBoardingScreens.CustomizeKeyboard,
    )
    // Both flags must be true for the user to go straight to Home. Otherwise Skip and Next lead
    // to the keyboard enable screen.
    val isVoiceKeyboardEnabled = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected = InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    // The page count lambda returns boardingScreens.size, which is 3 here.
    val pagerState = rememberPagerState { boardingScreens.size }
    var isScreenLoaded by remember { mutableStateOf(true) }
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current

    // This runs on every recomposition of the screen, not inside an effect.
    context.adjustFontScale()

    val coroutineScope = rememberCoroutineScope()

    // The MutableState object itself, not its value, is passed to OnboardingNextClick, so the
    // handler reads and writes the same flag across clicks and recompositions.
    val clickOnce = remember { mutableStateOf(false) }

    var isNetworkAvailable by remember { mutableStateOf(false) }

    var requestSend by remember { mutableStateOf(true) }

    // The callback overwrites isNetworkAvailable on each reported connectivity change.
    NetworkObserver { isConnected ->
        isNetworkAvailable = isConnected
    }

    // Keyed on Unit, this block runs once each time the screen enters composition. Recomposition
    // does not rerun it, but leaving the screen and returning does.
    LaunchedEffect(Unit) {
        Analytics.logger.logEvent("boarding_info_screen_created")
        Analytics.logger.trackEvent("boarding_info_screen_created")
        saveConfiguration(context)

        val item = mainAdsVM.enableScreenAdItem()
        // The native ad is preloaded only when the item has both preLoad and isEnable set. The
        // enable_screen_nat label is passed along with the item.
        if (item.preLoad && item.isEnable) {
            NativeClassCompose.preLoadNativeAd(
                context as Activity, item, "enable_screen_nat"
            )

        }


        // Subscription status is read once through .value when the effect runs, so a later change
        // in status does not detach an observer already added.
        if (mainAdsVM.canRequestAds() && (!mainAdsVM.isUserSubscribed()
                .value)
        ) {
            // Each emission of this LiveData runs OnBoardingOpenAdHandler while the lifecycle owner
            // is active. An observer left on that owner by an earlier visit is removed first, so
            // each emission is handled once.
            mainAdsVM.appOpenInterstitialAdmob().removeObservers(lifecycle)
            mainAdsVM.appOpenInterstitialAdmob().observe(lifecycle) {
                // A fresh OnBoardingOpenAdHandler is built for each emission and invoked with the
                // emitted value.
                OnBoardingOpenAdHandler(mainAdsVM, activity, navController)(it)
            }
        }
    }

    // The ad-model background is applied to the Scaffold and again to the inner ConstraintLayout
    // below.
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp), contentAlignment = Alignment.Center
            ) {
                // The empty title leaves only the Skip action in a bar confined to a 40dp box.
                // OnBoardingSkipClickHandler is called during composition and returns the onClick
                // lambda, receiving both keyboard flags as they stand in that composition.
                TopAppBar(
                    title = { Text("") },
                    colors = TopAppBarDefaults.topAppBarColors(backgroundColor),
                    actions = {
                        TextButton(onClick = OnBoardingSkipClickHandler(
                            context, mainAdsVM, prefs, navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected
                        )) {
                            Text("Skip")
                        }
                    }
                )
            }
        }, modifier = Modifier
            .fillMaxSize()
            .then(mainAdsVM.backgroundFromModel(Modifier))
    ) { paddingValues ->
        // The ad container position decides which layout variant is shown
        if (mainAdsVM.onBoardingAdItem().adContainerPosition == "top") {
            // The pager stretches from the top down to the Next button's top through
            // fillToConstraints, and Next is pinned to the bottom-end corner.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .then(mainAdsVM.backgroundFromModel(Modifier))
                    .padding(paddingValues)
            ) {
                val (pager, next) = createRefs()
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.constrainAs(pager) {
                        top.linkTo(parent.top)
                        bottom.linkTo(next.top)
                        height = Dimension.fillToConstraints
                    }
                ) { page ->
                    OnBoardingPagerItem(boardingScreens[page])
                }
                // The coroutine scope handed to the handler belongs to this composition, so any
                // coroutine the handler launches in it is cancelled when the screen leaves
                // composition.
                TextButton(
                    onClick = OnboardingNextClick(
                        pagerState, boardingScreens, context, mainAdsVM, coroutineScope, clickOnce, prefs,
                        navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected
                    ),
                    modifier = Modifier.constrainAs(next) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                ) {
                    Text("Next")
                }
            }
        } else {
            // Any adContainerPosition other than exactly "top" lands here, because the string
            // comparison is case-sensitive. The layout again stacks the pager above a bottom-end
            // Next button.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .then(mainAdsVM.backgroundFromModel(Modifier))
                    .padding(paddingValues)
            ) {
                val (pager, next) = createRefs()
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.constrainAs(pager) {
                        top.linkTo(parent.top)
                        bottom.linkTo(next.top)
                        height = Dimension.fillToConstraints
                    }
                ) { page ->
                    OnBoardingPagerItem(boardingScreens[page])
                }
                TextButton(
                    onClick = OnboardingNextClick(
                        pagerState, boardingScreens, context, mainAdsVM, coroutineScope, clickOnce, prefs,
                        navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected
                    ),
                    modifier = Modifier.constrainAs(next) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                ) {
                    Text("Next")
                }
            }
        }
    }
}
