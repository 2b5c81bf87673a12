/*
 * Lays out a one-line white label with a 12 dp icon on its right inside a ConstraintLayoutScope,
 * then snapshots the resulting constraints. Each composition rebuilds the two references and
 * constrains the label to end 10 dp before the icon. After commit, it stores a cloned
 * RawConstraintSet in the caller's start and end states on the first pass, or sends it on the
 * channel afterwards.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.RawConstraintSet

class CreateButtonVariationTwoContent(private val contentTracker: MutableState<Any>,
                                      private val compositionSource: Ref<CompositionSource>,
                                      private val scope: ConstraintLayoutScope,
                                      private val channel: Channel<RawConstraintSet>,
                                      private val start: MutableState<RawConstraintSet?>,
                                      private val end: MutableState<RawConstraintSet?>) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only Unknown is promoted; a source already recorded stays.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first lets createRefs hand out the same references on each
        // recomposition.
        scope.reset()
        val (textRef, icRef) = scope.createRefs()
        with(scope) {
            Text(text = stringResource(id = R.string.add_action_variation2_text),
                modifier = Modifier.constrainAs(textRef) {
                top.linkTo(parent.top)
                // Here start and end are ConstrainScope anchors, not this class's start and end
                // states used in the SideEffect.
                start.linkTo(parent.start)
                end.linkTo(icRef.start, 10.dp)
                bottom.linkTo(parent.bottom)
                // The label gets only the space before the icon, so long text ellipsizes instead
                // of overlapping it.
                width = Dimension.fillToConstraints
            },
                color = Color.White,
                fontSize = 13.sp,
                fontFamily = robotoMedium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
            Icon(painter = painterResource(id = R.drawable.ic_move_actions),
                contentDescription = null, modifier = Modifier
                    .size(12.dp)
                    .constrainAs(icRef, CreateButtonVariationTwoIconPosition::invoke),
                tint = Color.White)
        }
        SideEffect {
            // The clone keeps the stored or sent set from changing when the scope is reset and
            // rebuilt.
            val next = RawConstraintSet(scope.containerObject.clone())
            // The first composition records the initial set; later ones are sent on the channel
            if (start.value != null && end.value != null) {
                channel.trySend(next)
            } else {
                start.value = next
                // Both states then hold the same object, so the next composition takes the channel
                // branch.
                end.value = start.value
            }
        }
    }

}
