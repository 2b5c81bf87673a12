/*
 * Pins an ad AndroidView and a nested MultiMeasureLayout into a constraint layout scope, each tied
 * to one of two references taken fresh from scope on every run. The ad view is emitted first, then
 * the nested layout's measurer, scope, constraint set and tracker are read from the composer's
 * remembered slots in a fixed order. Those values feed its measure policy, helpers-changed
 * callback and semantics lambda, with one firstLayoutPass state shared by the policy and the
 * callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.rememberScopeHolder
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Carries every state and object the content needs as fields so invoke can be passed as a
 * composable lambda.
 */
class ConstraintLayoutContentLambda(
	private val contentTracker: androidx.compose.runtime.MutableState<Unit>,
	private val scope: ConstraintLayoutScope,
	private val onHelpersChanged: () -> Unit,
	private val mainAdsVM: MainAdsViewViewModel,
	private val isScreenLoaded: androidx.compose.runtime.MutableState<Boolean>,
	private val context: android.content.Context,
	private val lifecycle: LifecycleOwner,
	private val requestSend: androidx.compose.runtime.MutableState<Boolean>,
	private val isVoiceKeyboardEnabled: androidx.compose.runtime.State<Boolean>,
	private val scale: androidx.compose.runtime.State<Float>,
	private val enableButtonColor: androidx.compose.runtime.State<Long>,
	private val isVoiceKeyboardSelected: androidx.compose.runtime.State<Boolean>,
	private val selectedButtonColor: androidx.compose.runtime.State<Long>,
) : @Composable () -> Unit {
	@Suppress("LocalVariableName", "UNCHECKED_CAST")
	@androidx.compose.runtime.Composable
	override fun invoke() {
		// Writing contentTracker on each run tells anything reading this state that the content
		// was composed again.
		contentTracker.value = Unit
		// Resetting first makes each run hand out its references from the beginning again rather
		// than after the last run's.
		scope.reset()
		// The cast expects scope.apply { createRefs() } to hold an ConstraintLayoutScope; any other value throws ClassCastException
		// here.
		val refs = scope.apply { createRefs() }
		// The two createRef() calls give two separate references in call order. The first anchors the body
		// layout and the second anchors the ad view.
		val attachedIds = refs.createRef()
		val adId = refs.createRef()

		// The ad view spans the full width less 16 dp on each side.
		val adBounds = with(scope) {
			Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp).constrainAs(
			adId,
			ConstraintLayoutBoundsObject) }
		// The view is made by ConstraintLayoutFactory, while ConstraintLayoutUpdate receives the
		// ad view model and the load and send states.
		AndroidView(
			factory = ConstraintLayoutFactory,
			modifier = adBounds,
			update = ConstraintLayoutUpdate(
				mainAdsVM = mainAdsVM,
				isScreenLoaded = isScreenLoaded,
				context = context,
				lifecycle = lifecycle,
				requestSend = requestSend,
			)
		)
		// Keyed on adId, so the body's constrain block is rebuilt whenever that reference changes.
		val fixOffset = androidx.compose.runtime.remember(adId) {
			ConstraintLayoutDragLambda(adId)
		}
		val _bodyBounds = with(scope) {
			Modifier.constrainAs(
			attachedIds,
			fixOffset) }
		val density = androidx.compose.ui.platform.LocalDensity.current
		// The shared helpers create and store a value only while its slot is still empty
		val composer = currentComposer
		// Each rememberedValue call reads the next remembered slot in composition order; these
		// reads and the remember between them must keep this order, or a cast meets a value of
		// another type and throws ClassCastException.
		val rememberedMeasurer = composer.rememberedValue()
		// density counts only while the slot is empty, so a later density change keeps the first
		// measurer.
		val measurer = (if (rememberedMeasurer == Composer.Empty) {
			rememberDensityHolder(density, composer)
		} else {
			rememberedMeasurer
		}) as Measurer2
		val rememberedScope = composer.rememberedValue()
		val innerScope = (if (rememberedScope == Composer.Empty) {
			rememberLayoutScope(composer)
		} else {
			rememberedScope
		}) as ConstraintLayoutScope
		// This remember also takes a slot, between the scope and constraint-set reads.
		val firstLayoutPass =
			androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(value = false) }
		val rememberedConstraintSet = composer.rememberedValue()
		val constraintSet = (if (rememberedConstraintSet == Composer.Empty) {
			rememberScopeHolder(innerScope, composer)
		} else {
			rememberedConstraintSet
		}) as ConstraintSetForInlineDsl
		val rememberedTracker = composer.rememberedValue()
		val contentTracker2 = (if (rememberedTracker == Composer.Empty) {
			rememberMutableState(Unit, composer)
		} else {
			rememberedTracker
		}) as androidx.compose.runtime.MutableState<Unit>
		// As a constant key it never changes, so the policy is rebuilt only when measurer differs.
		val optimizationLevel = 257
		val measurePolicy = androidx.compose.runtime.remember(measurer, optimizationLevel) {
			ConstraintLayoutMeasurePolicy(
				contentTracker = contentTracker2,
				measurer = measurer,
				constraintSet = constraintSet,
				optimizationLevel = optimizationLevel,
				remeasureRequesterState = firstLayoutPass,
			)
		}
		// With no keys, the callback keeps the state and constraint set it was first built with.
		val onChange = androidx.compose.runtime.remember {
			ConstraintLayoutOnHelpersChanged(
				firstLayoutPass = firstLayoutPass,
				constraintSet = constraintSet,
			)
		}
		val semanticsProperties = androidx.compose.runtime.remember(measurer) {
			ConstraintLayoutContentSemanticsLambda(measurer)
		}
		// Measured by measurePolicy and pinned to the first reference, with its children's
		// semantics kept unmerged.
		MultiMeasureLayout(
			modifier = _bodyBounds.semantics(
				mergeDescendants = false,
				properties = semanticsProperties,
			),
			content = ConstraintLayoutLambdaFive(
				contentTracker = contentTracker2,
				scope = innerScope,
				onRemeasureRequested = onChange,
				isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
				currentStartIconScale = scale,
				enableButtonColor = enableButtonColor,
				context = context,
				isVoiceKeyboardSelected = isVoiceKeyboardSelected,
				selectedButtonColor = selectedButtonColor,
			),
			measurePolicy = measurePolicy,
		)
	}
}
