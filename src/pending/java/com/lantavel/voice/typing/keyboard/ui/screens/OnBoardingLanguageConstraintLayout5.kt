/*
 * Fills a ConstraintLayoutScope on every composition with an ad view and, in one shared slot,
 * either a loading box or the language list. It resets the scope and takes two references. The ad
 * is constrained to column2 with a block that receives column1. The progress box or the list is
 * constrained to column1 with a block that receives column2. loadingLocaleData decides which of
 * the two is drawn, so only one of them uses column1 in any given composition.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Contenido del ConstraintLayout: dibuja ya sea la lista de idiomas (LazyColumn)
 * o el indicador de carga, y un AndroidView para mostrar un ad.
 */
class OnBoardingLanguageConstraintLayout5(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>,
    val context: Context,
    val lifecycle: LifecycleOwner,
    val requestSend: MutableState<Boolean>,
    val loadingLocaleData: MutableState<Boolean>,
    val allCountries: MutableState<List<String>>,
    val selectedLanguage: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Notificamos que el contenido cambió
        contentTracker.value = Unit
        // Resetting before taking references makes each composition start reference creation over,
        // instead of adding to the ones from the previous pass.
        scope.reset()

        // Creamos referencias
        val column1 = (scope.apply { createRefs() }).createRef()
        val column2 = (scope.apply { createRefs() }).createRef()

        // AndroidView para Ad
        var modifier =
            Modifier
                .fillMaxWidth()
        modifier =
            with(scope) {
                // The block is remembered with column1 as its key, so the same block object is
                // reused across recompositions until column1 is a different reference.
                modifier.constrainAs(
                column2,
                remember(column1) {
                    `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$1$1$1`(column1)
                }) }
        // factory is one shared instance. update is rebuilt on each composition with the ads view
        // model, the load flag, the context, the lifecycle owner and requestSend. Compose runs
        // update after the view is created and again on later recompositions.
        AndroidView(
            factory = `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$1$2`.INSTANCE,
            modifier = modifier,
            update = `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$1$3`(
                mainAdsVM,
                isScreenLoaded,
                context,
                lifecycle,
                requestSend
            )
        )

        // Si está cargando...
        if (loadingLocaleData.value) {
            // CircularProgressIndicator
            var modifier1 =
                Modifier
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp)
                    )
            // The two branches are separate call sites. When loadingLocaleData goes from true to
            // false, this branch's remembered block is dropped and the list branch builds its
            // blocks fresh. The reverse happens on the way back.
            modifier1 =
                with(scope) {
                    modifier1.constrainAs(
                    column1,
                    remember(column2) {
                        `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$1$4$1`(column2)
                    }) }
            Box(
                modifier = modifier1,
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = secondaryColor3,
                    trackColor = primaryColor
                )
            }
        } else {
            // LazyColumn
            var modifier2 =
                Modifier
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp)
                    )
            modifier2 =
                with(scope) {
                    modifier2.constrainAs(
                    column1,
                    remember(column2) {
                        `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$1$6$1`(column2)
                    }) }
            // The content block is remembered with no keys, so it is built once while this branch
            // stays in composition. It holds the allCountries and selectedLanguage state objects
            // rather than their current values.
            LazyColumn(
                modifier = modifier2,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = remember {
                    `OnBoardingLanguageScreenKt$OnBoardingLanguageScreen$5$1$1$7$1`(
                        allCountries,
                        selectedLanguage
                    )
                }
            )
        }
    }
}
