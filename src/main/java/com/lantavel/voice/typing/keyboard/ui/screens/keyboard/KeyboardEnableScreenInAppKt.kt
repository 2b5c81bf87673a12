/*
 * Guides the user through turning on the app's keyboard in two steps, enabling it and then
 * selecting it, and leaves the screen when both are done. KeyboardEnableScreenInApp observes the
 * enabled and selected flags, derives the button colors and a shared pulse animation from them,
 * and passes everything down to KeyboardEnableScreenInAppContent. The content lays out the ad,
 * picture and card, placing the ad above or below depending on the ads view model. Once selected
 * becomes true, a LaunchedEffect navigates to Home and clears the back stack. A separate one-shot
 * effect logs success and brings the app forward when the enabled flag switches from false to
 * true.
 */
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
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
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
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.AdContainer
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor

/** The enable button of the in-app screen opens the system input-method settings. */
fun onEnableKeyboardClick(context: Context) = InAppEnableClick(context).invoke()

/** The select button shows the system input-method picker. */
fun onSelectKeyboardClick(context: Context) {
    // Only the step 2 button calls this, and that button is disabled once the keyboard is
    // selected; the user's choice comes back through the selected flag observed in
    // KeyboardEnableScreenInApp, which then triggers the move to Home.
    InputMethodUtils.showImePicker(context)
}

/**
 * The screen's body in its ConstraintLayout: the ad above or below, the picture, and the card with
 * step 1 (enable, pulsing until enabled) and step 2 (select, pulsing once enabled until selected).
 */
@Composable
fun ConstraintLayoutScope.KeyboardEnableScreenInAppContent(
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: Boolean,
    onScreenLoaded: (Boolean) -> Unit,
    scale: Float,
    enableButtonColor: Color,
    selectedButtonColor: Color,
    isVoiceKeyboardEnabled: Boolean,
    isVoiceKeyboardSelected: Boolean,
    context: Context,
    isAdOnTop: Boolean,
) {
    // All three references are created up front, so the image can be constrained to the column
    // before the column's own constraints are declared.
    val (adView, image, column) = createRefs()
    AdContainer(
        modifier = Modifier.constrainAs(adView) {
            // The ad is pinned to the top or bottom edge of the parent; the image and column chain
            // off whichever edge it takes.
            if (isAdOnTop) top.linkTo(parent.top) else bottom.linkTo(parent.bottom)
        },
        mainAdsVM = mainAdsVM,
        context = context,
        isScreenLoaded = isScreenLoaded,
        onScreenLoaded = onScreenLoaded,
    )
    Image(
        painter = painterResource(R.drawable.em_enable_bg),
        contentDescription = null,
        modifier = Modifier.constrainAs(image) {
            // The image sits under the ad, or at the very top when the ad is at the bottom; its
            // start and end follow the column, which centers it over the card.
            top.linkTo(if (isAdOnTop) adView.bottom else parent.top)
            start.linkTo(column.start)
            end.linkTo(column.end)
        }
    )
    val cardShape = RoundedCornerShape(30.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(column) {
                // The card fills the space between the image and the ad or the parent's bottom
                // edge.
                top.linkTo(image.bottom)
                bottom.linkTo(if (isAdOnTop) parent.bottom else adView.top)
                // With preferredWrapContent the card wraps its content but shrinks to the space
                // between its constraints, so on a small screen the verticalScroll below scrolls
                // the steps instead of letting them overlap the ad.
                height = Dimension.preferredWrapContent
            }
            .padding(16.dp)
            .background(Color.White.copy(alpha = 0.7f), cardShape)
            .border(2.dp, Color.White, cardShape)
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // The outer padding acts as a margin around the translucent card, and the inner padding
        // insets the text; there is no bottom inset, so the final Spacer supplies that gap.
        Text(stringResource(R.string.step_1), color = textColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = robotoMedium)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.richify_typing), color = textColor, fontSize = 16.sp, fontFamily = robotoMedium)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.enable_richify), modifier = Modifier.fillMaxWidth(), color = textColor, fontSize = 14.sp, fontFamily = robotoRegular)
        Spacer(Modifier.height(10.dp))
        // Step 1 pulses only until the keyboard is enabled; for example, with scale at 0.95 the
        // button is drawn at 95% size, and once enabled it stays at 1.
        val enableScale = if (!isVoiceKeyboardEnabled) scale else 1f
        // graphicsLayer comes before background, so the rounded fill scales with the button; the
        // button is disabled once the keyboard is enabled.
        TextButton(
            onClick = { onEnableKeyboardClick(context) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .graphicsLayer(scaleX = enableScale, scaleY = enableScale)
                .background(enableButtonColor, RoundedCornerShape(40.dp)),
            enabled = !isVoiceKeyboardEnabled
        ) {
            Text(stringResource(R.string.enable), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = robotoRegular)
        }
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.step2), color = textColor, fontSize = 16.sp, fontFamily = robotoMedium)
        Spacer(Modifier.height(10.dp))
        Text(stringResource(R.string.select_now), modifier = Modifier.fillMaxWidth(), color = textColor, fontSize = 14.sp, fontFamily = robotoRegular)
        Spacer(Modifier.height(12.dp))
        // Step 2 pulses only while the keyboard is enabled but not yet selected; before enabling
        // it stays at 1 but remains clickable, since enabled depends only on the selected flag.
        val selectScale = if (!isVoiceKeyboardSelected && isVoiceKeyboardEnabled) scale else 1f
        TextButton(
            onClick = { onSelectKeyboardClick(context) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .graphicsLayer(scaleX = selectScale, scaleY = selectScale)
                .background(selectedButtonColor, RoundedCornerShape(40.dp)),
            enabled = !isVoiceKeyboardSelected
        ) {
            Text(stringResource(R.string.select), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = robotoRegular)
        }
        Spacer(Modifier.height(16.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyboardEnableScreenInApp(
    navController: NavHostController,
    mainAdsVM: MainAdsViewViewModel,
) {

    val context = LocalContext.current
    context.adjustFontScale()
    // Both flags are State delegates, so each change recomposes this screen and the values below
    // are recomputed; enabling is watched with foregroundOnly = false and selection with
    // foregroundOnly = true.
    val  isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = false)
    val  isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    
    val enableButtonColor =
        if (isVoiceKeyboardEnabled) disabledBtnColor else primaryColor
    // The enable color is primary until enabled; the select color is primary only when enabled and
    // not selected, so exactly one step is highlighted at a time until both are done.
    val selectedButtonColor = if (!isVoiceKeyboardSelected && isVoiceKeyboardEnabled) {
        primaryColor
    } else {
        disabledBtnColor
    }

    // To navigate to home after keyboard selection.
    LaunchedEffect(isVoiceKeyboardSelected) {
        // The effect restarts on each change of the flag, but only true navigates; popping up to
        // the graph id inclusively clears the whole back stack, so back from Home cannot return
        // here.
        if (isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.Home.route) {
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
        }
    }
    // Keyed on Unit, so the creation events are logged once each time this screen enters
    // composition.
    LaunchedEffect(Unit) {
        Analytics.logger.logEvent("keyboard_inapp_enable_created")
        Analytics.logger.trackEvent("keyboard_inapp_enable_created")
    }

    // Starts true and is owned here; the ad container reads it and writes it back through
    // onScreenLoaded.
    var isScreenLoaded by remember { mutableStateOf(true) }

    val infiniteTransition = rememberInfiniteTransition()
    // One transition drives all pulses: scale runs from 0.9 to 1 in 400 ms and back again, an 800
    // ms cycle, and the same value is shared by both buttons.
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
    
    // Started once. It waits until the enabled flag reads false, then until it reads true again.
    // So the success event and the return to the foreground fire on a switch to true, not when the
    // keyboard is already enabled when the screen opens.
    LaunchedEffect(Unit) {
        // The lambda reads the delegated State on every snapshot, so this coroutine sees later
        // values even though the effect never restarts; if the flag never changes, the coroutine
        // just suspends until the screen leaves composition and it is cancelled.
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { !it } // wait for false
            .first()
        snapshotFlow { isVoiceKeyboardEnabled }
            .filter { it } // wait for true
            .first()       // get first true
        // Events are logged before bringing the app forward, so they are recorded even though the
        // user is in the system settings when the switch happens.
        Analytics.logger.logEvent("enable_success")
        Analytics.logger.trackEvent("User enabled successfully")
        bringAppToForeground(context)
    }

    // The color pulses between full and 90% alpha on the same 400 ms reversing cycle; its
    // endpoints are read from enableButtonColor on each recomposition, so after enabling it pulses
    // between shades of the disabled color.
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
    
    // Follows the same pattern for step 2, with endpoints taken from selectedButtonColor.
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

    // The top bar has a white container so it stands out from the model-driven background below
    // it.
    Scaffold(
        topBar = {
            Box {
                TopAppBar(
                    title = {
                        ComposableSingletonsKeyboardEnableScreenInAppKt.lambda1()
                    },
                    actions = {
                        TopAppBarEnableAction(
                            context = context,
                            mainAdsVM = mainAdsVM,
                            navController = navController
                        ).invoke(this)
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
            // Only the exact value "top" puts the ad above the card; any other value goes to the
            // else branch and places it at the bottom.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .then(mainAdsVM.backgroundFromModel(Modifier))
            ) {
                // Both branches pass the animated colors rather than the raw ones, plus the same
                // state and callback, so switching the ad position keeps the buttons and load
                // state identical.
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
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .then(mainAdsVM.backgroundFromModel(Modifier))
            ) {
                // The only difference from the top branch is isAdOnTop = false, which swaps the ad
                // to the bottom edge and the card's bottom constraint to the ad's top.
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

    // Always intercepts system back while this screen is composed; it pushes Home instead of
    // popping, so this screen stays on the back stack beneath it.
    BackHandler(true) {
        navController.navigate(NavScreens.Home.route)
    }
}
