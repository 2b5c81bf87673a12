/*
 * Composes an outer constraint layout's content with the nested keyboard-options layout first and
 * a full-width ad view second, both bound to refs on the shared scope. It uses the same
 * slot-reading order as InlinedConstraintLayout1 to fetch or create the nested measurer, scope,
 * constraint set and tracker. From these it builds its measure policy, helper-reset callback and
 * semantics. Unlike InlinedConstraintLayout1, it does not touch a composition source and posts no
 * side effect.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class InlinedConstraintLayout10(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isVoiceKeyboardEnabled: State<Boolean>,
    private val scale: State<Float>,
    private val enableButtonColor: State<Color>,
    private val context: Context,
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val selectedButtonColor: State<Color>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
) : @Composable () -> Unit {
    override
    @Composable
    fun invoke() {
        // Marks the content as recomposed for any measure pass that reads the tracker.
        contentTracker.value = Unit
        // Reset before creating refs, so this composition's refs start from a clean scope.
        scope.reset()
        // apply returns the scope, so refs.createRef creates both refs on it, content first and
        // then ad view.
        val refs = scope.apply { createRefs() }
        val contentRef = refs.createRef()
        val adViewRef = refs.createRef()

        // Remembered per ad view ref instance, which ContentConstrain10 is built from.
        val contentConstraints = androidx.compose.runtime.remember(adViewRef) {
            ContentConstrain10(adViewRef)
        }
        val contentModifier = with(scope) { Modifier.constrainAs(contentRef, contentConstraints) }

        // Nested constraint layout holding the keyboard options
        val composer = currentComposer
        val density = LocalDensity.current
        // These slot reads must stay in this exact order. An empty slot makes the helper create
        // and remember the value, and reordering any of these reads or the remember below would
        // hand back a value of the wrong type.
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
        // Keyed on the measurer and the value 257, which is also given to the policy.
        val measurePolicy = androidx.compose.runtime.remember(measurer, 257) {
            InlinedConstraintMeasurePolicy11(
                nestedContentTracker, measurer, constraintSet, 257, remeasureRequesterState
            )
        }
        // Handed to the nested content as its helper-change callback.
        val nestedOnHelpersChanged = androidx.compose.runtime.remember {
            InlinedConstraintReset11(remeasureRequesterState, constraintSet)
        }
        val semantics = androidx.compose.runtime.remember(measurer) {
            InlinedConstraintSemantics11(measurer)
        }
        // Composed before the ad view, so the nested layout is emitted as the first child.
        MultiMeasureLayout(
            modifier = contentModifier.semantics(properties = semantics),
            content = InlinedConstraintContent11(
                nestedContentTracker,
                layoutScope,
                nestedOnHelpersChanged,
                isVoiceKeyboardEnabled,
                scale,
                enableButtonColor,
                context,
                isVoiceKeyboardSelected,
                selectedButtonColor
            ),
            measurePolicy = measurePolicy
        )

        // The ad view is added after the nested layout and stretched to full width under
        // Constrain523.
        val adViewModifier = with(scope) { Modifier.fillMaxWidth().constrainAs(adViewRef, Constrain523) }
        AndroidView(
            factory = AdViewFactory10,
            modifier = adViewModifier,
            update = AdViewUpdate10(mainAdsVM, isScreenLoaded, context)
        )
    }
}
