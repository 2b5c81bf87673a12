/*
 * Guides the user through turning on the voice keyboard in two steps: enabling it in the system
 * input settings, then selecting it as the current input method. Once it is selected, the screen
 * moves on to the home route. Two observed booleans, enabled and selected, drive the button
 * colours, which switch image shows, whether the select button acts, and two effects that log
 * success, bring the app forward and navigate. An interstitial ad is requested on entry, and a
 * native ad container sits above or below the steps as the ad model says. On the root entry, back
 * needs two presses within two seconds to leave.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import analytics.Analytics
import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.NativeAdContainer
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.repository.Resource
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.Sp_12T
import com.lantavel.voice.typing.keyboard.theme.Sp_14Nt
import com.lantavel.voice.typing.keyboard.theme.Sp_24T
import com.lantavel.voice.typing.keyboard.theme.black1
import com.lantavel.voice.typing.keyboard.theme.black3
import com.lantavel.voice.typing.keyboard.theme.disabledBtnColor as DisabledBtnColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.mul_bold
import com.lantavel.voice.typing.keyboard.theme.mul_reg
import com.lantavel.voice.typing.keyboard.utlis.Sp_10V
import com.lantavel.voice.typing.keyboard.utlis.Sp_20V
import com.lantavel.voice.typing.keyboard.utlis.Sp_5V
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.bringAppToForeground
import com.lantavel.voice.typing.keyboard.utlis.openKeyboardSelector
import com.lantavel.voice.typing.keyboard.utlis.openKeyboardSettings
import com.lantavel.voice.typing.keyboard.utlis.saveConfiguration
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Takes the activity so an interstitial ad can be shown over it, and the nav controller for the
 * premium and home routes and for back handling. showAd allows the premium icon in the top bar,
 * and the ads view model gates all ad work and supplies the layout position and background.
 */
@Composable
fun KeyboardEnableScreen(
    activity: Activity,
    navController: NavHostController,
    showAd: Boolean,
    mainAdsVM: MainAdsViewViewModel,
) {
    // Used for the settings intents, strings and toasts, and for the final finishAffinity, which
    // runs only when this context is an Activity.
    val context = LocalContext.current
    // Both the interstitial observer and the native ad container are tied to this owner, so they
    // live as long as the owner rather than as long as one recomposition.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Scope bound to this composition; back-press work launched in it is cancelled when the screen
    // leaves composition, and that also cancels a pending reset of the double-back flag.
    val coroutineScope = rememberCoroutineScope()
    // True for two seconds after a first back press on the root entry; a second press while it is
    // true exits the app.
    var exitDoubleBackPressed by remember { mutableStateOf(false) }

    // Runs on every recomposition, not once, since it sits directly in the composable body.
    context.adjustFontScale()
    // Both values are read through State delegation, so a change in the enabled or selected input
    // method recomposes the screen and restarts the effects keyed on them. The enabled check
    // passes foregroundOnly = false, the selected check passes true.
    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    // Keyed on Unit, so it runs once each time the screen enters composition and is not repeated
    // by recomposition; it logs the visit, then requests the interstitial.
    LaunchedEffect(Unit) {
        Analytics.logger.logEvent("keyboard_enable_created")
        Analytics.logger.trackEvent("keyboard_enable_created")
        saveConfiguration(context)

        // Ads are requested only when the view model allows it and the user is not subscribed. The
        // subscription value is read once here, so a later change does not detach an observer
        // already attached.
        if (mainAdsVM.canRequestAds() && !mainAdsVM.isUserSubscribed().value) {
            // The observer is bound to lifecycleOwner rather than to this effect's coroutine, so
            // results keep arriving after the effect body has returned. One left on that owner by
            // an earlier visit is removed first, so each result is handled once.
            mainAdsVM.appOpenInterstitialAdmob().removeObservers(lifecycleOwner)
            mainAdsVM.appOpenInterstitialAdmob().observe(lifecycleOwner) {
                when (it) {
                    is Resource.Error -> {
                        Log.d("TAG", "showNativeAd: Error check Full Logs ---->>>${it.message}")
                    }

                    is Resource.Loading -> {
                        Log.d("TAG", "showNativeAd: Loading")
                    }

                    is Resource.Success -> {
                        Log.d("TAG", "showNativeAd: Success")
                        // A Success result can still carry no ad; only a non-null ad is shown, and
                        // it is shown over the activity passed in rather than the composition's
                        // context.
                        val interstitialAd = it.data
                        if (interstitialAd != null) {
                            Log.d("TAG", "showNativeAd: interstitialAd API returns not null")
                            interstitialAd.show(activity)
                        } else {
                            Log.d("TAG", "showNativeAd: interstitialAd API returns null")
                        }
                    }

                }
            }
        }
    }
    // Colour of the enable step: muted once the keyboard is enabled, since that step is done,
    // otherwise primary. Example: enabled=false gives PrimaryColor, enabled=true gives
    // DisabledBtnColor.
    val disabledBtnColor =
        if (isVoiceKeyboardEnabled) DisabledBtnColor else PrimaryColor
    // Colour of the select step: primary only while it is the step left to do, that is enabled and
    // not yet selected. Examples: enabled=false gives muted; enabled=true, selected=false gives
    // primary; enabled=true, selected=true gives muted.
    val primaryColor =
        if (isVoiceKeyboardSelected || !isVoiceKeyboardEnabled) DisabledBtnColor else PrimaryColor
    // Restarts whenever selection changes; as soon as the keyboard is selected, the screen leaves
    // for home.
    LaunchedEffect(key1 = isVoiceKeyboardSelected) {
        if (isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.Home.route) {
                // Popping up to the graph's own id inclusively clears the whole back stack, so
                // home becomes the root and back from it cannot return to this screen.
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
        }
    }

    // Keyed on the enabled flag, so it restarts on each change of it. While the flag is false the
    // flow below suspends; when it turns true the effect restarts and the new run's flow emits
    // true at once. If the keyboard is already enabled when the screen opens, the success events
    // and foregrounding run right away.
    LaunchedEffect(key1 = isVoiceKeyboardEnabled) {
        // snapshotFlow emits the current value first and then each change; filter and first
        // suspend until a true value arrives and then complete, so the lines after run at most
        // once per run of this effect.
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { it }
            .first()
        // Success is recorded through both logEvent and trackEvent, under different names.
        Analytics.logger.logEvent("enable_success")
        Analytics.logger.trackEvent("User enabled successfully")
        // Brings the app back over the system settings screen that the enable button sent the user
        // to.
        bringAppToForeground(context)
    }

    // Both are handed to the native ad container together with setters; this screen reads them
    // nowhere else, so their meaning is set by that container.
    var showButtons by remember { mutableStateOf(true) }
    var pulse by remember { mutableStateOf(true) }

    // One infinite transition drives the switch image pulse and both button colour pulses, so all
    // three run in step.
    val infiniteTransition = rememberInfiniteTransition()
    // Scale of the enabled switch image: it moves from 0.9 to 1 in 400 ms and then back, so one
    // full pulse takes 800 ms.
    val animatedImgSize by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "button_transition"
    )

    // Pulses the enable colour between itself and the same colour at 0.9 alpha on the same 400 ms
    // reversing cycle. It fills the enable button and tints the enabled switch image.
    val enableButtonColor by infiniteTransition.animateColor(
        initialValue = disabledBtnColor,
        targetValue = disabledBtnColor.copy(alpha = 0.9f),
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "enable_btn_clr"
    )

    // The same pulse applied to the select step colour, used as the select button's container
    // colour.
    val selectButtonColor by infiniteTransition.animateColor(
        initialValue = primaryColor,
        targetValue = primaryColor.copy(alpha = 0.9f),
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "select_btn_clr"
    )

    Scaffold(
        topBar = {
            Box(Modifier) {
                // The white bar shows the shared centred title. The premium action appears only
                // when showAd is true and the same ad and subscription gate as above passes.
                TopAppBar(
                    title = { CenterAlignedTopAppBarView() },
                    actions = {
                        if (showAd && mainAdsVM.canRequestAds() && !mainAdsVM.isUserSubscribed().value) {
                            IconButton(onClick = {
                                navController.navigate(NavScreens.Premium.route)
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_premium),
                                    contentDescription = context.getString(R.string.premium),
                                    tint = Color.Unspecified
                                )
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
            }
        },
        content = { innerPadding ->
            // The ad container goes above or below the steps, as the ad configuration asks
            if (mainAdsVM.enableScreenAdItem().adContainerPosition == "top") {
                // Top layout: the ad box is pinned to the parent's top and the steps column is
                // linked to the ad's bottom, so the steps move down by the ad's height. The
                // background modifier comes from the ads view model and wraps the full-size,
                // Scaffold-padded modifier.
                ConstraintLayout(
                    modifier = mainAdsVM.backgroundFromModel(
                        Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                    )
                ) {
                    // Only two references are made: one for the ad box and one for the steps
                    // column.
                    val (adContainer, screenContent) = createRefs()
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(adContainer) {
                                top.linkTo(parent.top)
                            }
                    ) {
                        NativeAdContainer(
                            mainAdsVM = mainAdsVM,
                            isScreenLoaded = showButtons,
                            context = context,
                            lifecycleOwner = lifecycleOwner,
                            requestSend = pulse,
                            onRequestSend = { pulse = it },
                            onScreenLoaded = { showButtons = it }
                        )
                    }
                    // Takes 88% of the available height, and the inner column takes 80% of that.
                    // With 1000 px available, the outer is 880 px and the inner 704 px, leaving
                    // room for the spacer below.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.88f)
                            .constrainAs(screenContent) {
                                top.linkTo(adContainer.bottom)
                            }
                    ) {
                        Sp_10V()
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.8f), verticalArrangement = Arrangement.Top
                        ) {

                            Text(
                                text = stringResource(id = R.string.enable_voice_keyboard),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .align(Alignment.CenterHorizontally),
                                fontFamily = mul_bold,
                                fontSize = Sp_24T,
                                color = black1,

                                textAlign = TextAlign.Center
                            )
                            Sp_10V()
                            Text(
                                text = stringResource(id = R.string.please_follow),
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(horizontal = 10.dp),
                                fontFamily = mul_reg,
                                textAlign = TextAlign.Center,
                                color = black3,
                                fontSize = Sp_12T
                            )

                            Sp_10V()
                            Box(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .align(Alignment.CenterHorizontally),
                                contentAlignment = Alignment.Center
                            ) {

                                // Exactly one of the two switch images is targeted as visible,
                                // chosen by the enabled flag. Both sit in the same centred box, so
                                // during a change one scales out over 250 ms while the other
                                // scales in at the same spot.
                                AnimatedVisibility(
                                    visible = !isVoiceKeyboardEnabled,
                                    enter = scaleIn(tween(250, easing = LinearOutSlowInEasing)),
                                    exit = scaleOut(tween(250, easing = FastOutLinearInEasing))
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.switch_inactive_custom),
                                        contentDescription = null,
                                        contentScale = ContentScale.FillWidth
                                    )
                                }



                                // Only the enabled image pulses in size, and it is tinted with the
                                // pulsing enable colour.
                                AnimatedVisibility(
                                    visible = isVoiceKeyboardEnabled,
                                    enter = scaleIn(tween(250, easing = LinearOutSlowInEasing)),
                                    exit = scaleOut(tween(250, easing = FastOutLinearInEasing))
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.switch_enabled),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .scale(animatedImgSize),
                                        contentScale = ContentScale.FillWidth,
                                        colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                                            enableButtonColor
                                        )
                                    )
                                }




                            }
                            Sp_10V()

                            // The step number is put in front of the step text with no separator,
                            // so any spacing must come from the string resource.
                            Text(
                                text = buildString {
                                    append(("1"))
                                    append(stringResource(id = R.string.enable_ninja_keyboard))
                                },
                                Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 20.dp)
                                    .align(Alignment.CenterHorizontally),
                                fontFamily = mul_reg,
                                textAlign = TextAlign.Start,
                                color = black3,
                                fontSize = Sp_12T
                            )
                            // Always opens the keyboard settings, even when the keyboard is
                            // already enabled; only its colour marks the step as done.
                            Button(
                                onClick = {
                                    openKeyboardSettings(context)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .wrapContentHeight(),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = enableButtonColor)
                            )
                            {
                                Text(
                                    text = stringResource(id = R.string.enable_btn),
                                    fontFamily = mul_bold,
                                    fontSize = Sp_14Nt,
                                    modifier = Modifier.padding(vertical = 1.dp),
                                    color = Color.White
                                )
                            }

                            Sp_20V()

                            Text(
                                text = buildString {
                                    append(("2"))
                                    append(stringResource(id = R.string.select_ninja_keyboard))
                                },
                                Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 20.dp)
                                    .align(Alignment.CenterHorizontally),
                                fontFamily = mul_reg,
                                textAlign = TextAlign.Start,
                                color = black3,
                                fontSize = Sp_12T
                            )
                            // Acts only when the keyboard is enabled and not yet selected, the
                            // same condition that gives this button the primary colour; in any
                            // other state a tap does nothing.
                            Button(
                                onClick = {
                                    if (isVoiceKeyboardEnabled && !isVoiceKeyboardSelected)
                                        openKeyboardSelector(context)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .wrapContentHeight(),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = selectButtonColor)
                            )
                            {
                                Text(
                                    text = stringResource(id = R.string.select_btn),
                                    fontFamily = mul_bold,
                                    fontSize = Sp_14Nt,
                                    modifier = Modifier.padding(vertical = 1.dp),
                                    color = Color.White
                                )
                            }

                        }
                        Sp_5V()


                    }
                }
            } else {
                // Bottom layout, used for any position value other than top: the steps column is
                // pinned to the parent's top and the ad box to the parent's bottom, with no link
                // between them. The step content repeats the top branch, so a change to one branch
                // must be made in both.
                ConstraintLayout(
                    modifier = mainAdsVM.backgroundFromModel(
                        Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                    )
                ) {
                    val (adContainer, screenContent) = createRefs()
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.88f)
                            .constrainAs(screenContent) {
                                top.linkTo(parent.top)
                            }
                    ) {
                        Sp_10V()
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.8f), verticalArrangement = Arrangement.Top
                        ) {

                            Text(
                                text = stringResource(id = R.string.enable_voice_keyboard),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .align(Alignment.CenterHorizontally),
                                fontFamily = mul_bold,
                                fontSize = Sp_24T,
                                color = black1,

                                textAlign = TextAlign.Center
                            )
                            Sp_10V()
                            Text(
                                text = stringResource(id = R.string.please_follow),
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(horizontal = 10.dp),
                                fontFamily = mul_reg,
                                textAlign = TextAlign.Center,
                                color = black3,
                                fontSize = Sp_12T
                            )

                            Sp_10V()
                            Box(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .align(Alignment.CenterHorizontally),
                                contentAlignment = Alignment.Center
                            ) {

                                AnimatedVisibility(
                                    visible = !isVoiceKeyboardEnabled,
                                    enter = scaleIn(tween(250, easing = LinearOutSlowInEasing)),
                                    exit = scaleOut(tween(250, easing = FastOutLinearInEasing))
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.switch_inactive_custom),
                                        contentDescription = null,
                                        contentScale = ContentScale.FillWidth
                                    )
                                }



                                AnimatedVisibility(
                                    visible = isVoiceKeyboardEnabled,
                                    enter = scaleIn(tween(250, easing = LinearOutSlowInEasing)),
                                    exit = scaleOut(tween(250, easing = FastOutLinearInEasing))
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.switch_enabled),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .scale(animatedImgSize),
                                        contentScale = ContentScale.FillWidth,
                                        colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                                            enableButtonColor
                                        )
                                    )
                                }




                            }
                            Sp_10V()

                            Text(
                                text = buildString {
                                    append(("1"))
                                    append(stringResource(id = R.string.enable_ninja_keyboard))
                                },
                                Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 20.dp)
                                    .align(Alignment.CenterHorizontally),
                                fontFamily = mul_reg,
                                textAlign = TextAlign.Start,
                                color = black3,
                                fontSize = Sp_12T
                            )
                            Button(
                                onClick = {
                                    openKeyboardSettings(context)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .wrapContentHeight(),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = enableButtonColor)
                            )
                            {
                                Text(
                                    text = stringResource(id = R.string.enable_btn),
                                    fontFamily = mul_bold,
                                    fontSize = Sp_14Nt,
                                    modifier = Modifier.padding(vertical = 1.dp),
                                    color = Color.White
                                )
                            }

                            Sp_20V()

                            Text(
                                text = buildString {
                                    append(("2"))
                                    append(stringResource(id = R.string.select_ninja_keyboard))
                                },
                                Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 20.dp)
                                    .align(Alignment.CenterHorizontally),
                                fontFamily = mul_reg,
                                textAlign = TextAlign.Start,
                                color = black3,
                                fontSize = Sp_12T
                            )
                            Button(
                                onClick = {
                                    if (isVoiceKeyboardEnabled && !isVoiceKeyboardSelected)
                                        openKeyboardSelector(context)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .wrapContentHeight(),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = selectButtonColor)
                            )
                            {
                                Text(
                                    text = stringResource(id = R.string.select_btn),
                                    fontFamily = mul_bold,
                                    fontSize = Sp_14Nt,
                                    modifier = Modifier.padding(vertical = 1.dp),
                                    color = Color.White
                                )
                            }

                        }
                        Sp_5V()


                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(adContainer) {
                                bottom.linkTo(parent.bottom)
                            }
                    ) {
                        // Receives the same state and callbacks as in the top branch; only its
                        // position differs.
                        NativeAdContainer(
                            mainAdsVM = mainAdsVM,
                            isScreenLoaded = showButtons,
                            context = context,
                            lifecycleOwner = lifecycleOwner,
                            requestSend = pulse,
                            onRequestSend = { pulse = it },
                            onScreenLoaded = { showButtons = it }
                        )
                    }
                }
            }
        })
    // Enabled with true, so it takes every back press while this screen is composed, including on
    // the root entry.
    BackHandler(true) {
        coroutineScope.launch {
            // When there is an entry below this one, back simply returns to it; the exit logic
            // below applies only when this screen is the root.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else if (exitDoubleBackPressed) {
                // Second press within two seconds: logs, then finishes this activity and the
                // activities below it in the task that share its affinity.
                Analytics.logger.logEvent("back pressed")
                (context as? Activity)?.finishAffinity()
            } else {
                // First press: arm the flag, show a hint, and start a separate two-second timer
                // that disarms it. Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5
                // s show the hint twice.
                exitDoubleBackPressed = true
                Toast.makeText(
                    context,
                    context.getString(R.string.press_back_again_to_exit),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Launched on its own so the outer launch returns at once; each first press starts
                // its own timer.
                coroutineScope.launch {
                    delay(2000)
                    exitDoubleBackPressed = false
                }
            }
        }
    }
}
