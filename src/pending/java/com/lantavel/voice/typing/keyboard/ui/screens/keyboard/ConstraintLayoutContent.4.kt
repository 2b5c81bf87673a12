/*
 * Composes a setup screen inside a ConstraintLayout with a title, an image overlaid by a looping
 * Lottie animation, a subtitle, a description and a button. Each part picks one of two texts,
 * images or animations from isVoiceKeyboardEnabledState. The constraints chain the parts: the
 * box's take the title and subtitle refs, the subtitle's take the description ref, and the
 * description's take the button ref. After each composition the constraint set is cloned and
 * either stored in start and end or sent on channel. Writing contentTracker ties each composition
 * to a remeasure in ConstraintLayoutMeasurePolicy.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieAnimation
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoBlack
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isVoiceKeyboardEnabledState: State<Boolean>,
    private val enableLottieState: LottieCompositionResult,
    private val switchLottieState: LottieCompositionResult,
    private val scaleState: State<Float>,
    private val context: Context,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Writing this state on every composition invalidates
        // ConstraintLayoutMeasurePolicy.measure, which reads it, so the layout is remeasured
        // whenever this content recomposes.
        contentTracker.value = Unit

        // Only an Unknown source is changed to Content; any other value already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Resetting before any ref is made means each composition rebuilds its references and
        // constraints from scratch rather than adding to the previous pass.
        scope.reset()
        val referencesScope = scope.apply { createRefs() }
        val titleRef = referencesScope.createRef()
        val boxRef = referencesScope.createRef()
        val subTitleRef = referencesScope.createRef()
        val descriptionRef = referencesScope.createRef()
        val btnRef = referencesScope.createRef()

        // true while the voice keyboard is not enabled yet
        val isVoiceEnabled = !isVoiceKeyboardEnabledState.value

        // The title is held to one line and cut with an ellipsis if it does not fit.
        Text(
            text = stringResource(id = if (isVoiceEnabled) 2131951931 else 2131953021),
            modifier = with(scope) {
                Modifier.constrainAs(
                titleRef,
                titleConstraints
            ) },
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = robotoBlack,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Box stacks its children centered in the order written, so the animation draws over the
        // image.
        Box(modifier = with(scope) {
            // remember is keyed on titleRef and subTitleRef, so the box's constraints are rebuilt
            // only when either ref changes.
            Modifier.fillMaxWidth().constrainAs(
            boxRef,
            remember(titleRef, subTitleRef) { boxConstraints(titleRef, subTitleRef) }
        ) },
            contentAlignment = Alignment.Center){

            Image(
                painter = painterResource(id = if (isVoiceEnabled) 2131231190 else 2131231614),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.6f),
                contentScale = ContentScale.Fit
            )

            // The value of a LottieCompositionResult stays null until loading finishes, and the
            // choice between the two follows the same flag as the image.
            LottieAnimation(
                composition = if (isVoiceEnabled) enableLottieState.value else switchLottieState.value,
                modifier = Modifier.fillMaxWidth(),
                // loop forever
                iterations = Int.MAX_VALUE
            )
        }

        // The subtitle's constraints take descriptionRef as their only input and are remembered
        // per that ref.
        Text(
            text = stringResource(id = if (isVoiceEnabled) 2131951665 else 2131952748),
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth(0.8f).constrainAs(
                subTitleRef,
                remember(descriptionRef) { subtitleConstraints(descriptionRef) }
            ) },
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = robotoBlack,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // With no maxLines the description can wrap to several lines, and the ellipsis shows only
        // when its constraints cut it short.
        Text(
            text = stringResource(
                id = if (isVoiceEnabled) 2131951664 else 2131952747
            ),
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth(0.8f).constrainAs(
                descriptionRef,
                remember(btnRef) { descriptionConstraints(btnRef) }
            ) },
            color = textColor,
            fontSize = 15.sp,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
        // One value sets both the height given to applyBackground and the button's height, so 60f
        // yields a 60.dp button with a matching background.
        val height = 60f

        // graphicsLayer scaling changes only how the button is drawn, so scaleState does not alter
        // the size the constraints measure.
        TextButton(
            onClick = onClickButton(context, isVoiceKeyboardEnabledState),
            modifier = with(scope) {
                applyBackground(
                    height,
                    Modifier
                        .fillMaxWidth(0.9f)
                        .height(height.dp)
                        .graphicsLayer(
                            scaleX = scaleState.value,
                            scaleY = scaleState.value
                        ),
                    primaryColor
                ).constrainAs(
                btnRef,
                btnConstraints
            ) },
            content = onContentButton(isVoiceKeyboardEnabledState)
        )

        // Runs after each successful composition. While start or end is null, the new reference is
        // stored in both instead of being sent. Once both hold a value, each later composition
        // passes its reference to channel.trySend.
        SideEffect {
            // Cloning keeps the set passed on separate from the container that later compositions
            // reuse after scope.reset().
            val createRef = scope.containerObject.clone()

            val readyRef = RawConstraintSet(createRef)

            val startVal = start.value
            val endVal = end.value

            if(startVal!= null && endVal != null){
                // trySend does not suspend, which matters because a SideEffect block is not a
                // coroutine.
                channel.trySend(readyRef)
            } else{
                start.value = readyRef
                end.value = start.value
            }
        }
    }
}
