/*
 * Builds the same loading-box-or-list content and ad view inside a ConstraintLayoutScope, then
 * records the resulting constraints after each composition. Each call writes to contentTracker,
 * moves compositionSource from Unknown to Content, resets the scope and takes two references.
 * column1 gets the progress box while loadingLocaleData is true and the language list otherwise,
 * and column2 gets the ad view. A final SideEffect hands the scope to OnBoardingSideEffectBlock.
 * That block seeds startRef and endRef on its first run and sends later snapshots through the
 * channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3

/**
 * Si está cargando, dibujamos CircularProgress, sino, el LazyColumn.
 * Además, en el SideEffect, enviamos una copia de las restricciones por el channel
 * o asignamos startRef/endRef.
 */
class OnBoardingLanguageConstraintLayout6(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val startRef: MutableState<RawConstraintSet?>,
    val endRef: MutableState<RawConstraintSet?>,
    val loadingLocaleData: MutableState<Boolean>,
    val allCountries: MutableState<List<String>>,
    val selectedLanguage: MutableState<String>,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>,
    val context: Context,
    val lifecycle: LifecycleOwner,
    val requestSend: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only Unknown is replaced. If the source already holds Content or any other value, it is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            // Pasamos a "Content"
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()

        // column1 holds the progress box or the list, and column2 holds the ad view. Both come
        // from the scope only after reset() has run.
        val column1 = (scope.apply { createRefs() }).createRef()
        val column2 = (scope.apply { createRefs() }).createRef()

        // Si está cargando...
        if (loadingLocaleData.value) {
            var mod1 =
                Modifier
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp)
                    )
            // Constrained the same way as the list below: column1, with a block that receives
            // column2 and is kept while column2 stays the same reference.
            mod1 =
                with(scope) {
                    mod1.constrainAs(
                    column1,
                    remember(column2) {
                        `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$2$1$1`(column2)
                    }) }
            Box(
                modifier = mod1,
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = secondaryColor3,
                    trackColor = primaryColor
                )
            }
        } else {
            var mod2 =
                Modifier
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp)
                    )
            mod2 =
                with(scope) {
                    mod2.constrainAs(
                    column1,
                    remember(column2) {
                        `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$2$3$1`(column2)
                    }) }
            // content is remembered with no keys. Switching from loading to the list builds it
            // anew, while staying on the list keeps the same block and the two state objects it
            // holds.
            LazyColumn(
                modifier = mod2,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = remember {
                    `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$2$4$1`(
                        allCountries,
                        selectedLanguage
                    )
                }
            )
        }

        // AndroidView ad
        var adModifier =
            Modifier
                .fillMaxWidth()
        // The ad's block is a shared instance passed without remember. It takes no reference
        // argument, so unlike the column1 blocks it is not given the other reference.
        adModifier =
            with(scope) {
                adModifier.constrainAs(
                column2,
                `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$2$5`.INSTANCE
            ) }
        // Composed after the column1 content. factory is shared, and update is rebuilt each
        // composition with the ads view model, the load flag, the context, the lifecycle owner and
        // requestSend.
        AndroidView(
            factory = `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$2$6`.INSTANCE,
            modifier = adModifier,
            update = `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$2$7`(
                mainAdsVM,
                isScreenLoaded,
                context,
                lifecycle,
                requestSend
            )
        )

        // Finalmente, “SideEffect {}”
        SideEffect(
            remember(scope, channel) {
                // Keyed on scope and channel only. A new startRef or endRef state object on its
                // own does not rebuild the block, so the old states stay the ones it writes to.
                OnBoardingSideEffectBlock(scope, startRef, endRef, channel)
            }
        )
    }
}
