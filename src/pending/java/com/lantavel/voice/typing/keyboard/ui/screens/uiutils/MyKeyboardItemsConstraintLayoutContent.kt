/*
 * Draws a small keyboard preview inside a ConstraintLayout: a row of four letter keys centred in
 * the container and, pinned to the bottom, a row holding a space-bar strip and a small round
 * sticky key. Each strip or key is filled according to whether its background is a solid colour, a
 * brush or an image. The caller supplies the scope, the state holders and the channel. Each
 * invocation touches the tracker, resets the scope and lays out both rows, and after composition
 * it snapshots the scope's container as a RawConstraintSet; the first snapshot fills start and
 * end, and later ones go to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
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
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.ComposeHelpers
import dev.garroren.florisboard.ime.KeyboardBackground

/**
 * Composable lambda object: the constructor only holds the caller's shared state and the style
 * values, and all the work happens in invoke.
 */
class MyKeyboardItemsConstraintLayoutContent
    (
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val newKeysBg: Any,
    private val keysAlphaVal: Float,
    private val newKeysTextColor: Color,
    private val newSpaceBg: Any,
    private val spaceAlphaVal: Float,
    private val newStickyBg: Any,
    private val stickyAlphaVal: Float

) : @Composable () -> Unit {
    // Order matters here: the tracker and source are set first, then the scope is reset before any
    // refs or constrainAs calls, and the SideEffect snapshot comes last so it sees this run's
    // constraints.
    @Composable
    override fun invoke() {
        // Assigned on every run, before anything else, so each composition of this content writes
        // the tracker.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; any source already set elsewhere is left
        // as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous run put into the scope, so the refs and constraints below are
        // built fresh on every recomposition.
        scope.reset()
        // This cast throws ClassCastException if scope.apply { createRefs() } is not an ConstraintLayoutScope.
        val constraintLayoutScope = scope.apply { createRefs() }
        val firstRow = constraintLayoutScope.createRef()
        val secondRow = constraintLayoutScope.createRef()

        // First row: four keys 5dp apart, centred vertically and constrained by
        // KeyRowFirstConstraints to all four parent edges.
        Row(
            modifier = with(scope) {
                Modifier.constrainAs(
                firstRow,
                KeyRowFirstConstraints
            ) },
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All four keys share the same background, value and text colour; only the label
            // differs.
            KeyBoxAnyBg(label ="Q", ccolor =  newKeysBg, alphaValue = keysAlphaVal, textColor =  newKeysTextColor)
            KeyBoxAnyBg(label ="W", ccolor =  newKeysBg, alphaValue = keysAlphaVal, textColor =  newKeysTextColor)
            KeyBoxAnyBg(label ="E", ccolor =  newKeysBg, alphaValue = keysAlphaVal, textColor =  newKeysTextColor)
            KeyBoxAnyBg(label ="R", ccolor =  newKeysBg, alphaValue = keysAlphaVal, textColor =  newKeysTextColor)

        }

        // Second row: half the parent width, content packed to the start, and placed by
        // KeyRowSecondConstraints at the bottom, centred horizontally.
        Row(
            modifier = with(scope) {
                Modifier.fillMaxWidth(0.5f).constrainAs(secondRow,
                KeyRowSecondConstraints
            ) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {



            // Space-bar preview: 80% of the row's width and 13dp tall on a transparent base, and
            // its fill is drawn by the child chosen below.
            Box(
                modifier = applyBackground(20f,
                    Modifier
                        .fillMaxWidth(.8f)
                        .height(13.dp),
                    Color.Transparent
                ),

                contentAlignment = Alignment.Center
            ) {
                // newSpaceBg is typed Any, so the is-checks smart-cast it; any value that matches
                // none of the three types draws nothing and leaves the strip transparent.
                when (val bg = newSpaceBg) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            applyBackground(
                                20f,
                                Modifier
                                    .matchParentSize(),
                                bg.color
                            )
                        )
                    }
                    is KeyboardBackground.BrushBackground -> {
                        // Compose clamps corner radii to half the smaller side, so 20dp on a
                        // 13dp-tall box gives fully rounded ends.
                        Box(
                            Modifier
                                .matchParentSize()
                                .background(
                                    bg.brush,
                                    RoundedCornerShape(20.dp)
                                )
                        )
                    }
                    is KeyboardBackground.ImageBackground -> {
                        // A saturation of 1 leaves colours unchanged, so this matrix does not
                        // alter the image on its own.
                        val saturationMatrix = ColorMatrix().apply {
                            setToSaturation(1f)
                        }
                        // The image is cropped to fill the strip, and spaceAlphaVal sets both the
                        // blur radius in dp and the RGB factor in the array; for example 0.5 gives
                        // a 0.5dp blur and the diagonal entries 1.5, 1.5, 1.5, 1.
                        Image(
                            painter = painterResource(id = bg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize().clipRounded(20f)
                                .blur(spaceAlphaVal.dp, spaceAlphaVal.dp, BlurredEdgeTreatment.Unbounded),
                            contentScale = ContentScale.Crop,
                            colorFilter = ComposeHelpers.createColorFilter(
                                floatArrayOf(
                                    (1 + spaceAlphaVal), 0f, 0f, 0f, 0f,
                                    0f, (1 + spaceAlphaVal), 0f, 0f, 0f,
                                    0f, 0f, (1 + spaceAlphaVal), 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                ),
                                saturationMatrix,
                                ColorFilter,
                                saturationMatrix
                            )
                        )
                    }
                    else -> {
                        // No background
                    }
                }


            }
            // 5dp gap between the space-bar strip and the sticky key.
            Spacer(Modifier.width(5.dp))
            // Sticky-key preview: a 12dp transparent circle whose fill is picked the same way as
            // the space bar's, but from newStickyBg and stickyAlphaVal.
            Box(
                modifier = Modifier.size(12.dp)
                    .background(Color.Transparent, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Same three cases and the same fallback as the space-bar branch, with nothing
                // drawn for any other type.
                when (val bg = newStickyBg) {
                    is KeyboardBackground.SolidColor -> {
                        Box(
                            applyBackground(
                                20f,
                                Modifier
                                    .matchParentSize(),
                                bg.color
                            )
                        )
                    }
                    is KeyboardBackground.BrushBackground -> {
                        // On a 12dp square the 20dp corners clamp to 6dp, so the brush fill comes
                        // out as a circle.
                        Box(
                            Modifier
                                .matchParentSize()
                                .background(
                                    bg.brush,
                                    RoundedCornerShape(20.dp)
                                )
                        )
                    }
                    is KeyboardBackground.ImageBackground -> {
                        val saturationMatrix = ColorMatrix().apply {
                            setToSaturation(1f)
                        }
                        // Same blur and matrix as the space bar but driven by stickyAlphaVal; for
                        // example 0.2 gives a 0.2dp blur and 1.2 on each RGB diagonal entry.
                        Image(
                            painter = painterResource(id = bg.imageResourceId),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize().clipRounded(20f)
                                .blur(stickyAlphaVal.dp, stickyAlphaVal.dp,BlurredEdgeTreatment.Unbounded),
                            contentScale = ContentScale.Crop,
                            colorFilter = ComposeHelpers.createColorFilter(
                                floatArrayOf(
                                    (1 + stickyAlphaVal), 0f, 0f, 0f, 0f,
                                    0f, (1 + stickyAlphaVal), 0f, 0f, 0f,
                                    0f, 0f, (1 + stickyAlphaVal), 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                ),
                                saturationMatrix,
                                ColorFilter,
                                saturationMatrix
                            )
                        )
                    }
                    else -> {
                        // No background
                    }
                }



            }



        }

        // Runs after every successful composition. While either state is null, the new ref is
        // stored as both start and end. Once both are set, each later ref goes to channel.trySend
        // instead.
        SideEffect {
            // Snapshots the container that this composition's constrainAs calls filled.
            val ref = RawConstraintSet(scope.containerObject.clone())
            if (start.value != null && end.value != null) {
                // trySend does not suspend; if the channel cannot take the set now, the result is
                // ignored and that snapshot is dropped.
                channel.trySend(ref)
            } else {
                start.value = ref
                // Both states now hold the same object, and that object is the first snapshot.
                end.value = start.value
            }
        }

    }
}
