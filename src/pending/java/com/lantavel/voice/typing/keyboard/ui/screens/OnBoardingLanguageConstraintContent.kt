/*
 * Composes an onboarding language screen's content inside a ConstraintLayout. While locale data
 * loads, it shows a spinner in a rounded box; otherwise it shows a lazy list of countries. Both
 * cases also place an ad AndroidView. The spinner box and the list share one reference and a
 * constraint block built from the ad's reference, so swapping one for the other keeps the same
 * position.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class OnBoardingLanguageConstraintContent(
    private val contentTracker: MutableState<Any>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val loadingLocaleData: MutableState<Boolean>,
    private val allCountries: MutableState<Any>,
    private val selectedLanguage: MutableState<Any>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Any>,
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val requestSend: MutableState<Any>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // This is the Compose skip check: a result of 2 means no parameter changed, so a group
        // that is already composed can be skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Writing to a state that ConstraintMeasurePolicy reads ties each recomposition here
            // to a new measure pass.
            contentTracker.value = Unit
            // Resetting first makes createRefs hand out the same ids in the same order on every
            // recomposition: the first for the content and the second for the ad.
            scope.reset()
            // Both references are created from the scope that owns the reference set.
            val refs = scope.apply { createRefs() }
            val createRef = refs.createRef()
            val createRef2 = refs.createRef()
            if (loadingLocaleData.value) {
                // Each branch has its own group key, so toggling loadingLocaleData replaces the
                // slot contents instead of reusing the other branch's state.
                composer.startReplaceableGroup(-521722353)
                val modifier =
                    Modifier.background(Color.White, shape = RoundedCornerShape(16.dp))
                // Rebuilt only when the ad reference changes.
                val constrainBlock = remember(createRef2) { listConstraints(createRef2) }

                Box(
                    modifier = with(scope) { modifier.constrainAs(createRef, constrainBlock) },
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(50.dp),
                        color = secondaryColor3,
                        trackColor = primaryColor
                    )
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-521721276)
                val modifier2 = Modifier.background(Color.White, shape = RoundedCornerShape(16.dp))
                val constrainBlock = remember(createRef2) { listConstraints(createRef2) }
                val modifier =
                    with(scope) { modifier2.constrainAs(createRef, constrainBlock) }
                // Remembered without keys, so the item lambda is built once and reads allCountries
                // and selectedLanguage through their state holders.
                val items = remember { lazyItems(allCountries, selectedLanguage) }

                LazyColumn(
                    modifier = modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = items
                )
                composer.endReplaceableGroup()
            }

            val modifier3 = Modifier.fillMaxWidth()

            val modifier2 = with(scope) {
                modifier3.constrainAs(
                createRef2,
                FillWidthConstraints
            ) }

            // AndroidView creates the ad view once through the factory and runs MainAdsUpdate on
            // recomposition; the full-width block constrains it through createRef2.
            AndroidView(
                factory = AdViewFactory,
                update = MainAdsUpdate(
                    mainAdsVM = mainAdsVM,
                    isScreenLoaded = isScreenLoaded,
                    context = context,
                    lifecycle = lifecycle,
                    requestSend = requestSend
                ),
                modifier = modifier2
            )
        }
    }
}
