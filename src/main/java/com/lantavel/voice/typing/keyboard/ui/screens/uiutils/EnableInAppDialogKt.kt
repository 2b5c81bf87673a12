/*
 * Shows a prompt that asks the user to first enable and then select the keyboard tracked by
 * InputMethodUtils, once as a centered dialog and once as a modal bottom sheet that also holds an
 * ad slot. Each composable reads the enabled and selected flags as observed state and uses them to
 * decide which of its two buttons is active, highlighted and animated. One infinite transition
 * pulses scale and color alpha, while a coroutine launched once swings an Animatable left and
 * right; horizontalAnimation picks swinging over pulsing. Button clicks and closing go straight to
 * the callbacks the caller passes in.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.widget.FrameLayout
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.backgroundColor
import com.lantavel.voice.typing.keyboard.theme.disabledBtnColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import dev.garroren.florisboard.app.apptheme.robotoRegular
import dev.garroren.florisboard.lib.util.InputMethodUtils

@Composable
fun EnableInAppDialog(
    horizontalAnimation: Boolean,
    onDismissDialog: () -> Unit,
    onEnableClick: () -> Unit,
    onSelectClick: () -> Unit,
    enableColor: Color = Color(0xFFF5F7FF),
) {
    // Runs on every recomposition of this dialog, ahead of all the text laid out below.
    LocalContext.current.adjustFontScale()

    // Both flags are read through property delegation from observed state, so a change in either
    // one recomposes the dialog and moves the highlight and motion from one button to the other.
    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    // Enable button base color: primaryColor while the keyboard is not yet enabled, otherwise the
    // muted enableColor.
    val enableInitialColor = if (isVoiceKeyboardEnabled) enableColor else primaryColor
    // The select button is highlighted only in the middle step. With enabled=false it gets
    // enableColor, with enabled=true and selected=false it gets primaryColor, and with both true
    // it gets enableColor again.
    val selectedInitialColor = if (isVoiceKeyboardSelected.not() and isVoiceKeyboardEnabled) primaryColor else enableColor

    // One transition drives all three pulses below, so the scale and the two color fades stay in
    // phase.
    val infiniteTransition = rememberInfiniteTransition()
    // Goes 0.9 to 1.0 in 400 ms and then back, so one full pulse takes 800 ms. It is read only by
    // buttons that are animating, and only when horizontalAnimation is false.
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "button_transition"
    )

    // Fades between the base color and the same color at 0.9 alpha. When the enabled flag flips,
    // recomposition passes the new base color in as both endpoints.
    val enableButtonColor by infiniteTransition.animateColor(
        initialValue = enableInitialColor,
        targetValue = enableInitialColor.copy(alpha = 0.9f),
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "enable_btn_clr"
    )

    // Same fade as above but built on the select button's base color, so it follows both the
    // enabled and the selected flag.
    val selectedButtonColor by infiniteTransition.animateColor(
        initialValue = selectedInitialColor,
        targetValue = selectedInitialColor.copy(alpha = 0.9f),
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "select_btn_clr"
    )

    // Remembered so the swing position survives recomposition. Its value is used as a dp offset.
    val translationX = remember {
        Animatable(0f)
    }

    // Keyed on Unit, so it starts once when the dialog enters composition and is cancelled when it
    // leaves. It runs whatever horizontalAnimation is, and the offset lambdas decide whether the
    // value is used. It first moves from 0 to 15 in 350 ms so that the loop starts at an edge.
    LaunchedEffect(key1 = Unit) {
        translationX.animateTo(
            targetValue = 15f,
            animationSpec = tween(durationMillis = 350, easing = LinearEasing),
        )
        // Each pass takes 700 ms and covers 30 dp each way. Only cancellation of the effect ends
        // the loop.
        while (true) {
            translationX.animateTo(
                targetValue = -15f,
                animationSpec = tween(durationMillis = 350, easing = LinearEasing),
            )
            translationX.animateTo(
                targetValue = 15f,
                animationSpec = tween(durationMillis = 350, easing = LinearEasing),
            )
        }
    }

    // Turning off the platform default width lets the column's fillMaxWidth(0.9f) measure against
    // the whole window. The dismiss request is empty, so back presses and outside taps leave the
    // dialog open, and only the close button calls onDismissDialog.
    Dialog(
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ), onDismissRequest = {

        }
    ) {


        // White rounded card taking 90% of the window width, with children centered horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(color = Color.White, shape = RoundedCornerShape(15.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Small close button pushed to the trailing edge by align(Alignment.End).
            IconButton(
                onClick = onDismissDialog,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.End),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = disabledBtnColor
                )
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,

                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            Image(
                painter = painterResource(id = R.drawable.keyboard_new),
                contentDescription = null,
                modifier = Modifier
                    .height(111.dp)
                    .width(129.dp)
            )
            Spacer(modifier = Modifier.height(25.dp))
            // Strips a trailing ". " if the string has one and then appends "!", so "Abc. "
            // becomes "Abc!". A string without that suffix just gets "!" added.
            Text(
                text = stringResource(id = R.string.enable_in_app_title).removeSuffix(". ") + "!",
                modifier = Modifier.fillMaxWidth(0.8f),
                color = textColor,
                fontFamily = robotoMedium,
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(7.dp))
            // maxLines = 1 clips any text that does not fit on one line at 80% width.
            Text(
                text = stringResource(id = R.string.please_enable),
                modifier = Modifier.fillMaxWidth(0.8f),
                color = textColor,
                fontFamily = robotoRegular,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // A period is appended to the resource text for display.
            Text(
                text = stringResource(id = R.string.tap_to_enable_voice_keyboard) + ".",
                modifier = Modifier.fillMaxWidth(0.8f),
                color = textColor,
                fontFamily = robotoBold,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Offset comes first, then the scale layer, then the background, so the rounded
            // background moves and scales together with the button. The button turns disabled once
            // the keyboard is enabled.
            TextButton(
                onClick = onEnableClick, modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(40.dp)
                    .offset {
                        // Read in the offset lambda during layout. At density 2.0 a value of 15f
                        // becomes 15.dp, which rounds to 30 px. Once the keyboard is enabled, or
                        // when swinging is off, the x offset stays 0.
                        IntOffset(
                            if (horizontalAnimation && !isVoiceKeyboardEnabled) translationX.value.dp.roundToPx() else 0,
                            0
                        )
                    }
                    .then(
                        if (!isVoiceKeyboardEnabled) Modifier.graphicsLayer(
                            scaleX = if (!horizontalAnimation) scale else 1f,
                            scaleY = if (!horizontalAnimation) scale else 1f
                        ) else Modifier
                    )
                    .background(color = enableButtonColor, shape = RoundedCornerShape(40.dp)),
                enabled = isVoiceKeyboardEnabled
                    .not()
            ) {
                // Uses the same string resource as the body line above it.
                Text(stringResource(id = R.string.please_enable))
            }

            Spacer(modifier = Modifier.height(30.dp))

            // Stays clickable until the keyboard is selected, even before it is enabled. Only its
            // highlight and motion wait for the enabled flag.
            TextButton(
                onClick = onSelectClick,
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(40.dp)
                    .offset {
                        // Swings only in the middle step, enabled but not yet selected, and only
                        // when horizontalAnimation is true.
                        IntOffset(
                            if (horizontalAnimation && !isVoiceKeyboardSelected && isVoiceKeyboardEnabled) translationX.value.dp.roundToPx() else 0,
                            0
                        )
                    }
                    .then(
                        if (!isVoiceKeyboardSelected && isVoiceKeyboardEnabled) Modifier.graphicsLayer(
                            scaleX = if (!horizontalAnimation) scale else 1f,
                            scaleY = if (!horizontalAnimation) scale else 1f
                        ) else Modifier
                    )
                    .background(color = selectedButtonColor, shape = RoundedCornerShape(40.dp)),
                enabled = isVoiceKeyboardSelected.not(),

            ) {
                Text(stringResource(id = R.string.select_X))
            }
            Spacer(modifier = Modifier.height(10.dp))
        }

    }
}

/**
 * Shows the same two-step prompt in a modal bottom sheet, with a circular close button, padded
 * instruction text, and an AndroidView at the bottom that gets an ad attached once through
 * mainAdsVM. The inactive button colors come from disabledBtnColor, and dismissing the sheet in
 * any way calls onDismissDialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnableInAppBottomSheet(
    mainAdsVM: MainAdsViewViewModel,
    horizontalAnimation: Boolean,
    onDismissDialog: () -> Unit,
    onEnableClick: () -> Unit,
    onSelectClick: () -> Unit,
    enableColor: Color = Color(0xFFDEE5FF),
) {
    // Captured once so that both the font adjustment and attachAdView get the same context.
    val context = LocalContext.current
    context.adjustFontScale()
    // Starts true and is cleared on the first AndroidView update. Because it is remembered, it
    // resets only if the sheet leaves composition and enters again, and then the ad is attached
    // again.
    var isScreenLoaded by remember {
        mutableStateOf(true)
    }

    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)
    // Base colors follow the same rules as in the dialog, but the muted color is disabledBtnColor
    // rather than the enableColor parameter.
    val enableInitialColor = if (isVoiceKeyboardEnabled) disabledBtnColor else primaryColor
    val selectedInitialColor = if (isVoiceKeyboardSelected.not() and isVoiceKeyboardEnabled) primaryColor else disabledBtnColor

    val infiniteTransition = rememberInfiniteTransition()
    // Same 800 ms pulse between 0.9 and 1.0 as in the dialog, used only when horizontalAnimation
    // is false.
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "button_transition"
    )

    val enableButtonColor by infiniteTransition.animateColor(
        initialValue = enableInitialColor,
        targetValue = enableInitialColor.copy(alpha = 0.9f),
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "enable_btn_clr"
    )

    val selectedButtonColor by infiniteTransition.animateColor(
        initialValue = selectedInitialColor,
        targetValue = selectedInitialColor.copy(alpha = 0.9f),
        animationSpec = infiniteRepeatable(
            animation = tween(400, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "select_btn_clr"
    )

    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Swing position in dp, remembered across recompositions and driven by the effect below.
    val translationX = remember {
        Animatable(0f)
    }

    // Same swing as in the dialog: one 350 ms move out to 15, then endless 350 ms legs between -15
    // and 15 until the sheet leaves composition.
    LaunchedEffect(key1 = Unit) {
        translationX.animateTo(
            targetValue = 15f,
            animationSpec = tween(durationMillis = 350, easing = LinearEasing),
        )
        while (true) {
            translationX.animateTo(
                targetValue = -15f,
                animationSpec = tween(durationMillis = 350, easing = LinearEasing),
            )
            translationX.animateTo(
                targetValue = 15f,
                animationSpec = tween(durationMillis = 350, easing = LinearEasing),
            )
        }
    }
    // Unlike the dialog, a swipe down or a tap on the scrim calls onDismissDialog here. The empty
    // dragHandle draws no handle bar.
    ModalBottomSheet(
        onDismissRequest = onDismissDialog,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = backgroundColor,
        dragHandle = {}
    ) {


        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val color = Color.White
            // The background draws the circle and clip then limits the clickable ripple to the
            // circle. The close action is the same onDismissDialog used for dismissing the sheet.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .background(
                        disabledBtnColor,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .clickable {
                        onDismissDialog()
                    }
                    .align(Alignment.End),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = R.string.tap_on) ,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontFamily = robotoMedium,
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Indented 30 dp under the heading and limited to one line.
            Text(
                text = stringResource(id = R.string.please_enable),
                modifier = Modifier
                    .padding(start = 30.dp)
                    .fillMaxWidth(),
                color = textColor,
                fontFamily = robotoRegular,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Text(
                text = stringResource(id = R.string.tap_to_enable_voice_keyboard) + ".",
                modifier = Modifier
                    .padding(start = 30.dp)
                    .fillMaxWidth(),
                color = textColor,
                fontFamily = robotoBold,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Uses 95% of the sheet width. Otherwise it follows the dialog's enable button: it
            // swings or pulses only until the keyboard is enabled, and is disabled after that.
            TextButton(
                onClick = onEnableClick, modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .height(40.dp)
                    .offset {
                        // The horizontal shift is applied only while swinging is on and the
                        // keyboard is not enabled, otherwise it is 0 px.
                        IntOffset(
                            if (horizontalAnimation && !isVoiceKeyboardEnabled) translationX.value.dp.roundToPx() else 0,
                            0
                        )
                    }
                    .then(
                        if (!isVoiceKeyboardEnabled) Modifier.graphicsLayer(
                            scaleX = if (!horizontalAnimation) scale else 1f,
                            scaleY = if (!horizontalAnimation) scale else 1f
                        ) else Modifier
                    )
                    .background(color = enableButtonColor, shape = RoundedCornerShape(40.dp)),
                enabled = isVoiceKeyboardEnabled.not()
            ) {
                Text(stringResource(id = R.string.please_enable))
            }

            Spacer(modifier = Modifier.height(30.dp))

            // Stays clickable until the keyboard is selected. It is highlighted and moving only
            // when it is enabled but not yet selected.
            TextButton(
                onClick = onSelectClick,
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .height(40.dp)
                    .offset {
                        // Like the enable button, this reads translationX in the layout phase, so
                        // each animation frame moves the button without recomposing the column.
                        IntOffset(
                            if (horizontalAnimation && !isVoiceKeyboardSelected && isVoiceKeyboardEnabled) translationX.value.dp.roundToPx() else 0,
                            0
                        )
                    }
                    .then(
                        if (!isVoiceKeyboardSelected && isVoiceKeyboardEnabled) Modifier.graphicsLayer(
                            scaleX = if (!horizontalAnimation) scale else 1f,
                            scaleY = if (!horizontalAnimation) scale else 1f
                        ) else Modifier
                    )
                    .background(color = selectedButtonColor, shape = RoundedCornerShape(40.dp)),
                enabled = isVoiceKeyboardSelected.not(),

                ) {
                Text(stringResource(id = R.string.select_X))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Ad container, filled only on the first update
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    if (isScreenLoaded) {
                        // The update block reads isScreenLoaded, so clearing it first makes the
                        // update that reruns after this state write skip the attach. The
                        // FrameLayout built by the factory is passed to attachAdView together with
                        // the composition's context.
                        isScreenLoaded = false
                        mainAdsVM.attachAdView(context, view)
                    }
                }
            )
        }

    }
}
