/*
 * Builds the same two children as the other sounds content class, but in reverse order: the
 * banner-ad AndroidView comes first and the padded sound list second. Each invoke writes
 * contentTracker, which causes a measure that reads it to run again. It then resets the shared
 * ConstraintLayoutScope and creates listRef and adRef, so refs from earlier compositions are not
 * reused.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

import dev.garroren.florisboard.app.AppPrefs

import androidx.constraintlayout.compose.ConstraintLayoutScope

class KeyboardSoundsConstraintContent5(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>,
    val context: Context,
    val prefs: AppPrefs,
    val coroutineScope: CoroutineScope,
    val selectedSoundId: State<Int>
) {
    @Composable
    operator fun invoke() {
        // This write comes before reset so that any recomposition of this content is reported to a
        // measure pass that reads contentTracker.
        this.contentTracker.value = Unit
        this.scope.reset()
        val layoutScope = this.scope.apply { createRefs() }
        val listRef = layoutScope.createRef()
        val adRef = layoutScope.createRef()
        // Because the ad frame is emitted before the list, the AndroidView is the first child in
        // composition order.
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
        // padding is applied before background, so the transparent background covers only the area
        // inside the 16 dp inset on each side.
        val listModifier: Modifier = Modifier.padding(16.dp).background(Color.Transparent)
        LazyColumn(
            modifier = with(scope) { listModifier.constrainAs(listRef, remember(adRef) { {} }) }
        ) {
            customSounds(prefs, context, coroutineScope, selectedSoundId)
        }
    }
}
