/*
 * Composes the body of a constraint-layout screen that asks the user to enable the voice keyboard
 * and, once it is enabled, thanks them. Each invoke first writes contentTracker, which
 * NewKeyboardEnableScreenMeasurePolicy reads while measuring. It then resets the scope and takes
 * five references in a fixed order. The title sits at the top and the button at the bottom. The
 * subtitle hangs off the button, the headline off the subtitle, and the image box fills the space
 * between the title and the headline. Every string, image and animation is picked by
 * isVoiceKeyboardEnabledState, so flipping that state recomposes all five views.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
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
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBlack
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class NewKeyboardEnableScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val isVoiceKeyboardEnabledState: State<Boolean>,
    private val enableLottieState: LottieCompositionResult,
    private val switchLottieState: LottieCompositionResult,
    private val scaleState: State<Float>,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        // Written on every composition, so the measure policy, which reads this state during
        // measure, is tied to each rerun of this content.
        contentTracker.value = Unit
        // Clears the constraints recorded by the previous composition so they are not applied
        // twice, and lets the createRef calls below start from the beginning again.
        scope.reset()
        val refs = scope.apply { createRefs() }
        // References come from successive refs.createRef() calls. Keep these calls unconditional and in
        // this order so each view keeps its reference across compositions.
        val titleRef = refs.createRef()
        val imageHelper = refs.createRef()
        val endHelpersText = refs.createRef()
        val subtitleRef = refs.createRef()
        val hintRef = refs.createRef()
        Text(
            text = stringResource(
                if (!isVoiceKeyboardEnabledState.value) {
                    R.string.enable_voice_keyboard
                } else R.string.voice_keyboard_is_enabled
            ),
            modifier = with(scope) {
                // The top constraints take no references, so one shared object is passed directly
                // instead of being remembered.
                Modifier.constrainAs(
                titleRef,
                EnableScreenTopConstraints
            ) },
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = robotoBlack,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Stacks the image and the animation in one full-width box; Box draws later children over
        // earlier ones, so the animation sits on top of the image.
        Box(
            modifier = with(scope) {
                Modifier.fillMaxWidth().constrainAs(
                imageHelper,
                remember(titleRef, endHelpersText) {
                    // Remembered on the two refs it anchors to, so the constraint object is
                    // rebuilt only when one of them changes.
                    EnableScreenTitleConstraints(titleRef, endHelpersText)
                }
            ) },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(
                    if (!isVoiceKeyboardEnabledState.value) {
                        // The not-enabled state shows white_keyboard and the enabled state shows
                        // full_logo, at 60% of the box width: a 400dp box gives a 240dp image.
                        R.drawable.white_keyboard
                    } else R.drawable.full_logo
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.6f),
                contentScale = ContentScale.Fit
            )
            LottieAnimation(
                composition = if (!isVoiceKeyboardEnabledState.value) {
                    // The result's value stays null until the composition loads, so no animation
                    // is drawn before then; Int.MAX_VALUE iterations keep it looping.
                    enableLottieState.value
                } else switchLottieState.value,
                modifier = Modifier.fillMaxWidth(),
                iterations = Int.MAX_VALUE,
            )
        }
        Text(
            text = stringResource(
                if (!isVoiceKeyboardEnabledState.value) {
                    R.string.turn_on_voice_keyboard_to_experience_fast_automatic_dictation
                } else R.string.thanks_for_enabling_this_enables_voice_to_text
            ),
            modifier = with(scope) {
                // Limited to one line at 80% width, so a longer string ends in an ellipsis instead
                // of wrapping.
                Modifier.fillMaxWidth(0.8f).constrainAs(
                endHelpersText,
                remember(subtitleRef) {
                    EnableScreenDescDetailConstraints(subtitleRef)
                }
            ) },
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = robotoBlack,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = stringResource(
                if (!isVoiceKeyboardEnabledState.value) {
                    R.string.register_your_voice_within_the_keyboard_and_experience_hassle
                } else R.string.get_access_to_voice_based_messaging_in_over_2_000_different_languages
            ),
            modifier = with(scope) {
                // Unlike the two headings, this text has no line limit, so a long translation
                // wraps and the ellipsis setting never cuts it.
                Modifier.fillMaxWidth(0.8f).constrainAs(
                subtitleRef,
                remember(hintRef) {
                    EnableScreenButtonConstraints(hintRef)
                }
            ) },
            color = textColor,
            fontSize = 15.sp,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = Int.MAX_VALUE
        )
        // scaleState is read in composition, not in a graphicsLayer lambda, so every scale change
        // recomposes this body. graphicsLayer scaling only affects drawing: at scale 1.1 the
        // button draws about 66dp tall but still takes 60dp in the layout.
        TextButton(
            onClick = EnableButtonClick(context, isVoiceKeyboardEnabledState),
            modifier = with(scope) {
                applyBackground(
                    60f,
                    Modifier
                        .fillMaxWidth(0.9f)
                        .height(height = 60.dp)
                        .graphicsLayer(
                            scaleX = scaleState.value,
                            scaleY = scaleState.value
                        ),
                    primaryColor.value.toLong()
                ).constrainAs(
                hintRef,
                EnableScreenBottomConstraints
            ) }
        ) {
            EnableButtonLabel(isVoiceKeyboardEnabledState).invoke(this)
        }
    }
}
