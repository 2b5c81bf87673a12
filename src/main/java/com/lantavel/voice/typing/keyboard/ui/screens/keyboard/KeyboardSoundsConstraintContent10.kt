/*
 * Builds the content of a constraint layout: a LazyColumn of sound entries filled by customSounds,
 * followed by an AndroidView that hosts a FrameLayout for a banner ad. Each invoke writes
 * contentTracker, resets the shared ConstraintLayoutScope and then creates new references. The
 * reset has to come before any createRef call. The list is bound to listRef and the ad frame to
 * adRef, and both use empty constraint blocks.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

import dev.garroren.florisboard.app.AppPrefs

import androidx.constraintlayout.compose.ConstraintLayoutScope

class KeyboardSoundsConstraintContent10(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val prefs: AppPrefs,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val selectedSoundId: State<Int>,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Writing contentTracker during composition counts as a change for any measure policy that
        // reads the same state, so that policy measures again.
        this.contentTracker.value = Unit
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
    }
}
