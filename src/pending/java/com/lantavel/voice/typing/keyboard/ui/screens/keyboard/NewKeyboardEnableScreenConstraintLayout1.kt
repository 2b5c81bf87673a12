/*
 * Composes the enable-keyboard screen body inside an inline ConstraintLayout scope: an ad view
 * pinned to the top, and 7dp below it a nested layout with two looping Lottie animations stacked
 * vertically. Before building, it touches the content tracker, records the composition source and
 * resets the scope so refs and constraints are rebuilt on each pass. After the composition is
 * applied, a SideEffect passes the end constraint set either straight into start or through the
 * channel, so the caller can animate from one set to the next.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import kotlinx.coroutines.channels.Channel

@Composable
@UiComposable
fun NewKeyboardEnableAnimatedContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: MutableState<Boolean>,
    context: Context,
    lifecycle: Lifecycle,
    requestSend: MutableState<Boolean>,
    isVoiceKeyboardEnabled: State<Boolean>,
    enableLottie: LottieCompositionResult,
    switchLottie: LottieCompositionResult,
    scale: State<Float>,
) {
    // Reassigning the tracker makes the measure policy re-run together with the content
    contentTracker.value = Unit
    // Content is recorded only when no source is known yet; a source already set is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the previous pass's refs and constraints so createRefs and constrainAs start fresh on
    // every recomposition.
    scope.reset()
    with(scope) {
        val (animationLayout, adViewEnablePermission) = createRefs()

        AndroidView(factory = {
            mainAdsView
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            )
            .constrainAs(adViewEnablePermission) {
                top.linkTo(parent.top)
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
            },
            update = {
                isScreenLoaded.value = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

                mainAdsView.apply {

                    // The cast requires context to be a LifecycleOwner; any other Context throws
                    // ClassCastException.
                    bindAdsView(
                        this,
                        adsViewModel = mainAdsVM,
                        lifecycleOwner = context as LifecycleOwner,
                    )
                }
            })

        ConstraintLayout(
            modifier = Modifier.constrainAs(animationLayout) {
                // Only the top is linked, 7dp below the ad's bottom; this nested layout has no
                // start or end link.
                top.linkTo(adViewEnablePermission.bottom, 7.dp)
            },
            content = {
                val (enableAnimation, enableLottieRef) = createRefs()

                LottieAnimation(
                    composition = switchLottie.value,
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .height(92.dp)
                        .constrainAs(enableAnimation) {
                            top.linkTo(parent.top)
                            this.start.linkTo(parent.start)
                        },
                    clipSpec = LottieClipSpec.Progress(min = 0.9f, max = 1f),
                )

                LottieAnimation(composition = enableLottie.value,
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .height(92.dp)
                        .constrainAs(enableLottieRef) {
                            // Placed directly under the switch animation; the scale applied after
                            // constrainAs changes only how it draws, not the 92dp height it is
                            // measured with.
                            top.linkTo(enableAnimation.bottom)
                            this.start.linkTo(parent.start)
                        }
                        .scale(scale.value),
                    clipSpec = LottieClipSpec.Frame(min = 1, max = 120)
                )
            })
    }

    // Hands the newly built constraints to the animation once the composition is applied
    SideEffect {
        val endSet = end.value
        // When there is no start or no end, start just takes end, which may be null. For example,
        // on the first pass start=null and end=A, so start becomes A; later, with start=A and
        // end=B, B goes to the channel.
        if (start.value == null || endSet == null) {
            start.value = endSet
        } else {
            // trySend does not suspend; if the channel cannot take the set right now, the send
            // fails and is not retried here.
            channel.trySend(endSet)
        }
    }
}
