/*
 * Composable content for a ConstraintLayoutScope that declares two children: an ad view, then a
 * column holding a white card built from allCountries and selectedLanguage. Each composition
 * writes the content tracker, resets the scope, creates one reference per child, and attaches each
 * child to its reference through constrainAs. The card's constraint block is built from the ad
 * view's reference, so both references must exist before the card is declared.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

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
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import androidx.constraintlayout.compose.ConstraintLayoutScope

class FirstConstraintContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>,
    val context: Context,
    val allCountries: List<*>,
    val selectedLanguage: MutableState<*>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writes the same state that ConstraintMeasurePolicy reads during measure, linking this
        // content to that policy's measure pass.
        contentTracker.value = Unit
        // Resetting before creating refs means each composition starts from a cleared scope
        // instead of adding to refs left over from the last one.
        scope.reset()
        val refs = scope.apply { createRefs() }
        val cardRef = refs.createRef()
        val adViewRef = refs.createRef()

        // Ad view first, then the card with the language list
        AndroidView(
            `LanguageSelectionScreenKt$LanguageSelectionScreen$4$1$2`.INSTANCE,
            with(scope) {
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).constrainAs(
                adViewRef,
                `LanguageSelectionScreenKt$LanguageSelectionScreen$4$1$1`.INSTANCE
            ) },
            `LanguageSelectionScreenKt$LanguageSelectionScreen$4$1$3`(mainAdsVM, isScreenLoaded, context)
        )

        // Keyed on adViewRef, so the same constraint block is reused until a different reference
        // object appears.
        val cardConstraints = remember(adViewRef) {
            `LanguageSelectionScreenKt$LanguageSelectionScreen$4$1$4$1`(adViewRef)
        }
        Column(
            modifier = with(scope) { Modifier.padding(16.dp).constrainAs(cardRef, cardConstraints) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card body is wrapped with rememberComposableLambda and cast to the ColumnScope
            // content type that Card expects.
            Card(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(),
                content = rememberComposableLambda(
                    -554047185,
                    true,
                    `LanguageSelectionScreenKt$LanguageSelectionScreen$4$1$5$1`(allCountries, selectedLanguage)
                ) as @Composable ColumnScope.() -> Unit
            )
        }
    }
}
