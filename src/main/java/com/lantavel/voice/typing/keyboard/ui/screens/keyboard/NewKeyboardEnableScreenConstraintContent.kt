/*
 * Fills a caller-supplied ConstraintLayout scope with a vertical stack: the title is pinned to the
 * top, the button to the bottom, the description sits just above the button and the subtitle just
 * above the description. The animation box takes whatever height remains between the title and the
 * subtitle. Reading `isVoiceKeyboardEnabled.value` and `scale.value` inside composition means a
 * change to either recomposes this content. The same flag also picks what the button does when
 * tapped.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBlack as RobotoBlack
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor

// Content of the keyboard enable screen: title, illustration with animation, two texts and the action button.
// Texts and images switch depending on whether the voice keyboard is already enabled.
@Composable
fun ConstraintLayoutScope.NewKeyboardEnableConstraintContent(
    isVoiceKeyboardEnabled: State<Boolean>,
    enableLottie: LottieCompositionResult,
    switchLottie: LottieCompositionResult,
    scale: State<Float>,
    context: Context
) {
    // Five references, each bound once by constrainAs below; a reference can be linked before its
    // own constrainAs runs, as the box does with subtitle.
    val (title, animationBox, subtitle, description, button) = createRefs()

    Text(
        text = stringResource(if (!isVoiceKeyboardEnabled.value) 2131951931 else 2131953021),
        modifier = Modifier.constrainAs(title) {
            // Linking both start and end to the parent centres the single-line title horizontally.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = Color.Black,
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = RobotoBlack,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    Box(
        modifier = Modifier.fillMaxWidth().constrainAs(animationBox) {
            top.linkTo(title.bottom)
            bottom.linkTo(subtitle.top)
            // fillToConstraints sizes the box to exactly the gap between title bottom and subtitle
            // top, so taller text below shrinks the illustration rather than overlapping it.
            height = Dimension.fillToConstraints
        },
        contentAlignment = Alignment.Center
    ) {
        // The image is drawn first and the Lottie animation on top of it, both centred; the image
        // uses 60% of the width and the animation the full width.
        Image(
            painter = painterResource(if (!isVoiceKeyboardEnabled.value) 2131231190 else 2131231614),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.6f),
            contentScale = ContentScale.Fit
        )
        // A LottieCompositionResult's value stays null until its composition has loaded, and the
        // animation loops forever once it has.
        LottieAnimation(
            composition = if (!isVoiceKeyboardEnabled.value) enableLottie.value else switchLottie.value,
            modifier = Modifier.fillMaxWidth(),
            iterations = LottieConstants.IterateForever
        )
    }

    Text(
        text = stringResource(if (!isVoiceKeyboardEnabled.value) 2131951665 else 2131952748),
        modifier = Modifier.fillMaxWidth(0.8f).constrainAs(subtitle) {
            // Only the bottom is anchored, so the subtitle's vertical position follows the
            // description's height.
            bottom.linkTo(description.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = RobotoBlack,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    Text(
        text = stringResource(if (!isVoiceKeyboardEnabled.value) 2131951664 else 2131952747),
        modifier = Modifier.fillMaxWidth(0.8f).constrainAs(description) {
            // With no maxLines the description can wrap over several lines, pushing the subtitle
            // up and shrinking the animation box.
            bottom.linkTo(button.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = TextColor,
        fontSize = 15.sp,
        fontFamily = RobotoRegular,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis
    )

    TextButton(
        onClick = {
            if (!isVoiceKeyboardEnabled.value) {
                // Opens the system screen listing input methods, where the keyboard can be turned
                // on.
                context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            } else {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showInputMethodPicker()
            }
        },
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(60.dp)
            .graphicsLayer(scaleX = scale.value, scaleY = scale.value)
            .background(color = PrimaryColor, shape = RoundedCornerShape(60.dp))
            .constrainAs(button) {
                // The modifier chain applies graphicsLayer before background, so the scale also
                // shrinks or grows the pill background. A 60dp corner radius on a 60dp-high button
                // clamps to 30dp, which gives fully round ends. Scaling changes only drawing, not
                // layout: at 0.95 the button draws 5% smaller around its centre while its
                // constraints stay the same.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
    ) {
        Text(
            text = if (!isVoiceKeyboardEnabled.value) "Enable Keyboard" else "Switch Keyboard",
            color = Color.White
        )
    }
}
