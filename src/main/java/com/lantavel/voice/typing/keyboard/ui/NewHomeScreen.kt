/*
 * Hosts a three-page home screen inside a Scaffold. The top bar's title follows the pager's
 * current page, the bottom bar moves the pager and carries a banner ad container, and a
 * HorizontalPager shows the keyboard, translator or settings screen. Swiping is off, so pages
 * change only through the bottom bar, the first-launch extra and the back handler, and each of
 * them calls scrollToPage on the one shared pagerState. A one-time effect applies the saved
 * locale, picks the starting page on the first settings launch and subscribes to app-open ad
 * state. A double back press on the first page and final lifecycle destruction both reset the
 * notification-permission flag and then end the process.
 */
package com.lantavel.voice.typing.keyboard.ui

import analytics.EventLogger
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lantavel.voice.typing.keyboard.MyApplication
import com.lantavel.voice.typing.keyboard.ads.AppOpenAdImpCompose
import com.lantavel.voice.typing.keyboard.ads.ComposeOpenAppManager
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.showBannerAd
import com.lantavel.voice.typing.keyboard.data.BottomBarScreen
import com.lantavel.voice.typing.keyboard.data.BottomBar
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.bottomnav.MainSettingsScreen
import com.lantavel.voice.typing.keyboard.ui.screens.bottomnav.MainTranslatorScreen
import com.lantavel.voice.typing.keyboard.ui.screens.bottomnav.NewMainKeyboardScreen
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.removeMargins
import com.lantavel.voice.typing.keyboard.utlis.updateLocale
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * The extraValues argument matters only on the first settings launch: "yes" opens the settings
 * page and any other non-null value opens the keyboard page. The fromCustom argument seeds a flag
 * that the keyboard page clears itself.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun NewHomeScreen(
    activity: Activity,
    navController: NavHostController,
    prefs: AppPrefs,
    extraValues: String?,
    mainAdsVM: MainAdsViewViewModel,
    keyboardConfigModel: KeyboardConfigViewModel,
    premiumViewModel: PremiumViewModel,
    fromCustom: Boolean,
    rewardedAd: RewardedAdsImplementation
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This runs in the composable body, not in an effect, so it is called again on every
    // recomposition.
    context.adjustFontScale()

    // Create a coroutine scope
    val scope = rememberCoroutineScope()
    // True only during the 2000 ms after a first back press on page 0. The back handler sets it,
    // and a delayed coroutine clears it.
    val exitDoubleBackPressed = remember { mutableStateOf(false) }
    // Only the LaunchedEffect(Unit) block below reads this, so the value at first composition
    // decides whether the launch extra is applied.
    val hasLaunched by prefs.advanced.hasSettingsLaunched.observeAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Gates the banner request. The AndroidView update block requests an ad only while this is
    // true and sets it to false, so each time this screen enters composition there is at most one
    // request.
    var isScreenLoaded = remember { mutableStateOf(true) }
    // Remembered without a key, so later changes to the fromCustom argument are ignored until the
    // keyboard page's onCategoryOpened callback clears it.
    var isFromCustom = remember { mutableStateOf(fromCustom) }

    val premiumLottie by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.premium))

    val isNetworkAvailable = remember { mutableStateOf(false) }

    NetworkObserver {
        isNetworkAvailable.value = it
    }
    // Define the bottom navigation items
    val screens = listOf(
        BottomBarScreen.Keyboard,
        BottomBarScreen.Translate,
        BottomBarScreen.Settings,
    )

    // The lambda returns 3, and page indices 0 to 2 follow the order of the screens list.
    val pagerState = rememberPagerState(
        pageCount = { screens.size },
    )

    // Reading currentPage during composition makes the title below recompose whenever the pager
    // settles on a new page. Any index outside 0 to 2 falls back to the keyboard title.
    val currentPage = pagerState.currentPage


    /*Dynamic Title*/
    val title = when (currentPage) {
        0 -> R.string.keyboard
        1 -> R.string.translate
        2 -> R.string.settings
        else -> R.string.keyboard
    }
    // Keyed on Unit, so this runs once per entry into composition, in order: apply the saved
    // language, pick the first-launch page, then attach the app-open ad observer.
    LaunchedEffect(Unit) {
        context.updateLocale(LanguagePreference(context).getLanguage())
        // The launched flag is written before scrolling, so on later launches the extra is ignored
        // and the pager stays on page 0.
        if (extraValues != null && !hasLaunched) {
            prefs.advanced.hasSettingsLaunched.set(true)
            if (extraValues == "yes") {
                pagerState.scrollToPage(2)
            } else {
                pagerState.scrollToPage(0)
            }
        }
        // Ad work starts only when ads may be requested and the user is not subscribed.
        if (mainAdsVM.canRequestAds() && !mainAdsVM.isUserSubscribed().value) {
            // Removing existing observers first keeps a single observer on this lifecycle owner
            // when the effect runs again after the screen re-enters composition.
            mainAdsVM.appOpenInterstitialAdmob().removeObservers(lifecycleOwner)
            mainAdsVM.appOpenInterstitialAdmob().observe(lifecycleOwner) { state ->
                if (state.show) {
                    // The manager lives in a static field on MyApplication and is built only while
                    // that field is null, so one instance is kept for the whole process.
                    // Subscription and consent are checked again here because the state can arrive
                    // long after the outer check.
                    if (MyApplication.composeOpenAppManager == null && !mainAdsVM.isUserSubscribed().value
                        && mainAdsVM.canRequestAds()) {
                        Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                        MyApplication.composeOpenAppManager = ComposeOpenAppManager(4, activity.application, navController)
                    }
                }
                // Called for every emitted state, whether or not state.show is true.
                AppOpenAdImpCompose.fetchAd(state, activity)
            }
        }
    }
    // pagerState is remembered, so this key never changes and the soft keyboard is hidden once
    // when the screen appears.
    LaunchedEffect(pagerState) {
        scope.launch(Dispatchers.Main) {
            keyboardController?.hide()
        }
    }

    // Back from page 1 or 2 returns to page 0 instead of leaving the screen. On page 0, two
    // presses within 2 seconds end the process. For example, a press at 0 s shows the toast and
    // sets the flag, and a second press at 1.5 s exits. A second press at 2.5 s finds the flag
    // already cleared and shows the toast again.
    BackHandler(enabled = true) {
        scope.launch {
            if (pagerState.currentPage != 0) {
                pagerState.scrollToPage(0) // Scroll to the first page
            } else {
                if (exitDoubleBackPressed.value) {
                    // The flag is reset before the process is killed so that the next start reads
                    // false. killProcess ends the current process, and exitProcess(0) follows it.
                    prefs.advanced.hasRequestedNotificationPermission.set(false)
                    android.os.Process.killProcess(android.os.Process.myPid())
                    exitProcess(0)
                } else {
                    exitDoubleBackPressed.value = true
                    Toast.makeText(
                        context,
                        R.string.tap_back_again_to_exit,
                        Toast.LENGTH_SHORT
                    ).show()
                    // A separate coroutine is used so the 2-second timer does not hold up this
                    // handler.
                    scope.launch {
                        delay(2000)
                        exitDoubleBackPressed.value = false
                    }
                }
            }
        }
    }

    // A lifecycle registry replays the events up to its current state to a newly added observer,
    // so home_screen_created is logged each time this effect attaches, not only when the owner is
    // first created. The observer is removed on dispose, so a screen that has left composition no
    // longer reacts to events.
    DisposableEffect(Unit) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    EventLogger.logEvent("home_screen_created")
                    EventLogger.trackEvent("home_screen_created")
                }
                // Destroying the lifecycle owner ends the process, unless the activity is being
                // recreated for a configuration change, with the same
                // notification-permission flag reset as the back-press exit, so the flag reads
                // false on the next start.
                Lifecycle.Event.ON_DESTROY -> {
                    EventLogger.logEvent("home_screen_destroyed")
                    EventLogger.trackEvent("home_screen_destroyed")
                    if (!activity.isChangingConfigurations) {
                        prefs.advanced.hasRequestedNotificationPermission.set(false)
                        // Pops every destination above the start destination, but keeps the start
                        // destination itself, before the process is ended.
                        navController.popBackStack(navController.graph.startDestinationId, inclusive = false)
                        android.os.Process.killProcess(android.os.Process.myPid())
                        exitProcess(0)
                    }
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // Define the Scaffold with top and bottom bars
    Scaffold(
        modifier = Modifier
            .background(Color.White),
        topBar = {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The premium action is shown only to users who are not subscribed.
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(id = title),
                            color = textColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = robotoMedium,
                            modifier = Modifier.padding(start = 11.dp)
                        )
                    },
                    actions = {
                        if (!mainAdsVM.isUserSubscribed().value) {
                            // A 45 dp animation that loops forever. Tapping it logs the event and
                            // navigates to the premium route.
                            LottieAnimation(
                                composition = premiumLottie,
                                contentScale = ContentScale.FillBounds,
                                iterations = com.airbnb.lottie.compose.LottieConstants.IterateForever,
                                modifier = Modifier
                                    .size(45.dp)
                                    .clickable {
                                        EventLogger.logEvent("home_to_premium_clicked")
                                        EventLogger.trackEvent("home_to_premium_clicked")
                                        navController.navigate(NavScreens.Premium.route)
                                    }
                            )
                            // This vertical spacer sits inside the app bar's actions row.
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                    )
                )
            }
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The page index becomes part of the event name, so tapping the settings tab logs
                // "btn_nav_page_2". scrollToPage jumps without animation, so the pager's tween
                // fling spec plays no part in these jumps.
                BottomBar(pagerState, screens) { page ->
                    EventLogger.logEvent("btn_nav_page_$page")
                    EventLogger.trackEvent("btn_nav_page_$page")
                    scope.launch { pagerState.scrollToPage(page) }
                }
                // setupBanner
                AndroidView(
                    factory = { viewContext ->
                        FrameLayout(viewContext).apply {
                            // The factory runs once and builds a full-width container that holds a
                            // shimmer placeholder until showBannerAd fills it.
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    viewContext,
                                    R.color.bg_native_ad_color
                                )
                            )
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The placeholder is inflated with attachToRoot false so that it picks
                            // up layout params from this FrameLayout, and it is then added by
                            // hand.
                            addView(
                                LayoutInflater.from(viewContext)
                                    .inflate(R.layout.compose_shimmer_banner, this, false)
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = {
                        it.removeMargins()
                        val bannerAdItem = mainAdsVM.bannerAdItem()
                        if (bannerAdItem.enabled && isScreenLoaded.value) {
                            // The flag is cleared before the request, so later update passes skip
                            // it. If the network check below fails on any update pass, the
                            // container is set to GONE, and this block never makes it visible
                            // again.
                            isScreenLoaded.value = false
                            (context as Activity).showBannerAd(
                                it,
                                "home_screen_banner", "home_screen_banner",
                                bannerAdItem,
                                mainAdsVM, false
                            )
                        }
                        if (!CheckNetwork.isNetworkWorking(context)) it.visibility = View.GONE
                    }
                )
            }
        },
        // Define the main content area of the Scaffold
        content = { innerPadding: PaddingValues ->
            Box(modifier = mainAdsVM.backgroundFromModel(Modifier
                .fillMaxSize()
                .padding(innerPadding))) {
                // userScrollEnabled is false, so swipes cannot change the page, and every page
                // change goes through one of the scrollToPage calls above.
                HorizontalPager(
                    state = pagerState,
                    userScrollEnabled = false,
                    modifier = Modifier.padding(vertical = 16.dp),
                    flingBehavior = PagerDefaults.flingBehavior(
                        state = pagerState,
                        snapAnimationSpec = tween(300, easing = LinearOutSlowInEasing),
                        snapPositionalThreshold = 0.1f,
                    )
                ) { position ->
                    when (position) {
                        0 -> {
                            // The keyboard page receives the current flag value. Once
                            // onCategoryOpened clears it, every later recomposition passes false.
                            NewMainKeyboardScreen(
                                navController = navController,
                                prefs = prefs,
                                pagerState = pagerState,
                                mainAdsVM = mainAdsVM,
                                viewModel = keyboardConfigModel,
                                isFromCustom = isFromCustom.value,
                                premiumViewModel = premiumViewModel,
                                onCategoryOpened = { isFromCustom.value = false },
                                rewardedAd = rewardedAd,
                            )
                        }
                        1 -> {
                            // The translator page gets the shared pagerState, so it can read or
                            // move the pager too.
                            MainTranslatorScreen(navController = navController, prefs = prefs, pagerState = pagerState, mainAdsVM = mainAdsVM)
                        }
                        // Only the settings page also receives the activity.
                        2 -> MainSettingsScreen(
                            navController = navController,
                            prefs = prefs,
                            pagerState = pagerState,
                            mainAdsVM = mainAdsVM,
                            activity = activity
                        )
                    }
                }
            }
        }
    )
}
