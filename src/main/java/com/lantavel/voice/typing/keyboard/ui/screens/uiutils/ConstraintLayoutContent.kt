/*
 * Supplies the body of a ConstraintLayout as a composable function object. Each composition writes
 * the content tracker, tags the composition source as content if it is still unknown, and rebuilds
 * the scope's references. It then lays out two rows of keyboard-preview shapes. Finally it
 * registers a remembered ConstraintLayoutSideEffect that, after composition applies, captures the
 * scope's constraints into the shared start and end states or the channel. The suppressions allow
 * use of library-internal types such as CompositionSource and RawConstraintSet.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import com.lantavel.voice.typing.keyboard.ads.applyBackground

/**
 * The states, ref, scope and channel come from the caller and are shared with the side effect; the
 * three colors style the keys, the bar and the dot.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val buttonBackground: Color,
    private val textColor: Color,
    private val stickyButtonBackground: Color,
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // Writing the state on every composition lets anything reading it see that the content
        // recomposed.
        contentTracker.value = Unit

        // Only an Unknown source is changed; any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }


        scope.apply {
            // Clears what the previous composition recorded in the scope before the references are
            // created again.
            reset()

            val (row1, row2) = scope.createRefs()

            Row(
                modifier = Modifier.constrainAs(
                    ref = row1,
                    constrainBlock = ConstrainAnchorsOne
                ),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                KeyBox(
                    bg = buttonBackground,
                    text = "Q",
                    textColor = textColor
                )
                KeyBox(
                    bg = buttonBackground,
                    text = "W",
                    textColor = textColor
                )
                KeyBox(
                    bg = buttonBackground,
                    text = "E",
                    textColor = textColor
                )
                KeyBox(
                    bg = buttonBackground,
                    text = "R",
                    textColor = textColor
                )
            }


            // The second row sits at the start, end and bottom: a bar 70% wide and 13 dp high, a 5
            // dp gap, then a 12 dp circle in the sticky color.
            Row(
                modifier = Modifier.constrainAs(
                    ref = row2,
                    constrainBlock = ConstrainAnchorsTwo
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The color's packed value is converted to Long for applyBackground.
                Box(
                    modifier = applyBackground(
                        20f,
                        Modifier
                            .fillMaxWidth(0.7f)
                            .height(13.dp),
                        buttonBackground.value.toLong()
                    )
                )

                Spacer(modifier = Modifier.width(5.dp))

                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(stickyButtonBackground, CircleShape),
                )

            }

            // Keyed on scope and channel only, so the same side-effect object survives
            // recompositions; SideEffect runs it after every successful composition.
            SideEffect(
                remember(scope, channel) {
                    ConstraintLayoutSideEffect(scope, start, end, channel)
                }
            )

        }

    }

}
