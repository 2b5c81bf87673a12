/*
 * Lays out the key-sounds screen inside a ConstraintLayout as two children: an ad card view pinned
 * to the bottom and a lazy list of sounds. The list is constrained by SoundsConstraintBlock1,
 * which receives the ad's reference. The ad view only requests an ad when the caller's
 * isScreenLoaded flag is set, and the list reads the selected sound id for each row.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope

@Composable
 fun ConstraintLayoutScope.ConstraintLayoutContent(
     mainAdsVM: MainAdsViewViewModel,
     isScreenLoaded: MutableState<Boolean>,
     context: Context,
     prefs: AppPrefs,
     coroutineScope: CoroutineScope,
    selectedSoundId: State<Int>,
) {
    // One reference per child, so the list's constraints can point at the ad view.
    val (refListSounds, refAd) = createRefs()
    // The factory builds the view once, but update runs again on recomposition, which is why the
    // once-only gate lives in SoundsCardViewUpdate.
    AndroidView(
        factory = SoundsCardViewFactory,
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(refAd, SoundsConstraintBlock), update = SoundsCardViewUpdate(
            mainAdsVM, isScreenLoaded, context
        )
    )
    LazyColumn(
        modifier = Modifier
            .padding(16.dp)
            .background(
                Color.Transparent,
            )
            .constrainAs(refListSounds, remember(refAd) { SoundsConstraintBlock1(refAd) }),
        content = SoundsListBuilder(prefs, context, coroutineScope, selectedSoundId)
    )
}
