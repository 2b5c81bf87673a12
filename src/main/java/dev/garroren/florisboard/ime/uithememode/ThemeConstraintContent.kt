/*
 * Builds a theme preview inside a ConstraintLayoutScope: the "Aa" sample sits in one constrained
 * box, and a row under it holds a bar and a dot in the button colours. Each call first writes the
 * content tracker, then sets the composition source, then resets the scope and creates fresh
 * references. After every successful composition, a SideEffect snapshots the scope's container
 * into a RawConstraintSet. The first snapshot fills both start and end, and each later one is sent
 * to the channel. The file-level Suppress lets the code use internal constraintlayout members such
 * as containerObject and CompositionSource.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package dev.garroren.florisboard.ime.uithememode

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import dev.garroren.florisboard.app.apptheme.robotoMedium

/**
 * Draws an "Aa" sample over a bar and a dot in the given theme colours, and reports a RawConstraintSet value
 * from scope after each composition.
 */
@Composable
fun ThemeConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    textColor: Long,
    buttonBackground: Long,
    stickyButtonBackground: Long,
) {
    // ThemeConstraintMeasurePolicy reads this same state during measure, so writing it here ties
    // this content to that measure pass.
    contentTracker.value = Unit
    // Only the Unknown value is replaced, so a source that was already recorded is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    with(scope) {
        // Clearing the scope first means the two createRef calls below hand out references for
        // this pass rather than adding to those from an earlier composition.
        reset()
        // apply returns the scope itself, so refs is just the scope, and the result of createRefs
        // is discarded.
        val refs = apply { createRefs() }
        val constrainTop = refs.createRef()
        val constrainBottom = refs.createRef()
        Box(
            modifier = with(scope) { Modifier.constrainAs(constrainTop, ConstrainAllEdges) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Aa",
                fontSize = 28.sp,
                fontFamily = robotoMedium,
                color = Color(textColor.toULong()),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        Row(modifier = with(scope) { Modifier.constrainAs(constrainBottom, ConstrainWithoutTop) }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The bar takes 70% of the row width and is 13dp tall; SpaceBetween pushes the 12dp
            // dot to the far end of the row.
            Box(modifier = applyBackground(20f, Modifier.fillMaxWidth(0.7f).height(13.dp), buttonBackground))
            Spacer(modifier = Modifier.height(5.dp))
            Box(modifier = Modifier.size(12.dp).background(
                color = Color(stickyButtonBackground.toULong()),
                shape = CircleShape
            ))
        }
        // remember keys the lambda on scope and channel, so one instance is reused until either
        // changes, while SideEffect runs it after every composition.
        SideEffect(remember(scope, channel) {
            {
                val ref = RawConstraintSet(scope.containerObject.clone())
                // On the first composition start and end are null, so both receive the same set;
                // from the second pass on, each new set goes to the channel. trySend does not
                // suspend, so a set that cannot be delivered is dropped.
                if (start.value == null || end.value == null) {
                    start.value = ref
                    end.value = start.value
                } else {
                    channel.trySend(ref)
                }
            }
        })
    }
}
