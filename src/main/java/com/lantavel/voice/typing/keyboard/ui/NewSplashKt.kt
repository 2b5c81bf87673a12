/*
 * Shows the app's splash screen and decides where the app goes after it. The composable draws a
 * fixed layout, runs one-time setup in a LaunchedEffect, and starts navigation from three places:
 * that setup when consent was already shown, the consent callback when it was not, and the
 * ON_RESUME lifecycle event. All of them call navigateToNext, which a file-level flag limits to
 * one navigation until a resume clears it. navigateToNext shows a splash interstitial and, in its
 * callback, opens the first pending step among language onboarding, instruction onboarding, home
 * and the keyboard enable screen, clearing the back stack.
 */
package com.lantavel.voice.typing.keyboard.ui

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.NativeClassCompose
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.logBoolean
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeInterstitialAdItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.robotoBlack
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.ShowGDPRScreen
import com.lantavel.voice.typing.keyboard.utlis.VoiceKeyboardFcmService
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shared by every call of navigateToNext in the process, not per composition. The first call sets
 * it to true, so later calls return at once. Each ON_RESUME of the splash clears it so that a
 * resume can navigate again.
 */
private var isAlreadyNavigate = false

@Composable
fun NewSplashScreen(
    activity: Activity,
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel,
) {
    val context = LocalContext.current
    // Runs on every recomposition of the splash, not just the first.
    context.adjustFontScale()
    // Owner whose lifecycle receives the observer registered in the DisposableEffect below.
    val lifecycle = LocalLifecycleOwner.current
    // Cancelled when the splash leaves composition. The resume handlers check isActive on it
    // before launching.
    val coroutineScope = rememberCoroutineScope()
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading2))
    // Total splash time in milliseconds, used only to set the animation speed. Nothing assigns it,
    // so it keeps this one value across recompositions.
    val splashTime by remember { mutableFloatStateOf(11000f) }
    // Both are read from the system's input method settings at first composition and again
    // whenever the splash comes back to the foreground.
    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    // Starts as false until the preference is read. A false value lets navigateToNext choose an
    // onboarding step if the view model enables that step.
    val onBoarding by prefs.advanced.onboardingCompleted.observeAsState(false)
    val onBoardingLanguage by prefs.advanced.onboardingCompletedLanguage.observeAsState(false)
    // Set on ON_PAUSE and cleared on ON_RESUME. The ad path reads it again inside the launched
    // coroutine, so a pause that arrives after the resume but before the coroutine runs skips
    // navigation.
    var checkIsPaused by remember { mutableStateOf(false) }
    var appRequestSend by remember { mutableStateOf(false) }
    // Switches the bottom area from the policy text to the loading animation once the consent
    // callback has run.
    var showLottie by remember { mutableStateOf(false) }
    var isNetworkAvailable by remember { mutableStateOf(false) }
    // Unlike coroutineScope, this scope is not tied to the composition, so navigation started from
    // setup or the consent callback still runs if the splash leaves composition first. It uses the
    // main dispatcher because navigation has to run on the main thread.
    val applicationScope = remember { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    NetworkObserver { isAvailable ->
        isNetworkAvailable = isAvailable
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Drawn first, so the column with the logo, text and animation lies on top of it.
        Image(
            painter = painterResource(id = R.drawable.splah_bg_image),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Takes 90% of the width and 55% of the padded column's height, leaving the rest for
            // the text and the bottom area.
            Image(
                painter = painterResource(id = R.drawable.mi_splash_screen_logo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .fillMaxHeight(0.55f),
                contentScale = ContentScale.FillWidth,
            )

            Column(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth(0.7f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.welcome_to),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = robotoBlack,
                )
                addHeightSpacer(10f, Modifier)

                Text(
                    text = stringResource(id = R.string.voice_typing_),
                    color = textColor,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = robotoBlack,
                )
                addHeightSpacer(7f, Modifier)
                Text(
                    text = stringResource(id = R.string.ai_keyboard),
                    color = textColor,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = robotoBlack,
                )
            }
            // Takes all remaining height, which pushes the policy text or the animation to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // Until consent has been handled, the bottom shows the policy message. Once the
            // callback sets showLottie, or when consent was handled on an earlier run, the
            // animation replaces it.
            if (!mainAdsVM.isGDPRScreenShown() && !showLottie) {
                Text(
                    text = stringResource(R.string.policy_agree_message),
                    modifier = Modifier
                        .height(85.dp)
                        .wrapContentWidth(),
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Center,
                )
            } else {
                // Stretch one run of the animation over the whole splash time
                val progress by animateLottieCompositionAsState(
                    composition,
                    speed = (composition?.duration ?: 1000f) / splashTime,
                )
                // Example: a 2000 ms composition gets speed 2000 / 11000 ≈ 0.18, so one pass lasts
                // about 11 seconds. While the composition is still loading, the 1000 ms fallback
                // gives a speed of about 0.09.
                LottieAnimation(
                    composition,
                    { progress },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    // Keyed on Unit, so it runs once each time the splash enters composition. It logs the launch,
    // subscribes to push topics, initializes the ad state and copies two view-model values into
    // keyboard preferences. Only after that can navigation start from here.
    LaunchedEffect(key1 = Unit, block = {
        Analytics.logger.logEvent("splash_launched")
        Analytics.logger.trackEvent("splash_launched")
        VoiceKeyboardFcmService.subscribeToTopic(context)
        mainAdsVM.splashInit()
        NativeClassCompose.clearAdRequestState()
        saveConfiguration(context)
        prefs.keyboard.premiumThemeKeyboard.set(mainAdsVM.premiumThemeKeyboard())
        val checkValue = mainAdsVM.openApplicationFromKeyboard()
        logBoolean("LaunchedEffectSplash: ", "checkValue____", checkValue)
        prefs.keyboard.openApplicationFromKeyboard.set(checkValue)

        if (mainAdsVM.isGDPRScreenShown()) {
            // Consent was handled earlier, so no form will call back. Navigation therefore starts
            // here instead, tagged 1 in the analytics event.
            Analytics.logger.logEvent("gdpr_already_showed")
            Analytics.logger.trackEvent("Splash Interstitial True")
            applicationScope.launch {
                navigateToNext(
                    context,
                    navController,
                    mainAdsVM,
                    onBoardingLanguage,
                    onBoarding,
                    isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected,
                    1,
                )
            }
        }
    })

    // Keyed on Unit, so the observer is added once and removed when the splash leaves composition.
    // Its handlers read and write the remembered state above.
    DisposableEffect(key1 = Unit, effect = {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Global flag that is raised while the splash is started and lowered only on
                    // ON_DESTROY.
                    MyApplication.showSplashFragment = true
                }

                Lifecycle.Event.ON_RESUME -> {
                    checkIsPaused = false
                    // Clears the navigation guard, so each resume can start a fresh navigation
                    // even if an earlier call already set the flag.
                    setAlreadyNavigate(false)
                    Log.d("splashCheck____", "21")

                    if (mainAdsVM.isGDPRScreenShown()) {
                        if (!coroutineScope.isActive) return@LifecycleEventObserver
                        Log.d("splashCheck____", "22")
                        // Navigates only when a splash interstitial is already loaded. With none
                        // loaded, this resume does nothing more.
                        InterstitialClassCompose.admobInterstitialAd?.let {
                            Log.d("splashCheck____", "is Pause: $checkIsPaused")
                            Log.d("splashCheck____", "24")
                            coroutineScope.launch {
                                // Read again inside the coroutine because a pause may arrive
                                // between the resume and the start of this block.
                                if (!checkIsPaused) {
                                    navigateToNext(
                                        context,
                                        navController,
                                        mainAdsVM,
                                        onBoardingLanguage,
                                        onBoarding,
                                        isVoiceKeyboardEnabled,
                                        isVoiceKeyboardSelected,
                                        3,
                                    )
                                }
                            }
                        }
                    } else {

                        // Consent is still pending here. With a working network the consent
                        // callback is left to navigate, so only an offline resume navigates from
                        // this branch, tagged 4.
                        if (CheckNetwork.isNetworkWorking(context)) return@LifecycleEventObserver
                        if (!coroutineScope.isActive) return@LifecycleEventObserver
                        coroutineScope.launch {
                            navigateToNext(
                                context,
                                navController,
                                mainAdsVM,
                                onBoardingLanguage,
                                onBoarding,
                                isVoiceKeyboardEnabled,
                                isVoiceKeyboardSelected,
                                4,
                            )
                        }
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    checkIsPaused = true
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // Pairs with the ON_START handler above.
                    MyApplication.showSplashFragment = false
                }

                else -> {}
            }
        }
        lifecycle.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            // Without this removal, the observer would keep receiving events after the splash has
            // left composition.
            lifecycle.lifecycle.removeObserver(lifecycleObserver)
        }
    })

    // Checked on every recomposition. The consent form is requested only while the view model
    // reports that consent was not shown yet.
    if (!mainAdsVM.isGDPRScreenShown()) {
        activity.ShowGDPRScreen { isDone, checkGDPRScreenShowValue ->

            if (isDone) {
                Analytics.logger.logEvent("gdpr_show_true")
                Analytics.logger.trackEvent("Splash Gdpr show true")
            } else {
                Analytics.logger.logEvent("gdpr_show_false")
                Analytics.logger.trackEvent("Splash Gdpr show false")
            }
            // Stored before navigating, so later resumes and recompositions take the consent-shown
            // branches.
            mainAdsVM.setGDPRScreenShown(isDone)
            mainAdsVM.setCanRequestAds(checkGDPRScreenShowValue)
            // Triggers a recomposition that swaps the policy text for the loading animation while
            // the interstitial step runs.
            showLottie = true
            // Tagged 2. If a resume has already navigated, the guard makes this call return at
            // once.
            applicationScope.launch {
                navigateToNext(
                    context,
                    navController,
                    mainAdsVM,
                    onBoardingLanguage,
                    onBoarding,
                    isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected,
                    2,
                )
            }
        }
        logBoolean("showShowGDPRScreen2: ", "mChecking____", mainAdsVM.isGDPRScreenShown())
    }
}

/**
 * Shows the splash interstitial, then navigates in its callback. The three when blocks test the
 * same conditions in the same order, so the next-screen ad item, its analytics key and the route
 * are chosen by the same rules. Precondition: context must be an Activity, or the cast throws
 * ClassCastException. Example: both onboarding steps are done, the keyboard is enabled but not
 * selected, and showEnableScreenWithBoarding is true. The result is the keyboard enable screen,
 * the skip ad item and the key on_enable_skip.
 */
internal fun navigateToNext(
    context: Context,
    navController: NavHostController,
    mainAdsVM: MainAdsViewViewModel,
    onBoardingLanguage: Boolean,
    onBoarding: Boolean,
    isVoiceKeyboardEnabled: Boolean,
    isVoiceKeyboardSelected: Boolean,
    referenceNo: Int,
) {
    // Checked and set before the ad is shown, so a second caller that arrives while the ad is up
    // returns without showing another.
    if (isAlreadyNavigate()) return
    setAlreadyNavigate(true)
    InterstitialClassCompose.showInterstitialSplash(
        context as Activity,
        mainAdsVM.splashInterstitialAdmob().value ?: ComposeInterstitialAdItem(),
        when {
            // The first matching branch wins. Language onboarding counts as pending when its
            // preference is false and either view-model switch asks for it, even if later steps
            // are also pending.
            !onBoardingLanguage && (mainAdsVM.alwaysShowOnBoardingLanguageScreen() || mainAdsVM.showOnBoardingLanguageScreen()) -> mainAdsVM.onboardingInterstitialAdItem()
            !onBoarding && mainAdsVM.showOnBoardingInstructionScreen() -> mainAdsVM.onboardingInformationNextInterstitialAdItem()
            (isVoiceKeyboardEnabled && isVoiceKeyboardSelected) || !mainAdsVM.showEnableScreenWithBoarding() -> mainAdsVM.keyboardMainInterstitialAdItem()
            else -> mainAdsVM.onboardingInformationSkipInterstitialAdItem()
        },
        (
                when {
                    !onBoardingLanguage && (mainAdsVM.alwaysShowOnBoardingLanguageScreen() || mainAdsVM.showOnBoardingLanguageScreen()) -> "onboarding_language"
                    !onBoarding && mainAdsVM.showOnBoardingInstructionScreen() -> "onboarding_information_next"
                    (isVoiceKeyboardEnabled && isVoiceKeyboardSelected) || !mainAdsVM.showEnableScreenWithBoarding() -> "keyboard_main"
                    else -> "on_enable_skip"
                }
                ),
    ) {
        val screenToNavigate = when {
            // Reads the view model again when the ad callback runs, so the route is decided from
            // the values at that moment.
            !onBoardingLanguage && (mainAdsVM.alwaysShowOnBoardingLanguageScreen() || mainAdsVM.showOnBoardingLanguageScreen()) -> NavScreens.OnBoardingLanguage.route
            !onBoarding && mainAdsVM.showOnBoardingInstructionScreen() -> NavScreens.OnBoarding.route
            (isVoiceKeyboardEnabled && isVoiceKeyboardSelected) || !mainAdsVM.showEnableScreenWithBoarding() -> NavScreens.Home.route
            else -> NavScreens.KeyboardEnableScreen.route
        }
        // The event name joins the route and the caller's tag. For example, the home route reached
        // from the resume-with-ad path logs the route followed by _3.
        Analytics.logger.logEvent("${screenToNavigate}_${referenceNo}")
        Analytics.logger.trackEvent("${screenToNavigate}_${referenceNo}")
        navController.navigate(screenToNavigate) {
            // Pops everything, including the graph root, so Back from the destination does not
            // return to the splash.
            popUpTo(navController.graph.id) {
                inclusive = true
            }
        }
    }
}

/**
 * Read by navigateToNext as its one-shot guard.
 */
fun isAlreadyNavigate(): Boolean {
    return isAlreadyNavigate
}

/**
 * Called with true by navigateToNext and with false on each ON_RESUME of the splash.
 */
fun setAlreadyNavigate(value: Boolean) {
    isAlreadyNavigate = value
}
