/*
 * Composes a sound list and a banner-ad frame inside a constraint layout, and also records the
 * resulting constraints for animated transitions. On each composition it marks contentTracker,
 * sets compositionSource to Content if it is still Unknown, resets the scope and creates listRef
 * and adRef. After composition succeeds, a SideEffect captures the scope's container as a
 * RawConstraintSet. The first set goes into both start and end, and each later set is sent through
 * channel. start, end and channel belong to the caller, which reads them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.CoroutineScope

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.viewinterop.AndroidView

import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

import dev.garroren.florisboard.app.AppPrefs


class KeyboardSoundsConstraintContent6(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val prefs: AppPrefs,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val selectedSoundId: State<Int>,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        this.contentTracker.value = Unit
        // Only the Unknown value is replaced, so a source that is already set stays as it is.
        if (this.compositionSource.value === CompositionSource.Unknown) {
            this.compositionSource.value = CompositionSource.Content
        }

        // Reset clears earlier refs, so that createRef returns fresh references for this pass.
        this.scope.reset()
        val layoutScope = this.scope.apply { createRefs() }
        val listRef = layoutScope.createRef()
        val adRef = layoutScope.createRef()
        val listModifier: Modifier = Modifier.background(Color.Transparent)
        LazyColumn(
            modifier = with(scope) { listModifier.constrainAs(listRef, remember(adRef) { {} }) }
        ) {
            customSounds(prefs, context, coroutineScope, selectedSoundId)
        }
        val adModifier: Modifier = with(scope) { Modifier.fillMaxWidth().constrainAs(adRef) {} }
        AndroidView(
            factory = { FrameLayout(it) },
            modifier = adModifier,
            update = {
                if (!isScreenLoaded.value) {
                    mainAdsVM.loadBannerAd(context, it)
                }
            }
        )
        // SideEffect runs after every successful composition, so a new RawConstraintSet is built each time.
        SideEffect {
            // The set is built from a clone of containerObject as it stands after the constrainAs
            // calls above.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // The first pass fills both start and end; later passes send the new set to the channel
            if (start.value != null && end.value != null) {
                // trySend does not suspend, because a SideEffect cannot suspend. If the channel
                // cannot accept the set, the call fails and this set is not delivered.
                channel.trySend(constraintSet)
            } else {
                // For example, on the first pass start and end are null, so both get set A. On the
                // second pass both are non-null, so set B goes to channel and start and end still
                // hold A.
                start.value = constraintSet
                end.value = start.value
            }
        }
    }
}
