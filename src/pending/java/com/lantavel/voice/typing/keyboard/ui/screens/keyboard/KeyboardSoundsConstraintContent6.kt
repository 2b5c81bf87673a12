package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import B6.F_2

import D6.m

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

import x0.a_2
import x0.l_2
import x0.t_2

class KeyboardSoundsConstraintContent6(
    val `$contentTracker`: MutableState<Unit>,
    val `$compositionSource`: Ref<a_2>,
    val `$scope`: l_2,
    val `$channel`: m<t_2>,
    val `$start`: MutableState<t_2?>,
    val `$end`: MutableState<t_2?>,
    val `$prefs`: AppPrefs,
    val `$context`: Context,
    val `$coroutineScope`: F_2,
    val `$selectedSoundId`: State<Int>,
    val `$mainAdsVM`: MainAdsViewViewModel,
    val `$isScreenLoaded`: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        this.`$contentTracker`.value = Unit
        // Unknown is promoted to Content only once; any other value set elsewhere is left
        // untouched.
        if (this.`$compositionSource`.value === a_2.Unknown) {
            this.`$compositionSource`.value = a_2.Content
        }

        this.`$scope`.d()
        val layoutScope = this.`$scope`.c().x as l_2
        val listRef = layoutScope.b()
        val adRef = layoutScope.b()
        val listModifier: Modifier = Modifier.background(Color.Transparent)
        LazyColumn(
            modifier = l_2.a(listModifier, listRef, remember(adRef) { {} })
        ) {
            customSounds(`$prefs`, `$context`, `$coroutineScope`, `$selectedSoundId`)
        }
        val adModifier: Modifier = l_2.a(Modifier.fillMaxWidth(), adRef) {}
        AndroidView(
            factory = { FrameLayout(it) },
            modifier = adModifier,
            update = {
                if (!`$isScreenLoaded`.value) {
                    `$mainAdsVM`.loadBannerAd(`$context`)
                }
            }
        )
        // SideEffect runs after every successful composition, so a new t_2 is built each time.
        SideEffect {
            val constraintSet = t_2(`$scope`.a.z_3())
            // The first pass fills both start and end; later passes send the new set to the channel
            if (`$start`.value != null && `$end`.value != null) {
                `$channel`.p(constraintSet)
            } else {
                `$start`.value = constraintSet
                // end is given the same instance as start, so both begin identical.
                `$end`.value = `$start`.value
            }
        }
    }
}
