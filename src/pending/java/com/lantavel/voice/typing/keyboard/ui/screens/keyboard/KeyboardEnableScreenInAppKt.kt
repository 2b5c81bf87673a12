package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.adsContainer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.disabledBtnColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.snapshotFlow

@Composable
fun KeyboardEnableScreenInApp(
    navController: NavHostController,
    mainAdsVM: MainAdsViewViewModel,
) {

    val context = LocalContext.current
    context.adjustFontScale()
    val  isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val  isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    
    // The steps run in order: enable first, then select. The enable button greys out once enabling
    // is done.
    val enableButtonColor =
        if (isVoiceKeyboardEnabled) disabledBtnColor else primaryColor
    // The select button is highlighted only in the middle step, enabled but not yet selected. It
    // is greyed both before enabling and after selection.
    val selectedButtonColor = if (!isVoiceKeyboardSelected && isVoiceKeyboardEnabled) {
        primaryColor
    } else {
        disabledBtnColor
    }

    // To navigate to home after keyboard selection.
    LaunchedEffect(isVoiceKeyboardSelected) {
        // Clearing the whole graph, inclusive, leaves Home as the only back-stack entry, so back
        // cannot return to this screen once the keyboard is selected.
        if (isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.Home.route) {
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        Analytics.logger.logEvent("keyboard_inapp_enable_created")
        Analytics.logger.trackEvent("keyboard_inapp_enable_created")
    }

    // Starts true, and only the content changes it, through onScreenLoaded.
    var isScreenLoaded by remember { mutableStateOf(true) }

    val infiniteTransition = rememberInfiniteTransition()
    // Pulses between 0.9 and 1 over 400 ms each way, so one full in-and-out cycle takes 800 ms.
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 400,
                easing = LinearOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "button_transition"
    )
    
    // Restarted whenever the enabled flag changes. A run that starts while the flag is false stays
    // suspended until the next change cancels it. So the success event and the return to the
    // foreground fire on each switch to true, and also at once if the keyboard is already enabled
    // when the screen opens.
    LaunchedEffect(isVoiceKeyboardEnabled) {
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { it } // wait for true
            .first()       // get first true
        Analytics.logger.logEvent("enable_success")
        Analytics.logger.trackEvent("User enabled successfully")
        bringAppToForeground(context)
    }

    // Runs on the same transition and timing as the scale, so the colour fade and the size pulse
    // stay in step. Alpha only drops to 0.9, which keeps the fade subtle.
    val enableBtnClr by infiniteTransition.animateColor(
        enableButtonColor,
        enableButtonColor.copy(alpha = 0.9f),
        label = "enable_btn_clr",
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 400,
                easing = LinearOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Reverse
        )
    )
    
    val selectBtnClr by infiniteTransition.animateColor(
        selectedButtonColor,
        selectedButtonColor.copy(alpha = 0.9f),
        label = "select_btn_clr",
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 400,
                easing = LinearOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Reverse
        )
    )

    Scaffold(
        topBar = {
            Box {
                TopAppBar(
                    title = {
                        KeyboardEnableScreenInAppTitle()
                    },
                    actions = {
                        KeyboardEnableScreenInAppActions(
                            context = context,
                            mainAdsVM = mainAdsVM,
                            navController = navController
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    )
                )
            }
        }
    ) { innerPadding ->
        // The ad container is placed above or below the buttons.
        if (mainAdsVM.enableScreenInAppAdItem().adContainerPosition == "top") {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .adsContainer(mainAdsVM)
            ) {
                KeyboardEnableScreenInAppContent(
                    mainAdsVM = mainAdsVM,
                    isScreenLoaded = isScreenLoaded,
                    onScreenLoaded = {
                        isScreenLoaded = it
                    },
                    scale = scale,
                    enableButtonColor = enableBtnClr,
                    selectedButtonColor = selectBtnClr,
                    isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                    context = context,
                    isAdOnTop = true
                )
            }
        } else {
            // Any position value other than exactly "top" lands here, with the ad below the
            // buttons.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .adsContainer(mainAdsVM)
            ) {
                KeyboardEnableScreenInAppContent(
                    mainAdsVM = mainAdsVM,
                    isScreenLoaded = isScreenLoaded,
                    onScreenLoaded = {
                        isScreenLoaded = it
                    },
                    scale = scale,
                    enableButtonColor = enableBtnClr,
                    selectedButtonColor = selectBtnClr,
                    isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
                    isVoiceKeyboardSelected = isVoiceKeyboardSelected,
                    context = context,
                    isAdOnTop = false
                )
            }
        }
    }

    // Back does not pop this screen. It navigates to Home without the popUpTo used on selection,
    // so this entry stays beneath Home.
    BackHandler(true) {
        navController.navigate(NavScreens.Home.route)
    }
}
