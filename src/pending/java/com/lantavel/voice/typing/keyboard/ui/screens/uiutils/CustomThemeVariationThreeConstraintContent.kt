/*
 * Draws a compact keyboard preview inside a ConstraintLayout: a first row of five letter keys and
 * a second row holding an emoji key, a space bar and a sticky key, each filled from the theme
 * values passed to the constructor. The class is the layout's content lambda. One invoke call
 * notes that content ran, resets the shared ConstraintLayoutScope, records refs and constraints
 * while it emits the rows, then hands a remembered effect to SideEffect. That effect gets the same
 * scope, channel and start/end states, and it runs after the constraints of the pass have been
 * recorded.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createColorFilter
import dev.garroren.florisboard.ime.KeyboardBackground

/**
 * Each Any-typed background is matched against KeyboardBackground subtypes at draw time. The space
 * and sticky float values each set both a blur radius in dp and a brightness factor for image
 * backgrounds, while keysAlphaVal only reaches KeyBoxAnyBg.
 */
class CustomThemeVariationThreeConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<androidx.constraintlayout.compose.CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val newKeysBg: Any,
    private val keysAlphaVal: Float,
    private val newKeysTextColor: Color,
    private val newSpaceBg: Any,
    private val spaceAlphaVal: Float,
    private val newStickyBg: Any,
    private val stickyAlphaVal: Float,
) {
  @Composable
  operator fun invoke() {
    // Writing the tracker state each time the content runs notifies any reader of that state, so
    // work that depends on it is redone after every recomposition of this content.
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source that was already set elsewhere is left
    // untouched on later passes.
    if (compositionSource.value == androidx.constraintlayout.compose.CompositionSource.Unknown) {
        compositionSource.value = androidx.constraintlayout.compose.CompositionSource.Content
    }

    // Clears the refs and constraint records left by the previous pass; without it, createRefs and
    // constrainAs would add to stale data rather than rebuild the same set each time.
    scope.reset()

    with(scope) {
        // Destructuring takes the first two refs, and these names must match the constrainAs calls
        // below.
        val (row1, nestedWrapper) = createRefs()

        // Row 1 - 5 keys
        Row(
            Modifier.fillMaxWidth(0.85f).constrainAs(row1) {
                // Only the top edge is linked, so this row sits against the parent's top.
                top.linkTo(parent.top)
            },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All five keys share weight 1f, so the width left after the four 5dp gaps is split
            // equally: in a 400dp parent the row is 0.85 × 400 = 340dp, and 340 minus 20dp of gaps
            // gives 64dp per key.
            KeyBoxAnyBg(
                Modifier.weight(1f),
                backgroundPrev = newKeysBg, alphaPrev = keysAlphaVal, textPrev = "Q", textColorPrev = newKeysTextColor
            )
            KeyBoxAnyBg(
                Modifier.weight(1f),
                backgroundPrev = newKeysBg, alphaPrev = keysAlphaVal, textPrev = "W", textColorPrev = newKeysTextColor
            )
            KeyBoxAnyBg(
                Modifier.weight(1f),
                backgroundPrev = newKeysBg, alphaPrev = keysAlphaVal, textPrev = "E", textColorPrev = newKeysTextColor
            )
            KeyBoxAnyBg(
                Modifier.weight(1f),
                backgroundPrev = newKeysBg, alphaPrev = keysAlphaVal, textPrev = "R", textColorPrev = newKeysTextColor
            )
            KeyBoxAnyBg(
                Modifier.weight(1f),
                backgroundPrev = newKeysBg, alphaPrev = keysAlphaVal, textPrev = "T", textColorPrev = newKeysTextColor
            )
        }

        // Row 2 - emoji key, space bar and sticky key
        Row(
            Modifier.fillMaxWidth(0.85f).constrainAs(nestedWrapper) {
                // Linking both horizontal edges centres this 85%-wide row between the parent's
                // start and end.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This key is passed without a weight, so it is measured before the space bar. The
            // bar's fillMaxWidth(0.8f) then takes 80% of what the row has left: if this key were
            // 30dp in a 340dp row, 305dp would remain after it and its 5dp gap, giving a 244dp
            // bar.
            KeyBoxAnyBg(
                backgroundPrev = newKeysBg, alphaPrev = keysAlphaVal, textPrev = "\ud83d\ude00", textColorPrev = newKeysTextColor
            )

            // Space bar
            Box(
                modifier = applyBackground(
                    cornerRadiusDp = 4f,
                    modifier = Modifier.fillMaxWidth(0.8f).height(height = 30.dp),
                    color = Color.Transparent
                ),
                contentAlignment = Alignment.Center
            ) {
                // newSpaceBg is typed Any, so the branches smart-cast it to a KeyboardBackground
                // subtype. Any other value falls to else and leaves only the transparent outer
                // box, an empty bar. Each fill uses matchParentSize, so it follows the outer box's
                // size without changing it.
                when (val bg = newSpaceBg) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            modifier = applyBackground(
                                cornerRadiusDp = 4f,
                                modifier = Modifier.matchParentSize(),
                                color = bg.color
                            )
                        )
                    }
                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier.matchParentSize()
                                .background(
                                    brush = bg.brush,
                                    shape = RoundedCornerShape(4.dp)
                                )
                        )
                    }
                    is KeyboardBackground.ImageBackground -> {
                        // painterResource is composable, so the image is loaded here during
                        // composition and only in the image branch.
                        val painter = painterResource(bg.imageResourceId)
                        // Saturation 1 is the identity setting, so this matrix keeps the image's
                        // colours as they are.
                        val colorMatrix = ColorMatrix().apply { setToSaturation(1f) }

                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clipRounded(4f)
                                .blur(spaceAlphaVal.dp, spaceAlphaVal.dp, BlurredEdgeTreatment.Unbounded),
                            contentScale = ContentScale.Crop,
                            colorFilter = run {
                                // The same value that sets the blur radius also raises brightness.
                                // With spaceAlphaVal 0.5 the image is blurred by 0.5dp, and the
                                // 4x5 array below multiplies red, green and blue by 1.5 while its
                                // alpha row keeps alpha at 1, with no offsets. A value of 0 gives
                                // no blur and unscaled colour.
                                val brightness = (1 + spaceAlphaVal)
                                val matrix = floatArrayOf(
                                    brightness, 0f, 0f, 0f, 0f,
                                    0f, brightness, 0f, 0f, 0f,
                                    0f, 0f, brightness, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                )
                                // Both the brightness array and the saturation matrix are passed
                                // on, and createColorFilter decides how they combine.
                                createColorFilter(matrix, colorMatrix, ColorFilter.Companion, colorMatrix)
                            }
                        )
                    }
                    else -> {}
                }
            }

            // Sticky key
            Box(
                modifier = applyBackground(
                    cornerRadiusDp = 4f,
                    modifier = Modifier.size(size = 30.dp),
                    color = Color.Transparent
                ),
                contentAlignment = Alignment.Center
            ) {
                // The sticky key repeats the space-bar branches on a fixed 30dp square, using
                // newStickyBg and stickyAlphaVal, including the double use of one value for blur
                // and brightness. A change to the space-bar branches needs the same change here to
                // keep the two keys consistent.
                when (val bg = newStickyBg) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            modifier = applyBackground(
                                cornerRadiusDp = 4f,
                                modifier = Modifier.matchParentSize(),
                                color = bg.color
                            )
                        )
                    }
                    is KeyboardBackground.BrushBackground -> {
                        Box(
                            modifier = Modifier.matchParentSize()
                                .background(
                                    brush = bg.brush,
                                    shape = RoundedCornerShape(4.dp)
                                )
                        )
                    }
                    is KeyboardBackground.ImageBackground -> {
                        val painter = painterResource(bg.imageResourceId)
                        val colorMatrix = ColorMatrix().apply { setToSaturation(1f) }

                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clipRounded(4f)
                                .blur(stickyAlphaVal.dp, stickyAlphaVal.dp, BlurredEdgeTreatment.Unbounded),
                            contentScale = ContentScale.Crop,
                            colorFilter = run {
                                // Works the same way as the space bar: stickyAlphaVal 0.25 gives a
                                // 0.25dp blur and red, green and blue scaled by 1.25.
                                val brightness = (1 + stickyAlphaVal)
                                val matrix = floatArrayOf(
                                    brightness, 0f, 0f, 0f, 0f,
                                    0f, brightness, 0f, 0f, 0f,
                                    0f, 0f, brightness, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                )
                                createColorFilter(matrix, colorMatrix, ColorFilter.Companion, colorMatrix)
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    // Keyed on scope and channel only, so the effect object survives recompositions while those
    // two stay the same. start and end are not keys, but as MutableState objects their current
    // values remain reachable through the captured references.
    val constraintSet = remember(scope, channel) {
        CustomThemeVariationThreeConstraintEffect(scope, start, end, channel)
    }
    // SideEffect runs the remembered effect after every composition of this content that gets
    // applied, so it follows the constraint recording done above in the same pass.
    SideEffect(constraintSet)
  }
}
