/*
 * Composes a small theme preview inside a ConstraintLayout scope: a bold "Aa" sample in the key
 * text color, and a row holding a rounded space strip and a 12 dp sticky box, each painted from a
 * KeyboardBackground. Each content call first writes the shared tracker and composition source,
 * resets the scope, and then declares the two constrained children. A background is drawn as a
 * solid color, as a brush, or as a blurred, brightened image; in the image case one alpha value
 * drives both the blur and the brightness. After composition succeeds, a side effect snapshots the
 * scope's container as a RawConstraintSet. That snapshot either seeds the shared start and end
 * states or is sent on the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.h_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createColorFilter
import dev.garroren.florisboard.ime.KeyboardBackground

/**
 * The tracker, composition source, start and end states and the channel are handed in by the
 * caller and written from here, so the caller sees every change. The color, background and alpha
 * fields only decide how the preview is drawn.
 */
class CustomThemeVariationTwoContent(
    private val contentTracker                 : MutableState<Unit>,
    private val compositionSource              : Ref<CompositionSource>,
    private val scope                          : ConstraintLayoutScope,
    private val channel                        : Channel<RawConstraintSet>,
    private val start                          : MutableState<RawConstraintSet?>,
    private val end                            : MutableState<RawConstraintSet?>,
    private val newKeysTextColor: Color,
    private val newSpaceBg      : KeyboardBackground,
    private val spaceAlphaVal   : Float,
    private val newStickyBg: KeyboardBackground,
    private val stickyAlphaVal: Float
) {

    @Composable
    fun content() {
        // The shared tracker is written at the start of every content pass, before any layout work
        // is declared.
        contentTracker.value = Unit
        // The source moves from Unknown to Content only; any other value already stored is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared before createRefs so that each recomposition builds its refs and
        // constraints from a fresh state, not on top of the ones from an earlier pass.
        scope.reset()
        with(scope) {
            val (textId, spaceId) = createRefs()

            // The text box takes its constraints from the separate
            // CustomThemeVariationTwoConstraints1 block, not from an inline lambda.
            Box(
                modifier = Modifier.constrainAs(textId, CustomThemeVariationTwoConstraints1),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Aa",
                    color = newKeysTextColor,
                    fontSize = 28.sp,
                    fontFamily = robotoBold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

            // The row takes 60% of the parent width. Linking it to both parent edges centers it
            // horizontally, and it is pinned to the parent top. For a 300 px parent the row is 180
            // px wide.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(0.6f)
                        .constrainAs(spaceId) {
                            // Inside constrainAs, start and end resolve to the ConstrainScope
                            // anchors of the lambda receiver, not to the class's start and end
                            // state fields.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The space strip is 80% of the row width and 13 dp tall; in a 180 px row it is
                // 144 px wide. The background chosen below fills it through matchParentSize.
                Box(
                    modifier = applyBackground(20f,
                            Modifier
                                .fillMaxWidth(0.8f)
                                .height(13.dp), Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {
                    // Only the solid, brush and image backgrounds draw anything; any other
                    // KeyboardBackground leaves the strip empty.
                    when (newSpaceBg) {
                        is KeyboardBackground.SolidColor -> {
                            Box(applyBackground(20f, Modifier.matchParentSize(), newSpaceBg.color))
                        }
                        is KeyboardBackground.BrushBackground -> {
                            Box(
                                Modifier
                                    .matchParentSize()
                                    .background(newSpaceBg.brush, RoundedCornerShape(20.dp))
                            )
                        }
                        is KeyboardBackground.ImageBackground -> {
                            val colorMatrix = ColorMatrix()
                            // A saturation of 1 leaves colors unchanged, so colorMatrix starts as
                            // the identity.
                            colorMatrix.setToSaturation(1f)
                            // Scales the RGB channels up by the alpha value, alpha channel unchanged
                            val brightness = 1 + spaceAlphaVal
                            Image(
                                painter = painterResource(newSpaceBg.imageResourceId),
                                contentDescription = null,
                                modifier = Modifier.matchParentSize().clipRounded(20f)
                                    .blur(Dp(spaceAlphaVal), Dp(spaceAlphaVal), BlurredEdgeTreatment.Unbounded),
                                contentScale = ContentScale.Crop,
                                colorFilter = createColorFilter(
                                    floatArrayOf(
                                        brightness, 0f, 0f, 0f, 0f,
                                        0f, brightness, 0f, 0f, 0f,
                                        0f, 0f, brightness, 0f, 0f,
                                        0f, 0f, 0f, 1f, 0f
                                    ),
                                    colorMatrix.values, ColorFilter.Companion, colorMatrix.values
                                )
                            )
                        }
                        else -> {}
                    }
                }

                h_2.u(5, Modifier, currentComposer, 6)

                // The sticky box is a fixed 12 dp square and does not scale with the row width;
                // its contents fill it through matchParentSize.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(Color.Transparent, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // This branch mirrors the space strip case for case, but uses the sticky
                    // background and stickyAlphaVal in place of the space values.
                    when (newStickyBg) {
                        is KeyboardBackground.SolidColor -> {
                            Box(applyBackground(20f, Modifier.matchParentSize(), newStickyBg.color))
                        }
                        is KeyboardBackground.BrushBackground -> {
                            Box(
                                Modifier
                                    .matchParentSize()
                                    .background(newStickyBg.brush, RoundedCornerShape(20.dp))
                            )
                        }
                        is KeyboardBackground.ImageBackground -> {
                            val colorMatrix = ColorMatrix()
                            colorMatrix.setToSaturation(1f)
                            // Scales the RGB channels up by the alpha value, alpha channel unchanged
                            val brightness = 1 + stickyAlphaVal
                            Image(
                                painter = painterResource(newStickyBg.imageResourceId),
                                contentDescription = null,
                                modifier = Modifier.matchParentSize().clipRounded(20f)
                                    .blur(Dp(stickyAlphaVal), Dp(stickyAlphaVal), BlurredEdgeTreatment.Unbounded),
                                contentScale = ContentScale.Crop,
                                colorFilter = createColorFilter(
                                    floatArrayOf(
                                        brightness, 0f, 0f, 0f, 0f,
                                        0f, brightness, 0f, 0f, 0f,
                                        0f, 0f, brightness, 0f, 0f,
                                        0f, 0f, 0f, 1f, 0f
                                    ),
                                    colorMatrix.values, ColorFilter.Companion, colorMatrix.values
                                )
                            )
                        }
                        else -> {}
                    }

                }
            }

            // The first constraint set seeds start and end; later ones are sent through the channel
            SideEffect {
                // The container is cloned so that later edits made through the scope do not change
                // a set that has already been stored or sent.
                val newLink = RawConstraintSet(scope.containerObject.clone())
                if (start.value != null && end.value != null) {
                    // trySend does not suspend, which suits a SideEffect; if the channel cannot
                    // accept the set, the returned result is ignored and this snapshot is dropped.
                    channel.trySend(newLink)
                } else {
                    start.value = newLink
                    // On the first pass, start and end both point to the same snapshot. From then
                    // on both are non-null, so every later pass takes the channel branch.
                    end.value = start.value
                }
            }
    }
}
}
