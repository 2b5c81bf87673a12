/*
 * Draws a small keyboard preview inside a ConstraintLayout scope: a centred row of four letter
 * keys and a bottom row with a spacebar and a round sticky key, each painted from a background
 * value and its alpha. Each call first marks the shared content tracker and composition source,
 * resets the scope, then lays out both rows with the constrain lambdas. After composition, a
 * remembered ConstraintLayoutIdLambda snapshots the scope's constraints: the first snapshot fills
 * start and end, and later ones go to the channel. The caller owns start, end and the channel, and
 * they are shared with that callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposeHelpers
import dev.garroren.florisboard.ime.KeyboardBackground
import kotlinx.coroutines.channels.Channel

/**
 * Content of the custom theme preview's ConstraintLayout: a row of keys,
 * then a row with a spacebar and a sticky key.
 */
internal class ConstraintLayoutContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val newKeysBg: Any,
    private val keysAlphaVal: Float,
    private val newKeysTextColor: Color,
    private val newSpaceBg: Any,
    private val spaceAlphaVal: Float,
    private val newStickyBg: Any,
    private val stickyAlphaVal: Float,
) {
    /**
     * Must run inside the composition of the ConstraintLayout that owns scope, since it creates
     * refs and constrained modifiers there.
     */
    @Composable
    operator fun invoke() {
        // Written on every composition of this block, so anything reading contentTracker sees that
        // the content ran again.
        contentTracker.value = Unit
        // Only the first labelling wins: a source already set to something other than Unknown is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        
        // Resetting before createRefs keeps the ref set from growing on each recomposition.
        scope.reset()
        // The two refs give the key row and the space row their own constraint entries in the
        // snapshot taken later.
        val (
            keysRow,
            spaceAndStickyRow
        ) = scope.createRefs()

        // The gap between keys, in dp, used by Arrangement.spacedBy.
        val keyBoxSpacing: Float = 5f
        // One corner radius in dp for the spacebar and the sticky key, and also for clipping image
        // backgrounds.
        val keyBoxRadius: Float = 20f

        // The gap in dp between the spacebar and the sticky key.
        val boxSpacing = 5f

        // Constrained to all four parent edges, so the row sits centred in the layout.
        Row(
            modifier = Modifier
                .then(with(scope) { Modifier.constrainAs(keysRow, constrainKeysRowLambda) }),
            horizontalArrangement = Arrangement.spacedBy(keyBoxSpacing.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All four keys share one background, alpha and text colour; only the letter differs.
            KeyBoxAnyBg(
                keyBackground = newKeysBg,
                alphaVal = keysAlphaVal,
                text = "Q",
                textColor = newKeysTextColor
            )
            KeyBoxAnyBg(
                keyBackground = newKeysBg,
                alphaVal = keysAlphaVal,
                text = "W",
                textColor = newKeysTextColor
            )
            KeyBoxAnyBg(
                keyBackground = newKeysBg,
                alphaVal = keysAlphaVal,
                text = "E",
                textColor = newKeysTextColor
            )
            KeyBoxAnyBg(
                keyBackground = newKeysBg,
                alphaVal = keysAlphaVal,
                text = "R",
                textColor = newKeysTextColor
            )
        }

        // Second Row: Spacebar and Sticky Key
        Row(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .then(with(scope) { Modifier.constrainAs(spaceAndStickyRow, constrainSpaceRowLambda) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Spacebar
            Box(
                modifier = applyBackground(
                    keyRadius = keyBoxRadius.dp,
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(13.dp),
                    backgroundColor = Color.Transparent,
                ),
                contentAlignment = Alignment.Center
            ) {
                // The background is typed Any, so the draw path depends on its runtime type; any
                // value that matches no branch leaves only the transparent rounded box.
                when (newSpaceBg) {
                    is KeyboardBackground.SolidColor -> {
                        // The fill is sized to match the spacebar box, which is 80% of the row
                        // width and 13 dp tall.
                        Box(modifier = applyBackground(keyRadius = keyBoxRadius.dp, modifier = this.matchParentSize(), backgroundColor = newSpaceBg.color))
                    }
                    is KeyboardBackground.ImageBackground -> {
                        // A saturation of 1 leaves colours unsaturated-unchanged; the matrix is
                        // passed along with the array below.
                        val spaceColorMatrix = ColorMatrix()
                        spaceColorMatrix.setToSaturation(1f)
                        // spaceAlphaVal sets both the blur radius and the RGB gain. For example,
                        // 0.5 gives a 0.5 dp blur and scales red, green and blue by 1.5 while
                        // alpha stays at 1; 0 gives no blur and no gain.
                        Image(
                            painter = painterResource(newSpaceBg.imageResourceId),
                            contentDescription = null,
                            modifier = this.matchParentSize().clipRounded(keyBoxRadius).blur(spaceAlphaVal.dp, spaceAlphaVal.dp, BlurredEdgeTreatment.Unbounded),
                            contentScale = ContentScale.Crop,
                            colorFilter = ComposeHelpers.createColorFilter(
                                floatArrayOf(
                                    1 + spaceAlphaVal, 0f, 0f, 0f, 0f,
                                    0f, 1 + spaceAlphaVal, 0f, 0f, 0f,
                                    0f, 0f, 1 + spaceAlphaVal, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                ),
                                spaceColorMatrix,
                                ColorFilter.Companion,
                                spaceColorMatrix
                            )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        // The brush is clipped to the same 20 dp rounded shape as the other
                        // branches.
                        Box(modifier = this.matchParentSize().background(brush = newSpaceBg.brush, shape = RoundedCornerShape(keyBoxRadius.dp)) )
                    }
                    else -> {
                    }
                }
            }

            // Because the row is only 60% wide and the spacebar takes 80% of it, the sticky key
            // follows in what is left.
            Spacer(modifier = Modifier.width(boxSpacing.dp))


            // Sticky Key
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(color = Color.Transparent, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Same three cases as the spacebar, drawn into a 12 dp box.
                when (newStickyBg) {
                    is KeyboardBackground.SolidColor -> {
                        // The fill matches the 12 dp box.
                        Box(modifier = applyBackground(keyRadius = keyBoxRadius.dp, modifier = this.matchParentSize(), backgroundColor = newStickyBg.color))
                    }
                    is KeyboardBackground.ImageBackground -> {
                        // Same filter as the spacebar, driven by stickyAlphaVal: for example, 0.2
                        // gives ×1.2 RGB and a 0.2 dp blur.
                        val stickyColorMatrix = ColorMatrix()
                        stickyColorMatrix.setToSaturation(1f)
                        Image(
                            painter = painterResource(newStickyBg.imageResourceId),
                            contentDescription = null,
                            modifier = this.matchParentSize().clipRounded(keyBoxRadius).blur(stickyAlphaVal.dp, stickyAlphaVal.dp, BlurredEdgeTreatment.Unbounded),
                            contentScale = ContentScale.Crop,
                            colorFilter = ComposeHelpers.createColorFilter(
                                floatArrayOf(
                                    1 + stickyAlphaVal, 0f, 0f, 0f, 0f,
                                    0f, 1 + stickyAlphaVal, 0f, 0f, 0f,
                                    0f, 0f, 1 + stickyAlphaVal, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                ),
                                stickyColorMatrix,
                                ColorFilter.Companion,
                                stickyColorMatrix
                            )
                        )
                    }

                    is KeyboardBackground.BrushBackground -> {
                        // A 20 dp radius exceeds half of the 12 dp box, so Compose scales the
                        // corners down and the brush looks circular.
                        Box(modifier = this.matchParentSize().background(brush = newStickyBg.brush, shape = RoundedCornerShape(keyBoxRadius.dp)) )
                    }
                    else -> {
                    }
                }

            }
        }

        // Constraint tracking
        val callback = remember(scope, channel) { ConstraintLayoutIdLambda(scope, start, end, channel) }
        // SideEffect runs the callback after each successful composition. The remember keys are
        // only scope and channel, so a new start or end state with the same keys is not picked up
        // by the kept instance.
        SideEffect(callback)
    }
}
