/*
 * Builds the same enable-keyboard screen body in an inline ConstraintLayout scope, but with the ad
 * view pinned to the bottom and the nested Lottie layout above it. Each pass touches the content
 * tracker and resets the scope before creating refs, so constraints are rebuilt from scratch.
 * Unlike the animated variant, it records no composition source and sends no constraint sets; it
 * only declares the layout.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

@Composable
@UiComposable
fun NewKeyboardEnableContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    isVoiceKeyboardEnabled: State<Boolean>,
    enableLottie: LottieCompositionResult,
    switchLottie: LottieCompositionResult,
    scale: State<Float>,
    context: Context,
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: MutableState<Boolean>,
    lifecycle: Lifecycle,
    requestSend: MutableState<Boolean>,
) {
    // Reassigning the tracker makes the measure policy re-run together with the content
    contentTracker.value = Unit
    // Clears the previous pass's refs and constraints so createRefs below starts fresh.
    scope.reset()
    with(scope) {
        val (animationLayout, adViewEnablePermission) = createRefs()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(animationLayout) {
                    top.linkTo(parent.top)
                    // Constrained between the parent top and 7dp above the ad's top, so its
                    // position depends on where the bottom-pinned ad ends.
                    bottom.linkTo(adViewEnablePermission.top, 7.dp)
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
                            start.linkTo(parent.start)
                        },
                    clipSpec = LottieClipSpec.Progress(min = 0.9f, max = 1f),
                )

                LottieAnimation(composition = enableLottie.value,
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .height(92.dp)
                        .constrainAs(enableLottieRef) {
                            top.linkTo(enableAnimation.bottom)
                            start.linkTo(parent.start)
                        }
                        .scale(scale.value),
                    clipSpec = LottieClipSpec.Frame(min = 1, max = 120)
                )
            })

        AndroidView(factory = {
            mainAdsView
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            )
            .constrainAs(adViewEnablePermission) {
                // Pinned to the parent bottom and linked to both start and end, with the padding
                // insetting it 16dp on each side.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            update = {
                isScreenLoaded.value = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

                mainAdsView.apply {

                    // The cast requires context to be a LifecycleOwner; any other Context throws
                    // ClassCastException here.
                    bindAdsView(
                        this,
                        adsViewModel = mainAdsVM,
                        lifecycleOwner = context as LifecycleOwner,
                    )
                }
            })
    }
}
