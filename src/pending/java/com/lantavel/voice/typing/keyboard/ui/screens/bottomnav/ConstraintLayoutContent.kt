/*
 * Composes one page inside a constraint layout: a banner ad view and a scrollable column are
 * constrained against each other. The column holds a theme card and then an inner constraint
 * layout, whose measurer, scope, constraint holder and tracker live in the composer's remembered
 * slots. After every composition, a side effect snapshots the outer scope's container. It fills
 * the start and end states the first time and sends each later snapshot to the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.consumeLocalDensity
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.utlis.delayClick

@Composable
fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    currentPageOffset: Float,
    mainAdsVM: MainAdsViewViewModel,
    isScreenLoaded: MutableState<Boolean>,
    context: Context,
    navController: NavHostController,
    isVoiceKeyboardEnabled: State<Boolean>,
    isVoiceKeyboardSelected: State<Boolean>
) {
    // This tracker state belongs to the caller and is written on every composition of this
    // content.
    contentTracker.value = Unit
    // Only an Unknown source becomes Content; any other value is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // The scope is reset before the refs below are created, so each composition creates them from
    // a reset scope in the same order.
    scope.reset()
            // apply returns the scope itself, so refs is the same ConstraintLayoutScope that the
            // two createRef calls use.
            val refs = scope.apply { createRefs() }
            val columnRef = refs.createRef()
            val bannerAdRef = refs.createRef()
            val modifier = Modifier
                .fillMaxWidth()
            // The banner's constraints are built from columnRef and the column's from bannerAdRef,
            // so each child is placed relative to the other. Each constraints object is remembered
            // until its ref changes.
            val bannerAdConstraints = remember(columnRef) { BannerAdConstraints(columnRef) }
            val modifier4 = with(scope) { modifier.constrainAs(bannerAdRef, bannerAdConstraints) }

            // BannerAdViewUpdater gets this composition's page offset, view model, loaded flag and
            // context.
            AndroidView(
                factory = BannerAdViewFactory,
                modifier = modifier4,
                update = BannerAdViewUpdater(currentPageOffset, mainAdsVM, isScreenLoaded, context)
            )

            val columnModifier = Modifier
                .verticalScroll(rememberScrollState())
            val columnConstraints = remember(bannerAdRef) { ColumnConstraints(bannerAdRef) }
            val modifier5 = with(scope) { columnModifier.constrainAs(columnRef, columnConstraints) }

            Column(
                modifier = modifier5,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card is 90dp tall and clipped with 16f, matching the 16.dp corner shape
                // below.
                val categoryCard1Modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .clipRounded(16f)
                // Clicks go through delayClick under the "theme" key to a ThemeCardClickAction.
                // That action holds the context, view model, nav controller and both keyboard
                // states.
                val modifier6 =
                    categoryCard1Modifier.delayClick("theme", ThemeCardClickAction(context, mainAdsVM, navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected))
                Card(
                    modifier = modifier6,
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    content = ThemeCardContent()
                )

                // Adds 16f of vertical space between the theme card and the inner layout.
                addHeightSpacer(16f, Modifier)

                // Inner constraint layout: measurer, scope and state survive recompositions
                val composer = currentComposer
                val innerModifier = Modifier.fillMaxWidth().wrapContentHeight()
                val density = consumeLocalDensity(-1003410150, composer, 212064437) as Density
                // Each rememberedValue call reads the next remembered slot, so these four reads
                // must stay in this order. When a slot is still Composer.Empty, the matching
                // remember helper creates the value; otherwise the stored value is reused and
                // cast, and a slot holding another type makes the cast throw.
                val measurerValue = composer.rememberedValue()
                val measurer = (if (measurerValue == Composer.Empty) rememberDensityHolder(density, composer) else measurerValue) as Measurer2
                val scopeValue = composer.rememberedValue()
                val innerScope = (if (scopeValue == Composer.Empty) rememberLayoutScope(composer) else scopeValue) as ConstraintLayoutScope
                // The same flag object goes to both the measure policy and
                // InnerLayoutHelpersChanged.
                val remeasureRequested = remember { mutableStateOf(false) }
                val holderValue = composer.rememberedValue()
                val constraintHolder = (if (holderValue == Composer.Empty) rememberConstraintSet(innerScope, composer) else holderValue) as ConstraintSetForInlineDsl
                val trackerValue = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val innerContentTracker = (if (trackerValue == Composer.Empty) rememberMutableState(Unit, composer) else trackerValue) as MutableState<Unit>
                // The policy is rebuilt only when measurer changes; it captures the tracker,
                // holder and flag read above.
                val measurePolicy = remember(measurer, 257) {
                    InnerLayoutMeasurePolicy(innerContentTracker, measurer, constraintHolder, 257, remeasureRequested)
                }
                // This is remembered with no keys, so the first flag and constraint holder stay
                // captured.
                val onHelpersChanged = remember { InnerLayoutHelpersChanged(remeasureRequested, constraintHolder) }
                val semanticsBlock = remember(measurer) { InnerLayoutSemantics(measurer) }

                // MultiMeasureLayout lets the measure policy measure children more than once in a
                // pass; its deprecation warning is suppressed.
                @Suppress("DEPRECATION")
                MultiMeasureLayout(
                    modifier = innerModifier.semantics(properties = semanticsBlock),
                    content = InnerLayoutContent(innerContentTracker, innerScope, onHelpersChanged, context, mainAdsVM, navController, isVoiceKeyboardEnabled, isVoiceKeyboardSelected),
                    measurePolicy = measurePolicy
                )
                composer.endReplaceGroup()
            }

            // Runs after each successful composition. For example, on the first pass start and end
            // are null, so both get snapshot A. On the next pass both are set, so snapshot B goes
            // to the channel and start and end stay A. trySend does not suspend, and its result is
            // ignored.
            SideEffect {
                val currentReference = RawConstraintSet(scope.containerObject.clone())
                if (start.value != null && end.value != null) {
                    channel.trySend(currentReference)
                } else {
                    start.value = currentReference
                    end.value = start.value
                }
            }
}
