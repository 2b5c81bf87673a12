/*
 * Composes a constraint layout's content: an AndroidView, plus either a progress spinner or the
 * language list, chosen by loadingLocaleData. It then snapshots the resulting constraint set. Each
 * composition resets the scope before creating refs. A SideEffect stores the first snapshot in
 * start and end, and sends later ones on channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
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
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.LifecycleOwner
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.RawConstraintSet

@Composable
private fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit?>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: MutableState<Boolean>,
    context: Context,
    lifecycle: LifecycleOwner,
    requestSend: MutableState<Boolean>,
    loadingLocaleData: MutableState<Boolean>,
    allCountries: MutableState<List<String>>,
    selectedLanguage: MutableState<String>,
) {
    // This marks that content has been composed; after the first composition the value stays Unit.
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source set earlier is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // The scope is reset before createRefs on every composition, so refs are created afresh
    // instead of being added to the previous pass.
    scope.reset()
    val (startRef, endRef) = scope.createRefs()
    // The AndroidView takes endRef and is constrained against startRef, while the spinner or list
    // takes startRef and is constrained against endRef.
    AndroidView(
        factory = ConstraintContentViewFactory,
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .constrainAs(endRef, startConstraint(startRef))
        },
        update = ConstraintContentViewUpdate(mainAdsVM, isScreenLoaded, context, lifecycle, requestSend)
    )

    // The spinner and the list share one background and one set of constraints, so toggling
    // loadingLocaleData swaps the content in place.
    if (loadingLocaleData.value){
        Box(
            modifier = with(scope) {
                Modifier
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .constrainAs(startRef, endConstraint(endRef))
            },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
                color = secondaryColor3,
                trackColor = primaryColor
            )
        }
    }else{
        LazyColumn(
            modifier = with(scope) {
                Modifier
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .constrainAs(startRef, endConstraint(endRef))
            },
            horizontalAlignment = Alignment.CenterHorizontally,
            content = AllCountriesLanguageList(
                allCountries = allCountries,
                selectedLanguage = selectedLanguage
            )
        )
    }

    // The first snapshot fills start and end, later ones are sent through the channel
    SideEffect {
        // The set is built from a clone, not the live container object that the next reset works
        // on.
        val contentId = RawConstraintSet(scope.containerObject.clone())
        // A snapshot is sent only when both start and end are non-null; otherwise it replaces
        // both. Example: on the first composition start is null, so both become snapshot A, and
        // the next composition sends snapshot B. trySend does not suspend and its result is
        // ignored, so a snapshot the channel rejects is dropped.
        if (start.value != null && end.value != null) channel.trySend(contentId) else {
            start.value = contentId
            end.value = start.value
        }

    }
}
