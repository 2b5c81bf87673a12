/*
 * Lays out one onboarding page inside a shared ConstraintLayout scope: an image box on top, a
 * one-line title under it and a description pinned to the bottom. After composition it snapshots
 * the scope's constraint container into a RawConstraintSet. The first snapshot fills both the
 * start and end states, and every later one goes to the channel instead. The contentTracker and
 * compositionSource values record that content has been composed, and the suppressions let the
 * file reach ConstraintLayout internals.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.textColor

/**
 * Holds the state of one ConstraintLayout instance and renders pagerItem's image, title and
 * description into it each time it is invoked.
 */
private class OnBoardingPagerItemContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource?>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val pagerItem: OnBoardingScreens
) {
    @Composable
    operator fun invoke() {
        // Assigning Unit writes the tracker on every composition of this content.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other source already set stays as it
        // is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting first drops the references and constraints left from the previous composition,
        // so the three refs below start fresh.
        scope.reset()
        // apply returns the scope itself, so refs is the same scope and the result of createRefs
        // is not used.
        val refs = scope.apply { createRefs() }
        val box = refs.createRef()
        val titleItem = refs.createRef()
        val descItem = refs.createRef()
        Box(
            modifier = with(scope) { Modifier.fillMaxWidth(0.9f).constrainAs(box) { val constrainScope: ConstrainScope = this
                val parent = constrainScope.parent
                constrainScope.top.linkTo(parent.top, 10.dp)
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(titleItem.top, 16.dp)
                constrainScope.height = DimensionDescription("spread")
            } },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(pagerItem.image),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Fit
            )
        }
        // The title has no top link; it sits 10dp above the description and is cut to one
        // ellipsized line.
        Text(
            text = stringResource(pagerItem.title),
            modifier = with(scope) { Modifier.constrainAs(titleItem) { val constrainScope: ConstrainScope = this
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(descItem.top, 10.dp)
            } },
            color = textColor,
            fontSize = 24.sp,
            fontFamily = robotoBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The description is 80% wide and anchored to the parent bottom, so the chain of bottom
        // links runs upward from it to the title and the box.
        Text(
            text = stringResource(pagerItem.description),
            modifier = with(scope) { Modifier.fillMaxWidth(0.8f).constrainAs(descItem) { val constrainScope: ConstrainScope = this
                val parent = constrainScope.parent
                constrainScope.start.linkTo(parent.start)
                constrainScope.end.linkTo(parent.end)
                constrainScope.bottom.linkTo(parent.bottom)
            } },
            color = homeScreenTitleColor,
            fontSize = 16.sp,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Center
        )
        // Sends the new constraint set once both states are filled; otherwise seeds them with it.
        SideEffect {
            // Cloning copies the container, so the next reset of the scope does not change a set
            // already stored or sent.
            val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
            if (start.value != null && end.value != null) {
                // trySend does not suspend; if the channel cannot take the set right now, that set
                // is dropped.
                channel.trySend(newConstraintSet)
            } else {
                // Both states get the same first set, so start equals end until a later
                // composition sends a new one.
                start.value = newConstraintSet
                end.value = start.value
            }
        }
    }
}
