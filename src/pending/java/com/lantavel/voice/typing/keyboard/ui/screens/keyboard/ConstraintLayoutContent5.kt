/*
 * Composes one constrained container with two children: a full-width Android view and an inner
 * multi-measure layout. The inner layout is built from a remembered measurer, scope, constraint
 * set and tracker state. invoke writes contentTracker first, then resets the outer scope, takes
 * two refs from it and ties them to the children through constrainAs. The inner layout's measure
 * policy, its content lambda and its semantics share remeasureRequesterState and the remembered
 * constraint set. Because of that, content and measurement read the same objects across
 * recompositions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutContent5(
    val contentTracker: MutableState<Unit>,
    val constraintLayoutScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val mainAdsVM: MainAdsViewViewModel,
    val isScreenLoaded: MutableState<Boolean>,
    val context: Context,
    val isVoiceKeyboardEnabled: State<Boolean>,
    val scale: State<Float>,
    val enableButtonColor: State<Color>,
    val isVoiceKeyboardSelected: State<Boolean>,
    val selectedButtonColor: State<Color>
) {
    @Composable
    operator fun invoke() {
        val composer = currentComposer
        // Written at the start of every composition of this content, ahead of the scope reset and
        // the ref creation.
        contentTracker.value = Unit
        // reset() runs before any refs are taken from the scope; keep it ahead of the createRef() calls.
        constraintLayoutScope.reset()
        // The cast throws ClassCastException if x is not an ConstraintLayoutScope.
        val refsScope = constraintLayoutScope.apply { createRefs() }
        // constraintRef1 is later bound to the inner layout and constraintRef2 to the Android
        // view.
        val constraintRef1 = refsScope.createRef()
        val constraintRef2 = refsScope.createRef()
        val modifier2 = with(constraintLayoutScope) {
            Modifier.fillMaxWidth().constrainAs(
            constraintRef2,
            ContentLambda5_1_1
        ) }
        val function6 = ContentLambda5_1_3(
            mainAdsVM,
            isScreenLoaded,
            context
        )
        // Following AndroidView's factory, modifier, update parameter order, ContentLambda5_1_2 is
        // the factory and function6 is the update lambda; function6 captures the view model, the
        // loaded flag and the context.
        AndroidView(ContentLambda5_1_2, modifier2, function6)
        // Keyed on constraintRef2, so a new lambda is made only when that ref object changes
        // between compositions.
        val function7 = remember(constraintRef2) { ContentLambda5_1_4(constraintRef2) }
        val modifier3 = with(constraintLayoutScope) { Modifier.constrainAs(constraintRef1, function7) }
        val density = LocalDensity.current
        // The helpers put a new instance into the slot while it is still empty
        val measurerSlot = composer.rememberedValue()
        // Slot reads are positional: the measurer, scope, constraint-set and tracker reads must
        // keep this order in every composition, or a cast would meet the value stored for another
        // slot.
        val measurer = (if (measurerSlot === Composer.Empty) rememberDensityHolder(density, composer) else measurerSlot) as Measurer2
        val scopeSlot = composer.rememberedValue()
        val innerScope = (if (scopeSlot === Composer.Empty) rememberLayoutScope(composer) else scopeSlot) as ConstraintLayoutScope
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSetSlot = composer.rememberedValue()
        val constraintSet = (if (constraintSetSlot === Composer.Empty) rememberConstraintSet(innerScope, composer) else constraintSetSlot) as ConstraintSetForInlineDsl
        val trackerSlot = composer.rememberedValue()
        val innerContentTracker = (if (trackerSlot === Composer.Empty) rememberMutableState(Unit, composer) else trackerSlot) as MutableState<Unit>
        // Keyed on the measurer and the constant 257, so the policy is rebuilt only when a new
        // measurer is remembered; its other arguments come from slots that keep their first value.
        val function5 = remember(measurer, 257) {
            ConstraintLayout2Policy5(
                innerContentTracker,
                measurer,
                constraintSet,
                257,
                remeasureRequesterState
            )
        }
        // Remembered without keys, so it keeps the first remeasureRequesterState and constraintSet
        // for as long as this call stays in the composition.
        val function8 = remember { ContentLambda5_3(remeasureRequesterState, constraintSet) }
        // Rebuilt whenever the measurer changes, since it captures it.
        val semanticsProperties = remember(measurer) { ContentLambda5_4(measurer) }
        // semantics(false, ...) leaves mergeDescendants off. The children come from
        // ContentLambda5_5, which gets the inner scope and tracker rather than the outer ones,
        // while modifier3 places the whole layout by the rules on constraintRef1.
        MultiMeasureLayout(
            modifier = modifier3.semantics(false, semanticsProperties),
            content = {
                ContentLambda5_5(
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
            measurePolicy = function5
        )
    }
}
