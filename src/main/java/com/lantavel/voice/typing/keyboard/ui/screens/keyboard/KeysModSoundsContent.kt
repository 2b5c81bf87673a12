/*
 * Composes one sound row inside a constraint layout scope: a 44dp background box holding the
 * sound's icon at the start, a title after that box, and a check icon at the end for the selected
 * sound only. Each composition writes contentTracker and compositionSource first, then resets the
 * scope and creates three refs. It then builds the children with their constraint objects and
 * finally schedules a side effect. That effect snapshots the scope's constraints and either seeds
 * start and end or sends the snapshot on channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.data.Sounds
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium

class KeysModSoundsContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val icoBgColor: Long,
    private val sound: Sounds,
    private val selectedSoundId: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This is written on every composition, and the measure policies read contentTracker
        // inside measure.
        contentTracker.value = Unit
        // Only an Unknown source is changed, so a source that is already set stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // References and constraints:
        scope.reset()
        // Each ref comes from a separate createRef() call, so this order decides which ref the icon, title
        // and check get.
        val refs = scope.apply { createRefs() }
        val icon = refs.createRef()
        val title = refs.createRef()
        val check = refs.createRef()
        // The box is tied by its start to the parent's start and by its top and bottom to the
        // parent's, which centers it vertically at the leading edge.
        Box(
            modifier = with(scope) {
                applyBackground(10f, Modifier.size(44.dp), icoBgColor).constrainAs(
                icon,
                KeysModSoundsBoxConstraints
            ) },
            contentAlignment = Alignment.Center
        ) {
            // The 34dp icon is centered in the 44dp box, which leaves (44 - 34) / 2 = 5dp on each
            // side. Color.Unspecified draws the painter without a tint.
            Icon(
                painter = painterResource(sound.icon),
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                tint = Color.Unspecified
            )
        }
        // This is keyed on icon, so the same constraints object is reused across recompositions
        // while the ref stays equal.
        val titleConstraints = remember(icon) { KeysModSoundsTitleConstraints(icon) }
        Text(
            text = stringResource(sound.title),
            modifier = with(scope) {
                // The 16dp padding comes before constrainAs, so it sits inside the title's own
                // bounds and forms the gap after the icon's end.
                Modifier
                    .padding(start = 16.dp)
                    .wrapContentWidth().constrainAs(
                title,
                titleConstraints
            ) },
            color = HomeScreenTitleColor,
            fontSize = 14.sp,
            fontFamily = RobotoMedium
        )

        // When the ids differ, no check is composed, although the check ref was still created
        // above.
        if (selectedSoundId == sound.id) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = with(scope) {
                    Modifier.size(24.dp).constrainAs(
                    check,
                    KeysModSoundsCheckConstraints
                ) },
                tint = Color.Unspecified
            )
        }
        // start and end are not remember keys, so the object first built for a given scope and
        // channel keeps the start and end it captured at that time.
        SideEffect(
            remember(scope, channel) { KeysModSoundsSideEffect(scope, start, end, channel) }
        )
    }
}
