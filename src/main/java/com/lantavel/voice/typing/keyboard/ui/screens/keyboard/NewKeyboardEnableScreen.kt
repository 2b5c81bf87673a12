/*
 * Shows a setup screen that guides the user to enable this app's input method in system settings
 * and then select it, with a pulsing scale value and two Lottie compositions handed to the
 * content. Two observed states drive the flow. The enabled flag feeds the content and a one-time
 * effect that brings the app back to the foreground after the user enables the keyboard. The
 * selected flag triggers navigation to Home with the back stack cleared. A startup effect saves
 * configuration and may request an app-open ad, and a back handler needs two presses before it
 * finishes the activity.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.app.Activity
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewKeyboardEnableScreen(
    activity: Activity,
    navController: NavHostController,
    showAd: Boolean,
    mainAdsVM: MainAdsViewViewModel
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val exitDoubleBackPressed = remember { mutableStateOf(false) }
    // This sits directly in the composable body, so it runs again on every recomposition, not only
    // once.
    context.adjustFontScale()
    // The State object itself is kept, not just its value, because both content calls below
    // receive it and read the enabled flag from it.
    val isVoiceKeyboardEnabledState = InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val isVoiceKeyboardEnabled by isVoiceKeyboardEnabledState
    // Only this flag decides when the screen leaves for Home, through the effect keyed on it
    // below.
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    val enableLottie = rememberLottieComposition(LottieCompositionSpec.RawRes(2131886090))
    val switchLottie = rememberLottieComposition(LottieCompositionSpec.RawRes(2131886105))

    // Keyed on Unit, so it runs once when the screen enters composition. The ad request is made
    // only when canRequestAds() is true and the subscription value is false; the observer is bound
    // to the current lifecycle owner.
    LaunchedEffect(key1 = Unit) {
        Timber.tag("keyboard_enable_created").d("keyboard_enable_created")
        saveConfiguration(context = context)
        if (mainAdsVM.canRequestAds()) {
            if (!mainAdsVM.isUserSubscribed().value) {
                mainAdsVM.appOpenInterstitialAdmob().observe(lifecycle) {
                }
            }
        }
    }
    // Restarts each time the selected flag changes, and only a true value navigates. popUpTo the
    // graph id with inclusive = true removes every back stack entry, so pressing back from Home
    // does not return here.
    LaunchedEffect(key1 = isVoiceKeyboardSelected) {
        if (isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.Home.route) {
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }
    // Keyed on Unit, so the effect starts once. It waits until the enabled flag reads false, then
    // until it reads true again, so a keyboard already enabled does not bring the app to the
    // foreground.
    LaunchedEffect(key1 = Unit) {
        // snapshotFlow re-reads the delegated state and emits when it changes. For example, if the
        // keyboard is already enabled at launch, the first stage keeps waiting until the user
        // disables it, and the app comes forward only after it is enabled again.
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { !it }
            .first()
        // Suspend until the keyboard has been enabled in the system settings
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { it }
            .first()
        // Reached only after both stages finish, so the logged value is true here.
        Log.d("check______", "startMonitoringKeyboardSelection isEnable: $isVoiceKeyboardEnabled")
        Timber.tag("enable_success").d("User enabled successfully")
        bringAppToForeground(context)
    }

    val isScreenLoaded = remember { mutableStateOf(true) }
    val requestSend = remember { mutableStateOf(true) }
    val infiniteTransition = rememberInfiniteTransition()
    // Oscillates between 0.9 and 1.0, taking 400 ms each way and reversing, so one full pulse
    // takes 800 ms. The value is passed to the content, which uses it to pulse its button.
    val scale = infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "button_transition"
    )

    Scaffold(topBar = {
        Box {
            // The close action navigates to Home without popping, so this screen stays on the back
            // stack. The bar color comes from parseColor, which throws on a string it cannot
            // parse.
            TopAppBar(
                title = {},
                actions = {
                    IconButton(onClick = { navController.navigate(NavScreens.Home.route) }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(android.graphics.Color.parseColor(mainAdsVM.backgroundColor())))
            )
        }
    }) { innerPadding ->
        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(Color(android.graphics.Color.parseColor(mainAdsVM.backgroundColor())))
        // The branch depends on an exact match with "top"; any other value, including a different
        // letter case, takes the else branch.
        when {
            mainAdsVM.enableScreenAdItem().adContainerPosition == "top" -> {
                // The trailing () shows that the call returns a composable function, which is
                // invoked at once; this passes the ConstraintLayout scope to it.
                ConstraintLayout(modifier = modifier) {
                    // Title, picture with the enable (once enabled, the switch) animation, texts
                    // and the enable / pick button.
                    NewKeyboardEnableScreenContent(
                        remember { mutableStateOf(Unit) }, this, {}, isVoiceKeyboardEnabledState,
                        enableLottie, switchLottie, scale, context
                    )()
                }
            }

            else -> {
                ConstraintLayout(modifier = modifier) {
                    // Title, picture with the enable (once enabled, the switch) animation, texts
                    // and the enable / pick button.
                    NewKeyboardEnableScreenContent(
                        remember { mutableStateOf(Unit) }, this, {}, isVoiceKeyboardEnabledState,
                        enableLottie, switchLottie, scale, context
                    )()
                }
            }
        }
    }

    // Enabled unconditionally, so every back press on this screen is intercepted instead of
    // popping the navigation stack.
    BackHandler(enabled = true) {
        coroutineScope.launch {
            // The first press only sets the flag, and nothing here clears it, so any later press
            // finishes the activity. The safe cast means nothing happens if the context is not an
            // Activity.
            if (exitDoubleBackPressed.value) {
                (context as? Activity)?.finish()
            } else {
                exitDoubleBackPressed.value = true
            }
        }
    }
}
