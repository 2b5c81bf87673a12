/*
 * Composes the same kind of constrained container as ConstraintLayoutContent5, but with the inner
 * multi-measure layout first and the full-width Android view second. After each applied
 * composition it also hands a snapshot of the outer scope's container to shared state. invoke
 * marks compositionSource as Content only while it is still Unknown, then resets the scope and
 * creates refs in a fixed order. start, end and channel are supplied by the caller. While either
 * start or end is null, the side effect seeds both of them; once both are set, later snapshots go
 * through the channel instead.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState

class ConstraintLayoutContent6(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val constraintLayoutScope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val isVoiceKeyboardEnabled: State<Boolean>,
    val scale: State<Float>,
    val enableButtonColor: State<Color>,
    val context: Context,
    val isVoiceKeyboardSelected: State<Boolean>,
    val selectedButtonColor: State<Color>,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val composer = currentComposer
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // reset() runs before any refs are taken from the scope; keep it ahead of the createRef() calls.
        constraintLayoutScope.reset()
        val refsScope = constraintLayoutScope.apply { createRefs() }
        // constraintRef1 is bound to the inner layout and constraintRef2 to the Android view
        // composed after it.
        val constraintRef1 = refsScope.createRef()
        val constraintRef2 = refsScope.createRef()
        // Keyed on constraintRef2, so the constraint lambda is recreated only when that ref object
        // changes.
        val function6 = remember(constraintRef2) {
            ContentLambda6_2_1_1(constraintRef2)
        }
        val modifier2 = with(constraintLayoutScope) { Modifier.constrainAs(constraintRef1, function6) }
        val density = LocalDensity.current
        // The helpers put a new instance into the slot while it is still empty
        val measurerSlot = composer.rememberedValue()
        // These four slot reads are positional and must keep this order in every composition, or a
        // cast would meet the value stored for another slot.
        val measurer = (if (measurerSlot === Composer.Empty) rememberDensityHolder(density, composer) else measurerSlot) as Measurer2
        val scopeSlot = composer.rememberedValue()
        val innerScope = (if (scopeSlot === Composer.Empty) rememberLayoutScope(composer) else scopeSlot) as ConstraintLayoutScope
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSetSlot = composer.rememberedValue()
        val constraintSet = (if (constraintSetSlot === Composer.Empty) rememberConstraintSet(innerScope, composer) else constraintSetSlot) as ConstraintSetForInlineDsl
        val trackerSlot = composer.rememberedValue()
        val innerContentTracker = (if (trackerSlot === Composer.Empty) rememberMutableState(Unit, composer) else trackerSlot) as MutableState<Unit>
        // Keyed on the measurer and the constant 257; the policy is rebuilt only when a new
        // measurer is remembered.
        val function3 = remember(measurer, 257) {
            ConstraintLayout2Policy6(
                innerContentTracker,
                measurer,
                constraintSet,
                257,
                remeasureRequesterState
            )
        }
        // Remembered without keys, so it keeps the first remeasureRequesterState and constraintSet
        // for as long as this call stays in the composition.
        val function8 = remember { ContentLambda6_3(remeasureRequesterState, constraintSet) }
        // Rebuilt whenever the measurer changes, since it captures it.
        val semanticsProperties = remember(measurer) { ContentLambda6_4(measurer) }
        // semantics(false, ...) leaves mergeDescendants off. The children from ContentLambda6_5
        // work on the inner scope and tracker, while modifier2 positions the whole layout by
        // constraintRef1.
        MultiMeasureLayout(
            modifier = modifier2.semantics(false, semanticsProperties),
            content = {
                ContentLambda6_5(
                    innerContentTracker,
                    innerScope,
                    function8,
                    isVoiceKeyboardEnabled,
                    scale,
                    enableButtonColor,
                    context,
                    isVoiceKeyboardSelected,
                    selectedButtonColor
                )()
            },
            measurePolicy = function3
        )
        // Built after the inner layout, so the view follows it in composition order; its
        // constraints come from ContentLambda6_2_3 through constraintRef2.
        val adModifier = with(constraintLayoutScope) { Modifier.fillMaxWidth().constrainAs(constraintRef2, ContentLambda6_2_3) }
        val function7 = ContentLambda6_2_5(
            mainAdsVM,
            isScreenLoaded,
            context
        )
        // By AndroidView's factory, modifier, update parameter order, ContentLambda6_2_4 is the
        // factory and function7 is the update lambda holding the view model, loaded flag and
        // context.
        AndroidView(ContentLambda6_2_4, adModifier, function7)
        // Runs after every composition that is applied. If either start or end is null, both are
        // reset to the same new value and nothing goes to the channel. Otherwise each later
        // composition hands a new value to channel.trySend.
        SideEffect {
            // A new RawConstraintSet is built around a clone of the outer scope's container
            // object, taken when the side effect runs after the composition is applied.
            val next = RawConstraintSet(constraintLayoutScope.containerObject.clone())
            if (start.value == null || end.value == null) {
                start.value = next
                // end is given start.value right after that write, so both refer to the same
                // instance.
                end.value = start.value
            } else {
                // trySend returns at once without suspending, and its result is not checked here.
                channel.trySend(next)
            }
        }
    }
}
