/*
 * Composes the content of a constraint layout: a bold "Aa" sample in the text color, and a row
 * that holds a wide bar in the button color and a small circle in the sticky-button color. Each
 * composition writes contentTracker and records Content as the composition source if the source
 * was still Unknown. It then resets the scope and creates fresh refs before the two children
 * attach ButtonAConstraint and HorizontalChainConstraint. After composing, a remembered
 * ConstraintLayoutInlined1Effect, built from the scope, the start and end states and the channel,
 * runs as a SideEffect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.internal.h_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import kotlin.jvm.internal.Lambda

class ConstraintLayoutInlined1(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<*>,
    val start: MutableState<Any>,
    val end: MutableState<Any>,
    val textColor: Color,
    val buttonBackground: Color,
    val stickyButtonBackground: Color
) : Lambda<Unit>(2), (@Composable () -> Unit) {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        // ConstraintLayoutInlined2.measure reads this same state, so this write links the
        // composition of this content to measurement.
        contentTracker.value = Unit

        compositionSource.value.let {
            // Only a source still at Unknown is moved to Content; a source that already holds
            // another value is left as it is.
            if (it == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
        }

        // scope.reset() runs before scope.c(). The first refs.createRef() result constrains the text and the
        // second the row, so swapping the calls swaps their constraints.
        scope.reset()
        // apply returns scope itself, so refs is the same ConstraintLayoutScope, and the two
        // createRef calls below draw from it in order.
        val refs = scope.apply { createRefs() }
        val refB = refs.createRef()
        val refR = refs.createRef()
        // Centered "Aa" sample text
        Box(
            modifier = with(scope) { Modifier.constrainAs(refB, ButtonAConstraint) },
            contentAlignment = Alignment.Center
        ) {
            // maxLines = 1 keeps the sample on a single line inside whatever width
            // ButtonAConstraint gives the box.
            Text(
                text = "Aa",
                color = textColor,
                fontSize = 28.sp,
                fontFamily = robotoBold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // Row with a bar in the button color and a circle in the sticky button color
        Row(
            modifier = with(scope) { Modifier.constrainAs(refR, HorizontalChainConstraint) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxWidth(0.7f) gives the bar 70% of the row's maximum width and leaves 30% for
            // the call below and the 12 dp circle; SpaceBetween spreads any leftover space between
            // the children.
            Box(
                modifier = applyBackground(
                    20,
                    Modifier
                        .fillMaxWidth(0.7f)
                        .height(13.dp),
                    buttonBackground
                )
            )
            h_2.u(5, Modifier, currentComposer, 6)
            Box(
                modifier = Modifier
                    .size(12.dp) // fixed square size
                    .background(
                        color = stickyButtonBackground,
                        shape = CircleShape // makes it a circle
                    )
            )
        }
        // Keyed on scope and channel, the effect object is rebuilt only when one of those changes.
        // start and end are captured once, but they are MutableState holders, so their later
        // values stay reachable through them.
        val effect = remember(scope, channel) {
            ConstraintLayoutInlined1Effect(
                scope,
                start,
                end,
                channel,
            )
        }
        // SideEffect runs the effect after every successful composition of this content, not only
        // when the effect is recreated.
        SideEffect(effect)
    }

}
