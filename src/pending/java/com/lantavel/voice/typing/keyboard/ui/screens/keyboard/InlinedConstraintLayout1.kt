/*
 * Composes the content of an outer constraint layout: an ad view and a nested constraint layout
 * holding the keyboard options, each bound to a ref on the shared scope. The nested layout gets
 * its measurer, scope, constraint set and content tracker from the composer's slots, creating each
 * on first composition. It then builds a measure policy, a helper-reset callback and semantics
 * from them. After composing, a remembered side effect receives the scope, the start and end
 * states and the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

class InlinedConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val scale: State<Float>,
    private val enableButtonColor: State<Color>,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val selectedButtonColor: State<Color>,
) : @Composable () -> Unit {
    override
    @Composable
    fun invoke() {
        // Writing the tracker tells any measure pass that reads it that content was composed
        // again.
        contentTracker.value = Unit
        // Only the first composition switches an unknown source to Content; a source that is
        // already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first lets this composition's refs replace those of the previous one.
        scope.reset()
        // apply returns the scope itself, so both refs below come from that scope, content first
        // and then ad view.
        val refs = scope.apply { createRefs() }
        val contentRef = refs.createRef()
        val adViewRef = refs.createRef()

        // The ad view spans the full width and is placed by Constrain511 under its ref.
        val adViewModifier = with(scope) { Modifier.fillMaxWidth().constrainAs(adViewRef, Constrain511) }
        AndroidView(
            factory = AdViewFactory1,
            modifier = adViewModifier,
            update = AdViewUpdate1(mainAdsVM, isScreenLoaded, context)
        )

        // Rebuilt only when the ad view ref instance changes, so the content constraints stay the
        // same object across recompositions.
        val contentConstraints = androidx.compose.runtime.remember(adViewRef) {
            ContentConstrain1(adViewRef)
        }
        val contentModifier = with(scope) { Modifier.constrainAs(contentRef, contentConstraints) }

        // Nested constraint layout holding the keyboard options
        val composer = currentComposer
        val density = LocalDensity.current
        // Each rememberedValue read takes the next slot, so these reads and the remember below
        // must keep their order. On first composition the slot is empty and the helper creates the
        // value; reordering would cast the wrong object.
        val measurer = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberDensityHolder(density, composer) else it
        } as Measurer2
        val layoutScope = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberLayoutScope(composer) else it
        } as ConstraintLayoutScope
        val remeasureRequesterState = androidx.compose.runtime.remember {
            mutableStateOf(false)
        }
        val constraintSet = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberConstraintSet(layoutScope, composer) else it
        } as ConstraintSetForInlineDsl
        @Suppress("UNCHECKED_CAST")
        val nestedContentTracker = composer.rememberedValue().let {
            if (it == Composer.Empty) rememberMutableState(Unit, composer) else it
        } as MutableState<Unit>
        // Recreated only when the measurer changes. The policy reads nestedContentTracker and
        // remeasureRequesterState, so writes to either bring a new measure.
        val measurePolicy = androidx.compose.runtime.remember(measurer, 257) {
            InlinedConstraintMeasurePolicy5(
                nestedContentTracker, measurer, constraintSet, 257, remeasureRequesterState
            )
        }
        // Toggles remeasureRequesterState and sets constraintSet.knownDirty, so helper changes in the
        // content force a new measure pass.
        val onHelpersChanged = androidx.compose.runtime.remember {
            InlinedConstraintReset5(remeasureRequesterState, constraintSet)
        }
        val semantics = androidx.compose.runtime.remember(measurer) {
            InlinedConstraintSemantics5(measurer)
        }
        // MultiMeasureLayout lets a child be measured more than once per pass, which constraint
        // solving needs.
        MultiMeasureLayout(
            modifier = contentModifier.semantics(properties = semantics),
            content = InlinedConstraintContent5(
                nestedContentTracker,
                layoutScope,
                onHelpersChanged,
                isVoiceKeyboardEnabled,
                scale,
                enableButtonColor,
                context,
                isVoiceKeyboardSelected,
                selectedButtonColor
            ),
            measurePolicy = measurePolicy
        )

        // Kept per scope and channel; SideEffect runs it after every composition that is applied.
        val sideEffect = androidx.compose.runtime.remember(scope, channel) {
            InlinedSideEffect1(scope, start, end, channel)
        }
        SideEffect(sideEffect)
    }
}
