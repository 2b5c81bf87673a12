/*
 * Composable content for a ConstraintLayoutScope that declares a column holding a white
 * language-list card, then an Android ad view. Each child is attached to its own fresh reference.
 * Each composition writes the content tracker read by ConstraintMeasurePolicy, records that
 * content composition happened, and resets the scope before creating references. After every
 * successful composition, a SideEffect runs StartEndAction, which snapshots the scope's container
 * into the start and end states or sends it through the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class SecondConstraintContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val allCountries: List<*>,
    val selectedLanguage: MutableState<*>,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>,
    val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so the first composition records Content and later
        // ones leave the existing value alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset before creating refs so each composition starts from a cleared scope.
        scope.reset()
        val refs = scope.apply { createRefs() }
        val cardRef = refs.createRef()
        val adViewRef = refs.createRef()

        // Card with the language list first, then the ad view
        val cardConstraints = remember(adViewRef) {
            `LanguageSelectionScreenKt$LanguageSelectionScreen$4$2$1$1`(adViewRef)
        }
        Column(
            modifier = with(scope) { Modifier.padding(16.dp).constrainAs(cardRef, cardConstraints) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(),
                content = rememberComposableLambda(
                    -1308397498,
                    true,
                    `LanguageSelectionScreenKt$LanguageSelectionScreen$4$2$2$1`(allCountries, selectedLanguage)
                ) as @Composable ColumnScope.() -> Unit
            )
        }

        // Declared after the card. It is given the factory object, the constrained modifier, and
        // an update callback holding the ads view model, loaded flag and context.
        AndroidView(
            `LanguageSelectionScreenKt$LanguageSelectionScreen$4$2$4`.INSTANCE,
            with(scope) {
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).constrainAs(
                adViewRef,
                `LanguageSelectionScreenKt$LanguageSelectionScreen$4$2$3`.INSTANCE
            ) },
            `LanguageSelectionScreenKt$LanguageSelectionScreen$4$2$5`(mainAdsVM, isScreenLoaded, context)
        )

        // start and end are not keys, so the remembered action keeps the state objects it was
        // first built with for as long as scope and channel stay the same.
        val effect = remember(scope, channel) {
            StartEndAction(scope, start, end, channel)
        }
        // SideEffect runs after each successful composition, so the snapshot reflects the
        // constraints declared above.
        SideEffect(effect)
    }
}
