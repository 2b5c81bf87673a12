/*
 * Composes a screen inside a constraint layout with a title, an image overlaid by a Lottie
 * animation, a heading, a description and a button, stacked from top to bottom. Every text, image
 * and animation chooses between two resources depending on whether the voice keyboard is enabled.
 * Content first writes the tracker state and records the composition source, then resets the scope
 * before creating references. After composition, a side effect passes the start and end states and
 * the channel to constraintSetChangeEffect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.lantavel.voice.typing.keyboard.ads.roundedBackground
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBlack as RobotoBlack
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import kotlinx.coroutines.channels.Channel

/**
 * contentTracker is written on every composition of Content. start, end and channel are used only
 * by the side effect at its end; the other fields supply the screen's text, images, animations and
 * button scale.
 */
class InlinedConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val enableLottie: LottieCompositionResult,
    private val switchLottie: LottieCompositionResult,
    private val scale: State<Float>,
    private val context: Context
) {
    @Composable
    fun Content() {
        // Writing this state invalidates any measurement that read it, so recomposing the content
        // also leads to a new measure pass.
        contentTracker.value = Unit
        // Only an unset source is replaced, so a source already recorded elsewhere is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first means the references and constraints declared below replace
        // those from the previous composition.
        scope.reset()
        with(scope) {
            // Five references, one for each child constrained below, created through createRefs'
            // destructuring components.
            val (titleRef, animationRef, headingRef, descriptionRef, buttonRef) = createRefs()
            // The flag is false before the keyboard is enabled and true afterwards. The same flag
            // picks every resource below, so title, image, animation, texts and button label
            // always match one state.
            val string = stringResource(if (!isVoiceKeyboardEnabled.value) 2131951931 else 2131953021)
            val color = Color.Black
            val sp = 24.sp
            val semiBold = FontWeight.SemiBold
            val black = RobotoBlack
            val center = TextAlign.Center
            val ellipsis = TextOverflow.Ellipsis
            // Linking both start and end to the parent centres the title horizontally; one line
            // with ellipsis stops long text from growing its height.
            androidx.compose.material3.Text(
                text = string,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    // Inside constrainAs, start and end are the scope's anchors, not this class's
                    // start and end state fields.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = color,
                fontSize = sp,
                fontWeight = semiBold,
                fontFamily = black,
                textAlign = center,
                overflow = ellipsis,
                maxLines = 1
            )
            // With both the top and bottom linked, the box sits centred in the gap between the
            // title's bottom and the heading's top.
            Box(
                modifier = Modifier.fillMaxWidth().constrainAs(animationRef) {
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(headingRef.top)
                },
                contentAlignment = Alignment.Center
            ) {
                // Drawn first, the 60% width image lies under the full-width animation that the
                // Box draws after it.
                Image(
                    painter = androidx.compose.ui.res.painterResource(
                        id = if (!isVoiceKeyboardEnabled.value) 2131231190 else 2131231614
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(
                        fraction = 0.6f
                    ),
                    contentScale = ContentScale.Fit
                )
                // LottieCompositionResult.value can be null until the composition is loaded.
                // Integer.MAX_VALUE iterations keep the animation repeating while it is shown.
                LottieAnimation(
                    composition = if (!isVoiceKeyboardEnabled.value) enableLottie.value else switchLottie.value,
                    modifier = Modifier.fillMaxWidth(),
                    iterations = java.lang.Integer.MAX_VALUE
                )
            }
            // The heading has no top link; its position follows the chain of bottom links that
            // starts at the button.
            androidx.compose.material3.Text(
                text = stringResource(if (!isVoiceKeyboardEnabled.value) 2131951665 else 2131952748),
                modifier = Modifier.fillMaxWidth(
                    fraction = 0.8f
                ).constrainAs(headingRef) {
                    bottom.linkTo(descriptionRef.top)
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
            // Unlike the title and heading, the description sets no maxLines, so it can wrap onto
            // several lines above the button.
            androidx.compose.material3.Text(
                text = stringResource(if (!isVoiceKeyboardEnabled.value) 2131951664 else 2131952747),
                modifier = Modifier.fillMaxWidth(
                    fraction = 0.8f
                ).constrainAs(descriptionRef) {
                    bottom.linkTo(buttonRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = TextColor,
                fontSize = 15.sp,
                fontFamily = RobotoRegular,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
            // The same 60 dp value sets the button's height and is also the first argument to
            // roundedBackground.
            val buttonHeight = 60.dp
            // Scale is applied in graphicsLayer, which changes drawing only, not the measured 60
            // dp size, so scaling the button does not move the texts stacked above it. Clicks pass
            // the context and the current enabled state to onEnableButtonClick.
            androidx.compose.material3.TextButton(
                onClick = {
                    onEnableButtonClick(context, isVoiceKeyboardEnabled)
                },
                modifier = roundedBackground(
                    buttonHeight,
                    Modifier.fillMaxWidth(
                        fraction = 0.9f
                    ).height(
                        buttonHeight
                    ).graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value
                    ),
                    PrimaryColor
                ).constrainAs(buttonRef) {
                    // The button anchors the stack at the parent's bottom; the description,
                    // heading and animation box are each linked upward from it.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                content = {
                    EnableButtonLabel(isVoiceKeyboardEnabled)
                }
            )
        }
        // remember keyed on scope and channel keeps one effect callback per pair, and SideEffect
        // runs it after every successful composition.
        SideEffect(remember(scope, channel) { constraintSetChangeEffect(scope, start, end, channel) })
    }
}
