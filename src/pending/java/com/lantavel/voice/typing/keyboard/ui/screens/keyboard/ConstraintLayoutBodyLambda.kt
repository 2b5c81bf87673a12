/*
 * Composes a constraint layout body by resetting the outer scope, taking two references from it,
 * and pinning a nested MultiMeasureLayout to the first and an ad AndroidView to the second. The
 * nested layout's measurer, scope, constraint set and tracker are read from the composer's
 * remembered slots in a fixed order. They are then wired into its measure policy, a
 * helpers-changed callback and a semantics lambda. After each composition a side effect snapshots
 * the outer scope into a RawConstraintSet, seeding start and end the first time and sending later
 * snapshots to channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberLayoutScope
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.rememberScopeHolder
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Keeps every state and object the body needs as fields, so invoke can be handed around as a
 * composable lambda; start and end are filled by the side effect at the end of invoke.
 */
class ConstraintLayoutBodyLambda(
	private val contentTracker: androidx.compose.runtime.MutableState<Unit>,
	private val compositionSource: Ref<CompositionSource>,
	private val scope: ConstraintLayoutScope,
	private val channel: Channel<RawConstraintSet>,
	private val start: androidx.compose.runtime.MutableState<RawConstraintSet?>,
	private val end: androidx.compose.runtime.MutableState<RawConstraintSet?>,
	private val isVoiceKeyboardEnabled: androidx.compose.runtime.State<Boolean>,
	private val scale: androidx.compose.runtime.State<Float>,
	private val enableButtonColor: androidx.compose.runtime.State<Long>,
	private val context: android.content.Context,
	private val isVoiceKeyboardSelected: androidx.compose.runtime.State<Boolean>,
	private val selectedButtonColor: androidx.compose.runtime.State<Long>,
	private val mainAdsVM: MainAdsViewViewModel,
	private val isScreenLoaded: androidx.compose.runtime.MutableState<Boolean>,
	private val lifecycle: LifecycleOwner,
	private val requestSend: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable () -> Unit {
	@Suppress("LocalVariableName", "UNCHECKED_CAST")
	@androidx.compose.runtime.Composable
	override fun invoke() {
		// Writing contentTracker on each run tells anything reading this state that the content
		// was composed again.
		contentTracker.value = Unit
		// Content is set only while the source is still Unknown, so a value already stored is
		// kept.
		if (compositionSource.value == CompositionSource.Unknown) {
			compositionSource.value = CompositionSource.Content
		}
		// Resetting first makes each run hand out its references from the beginning again instead
		// of continuing after the previous run's.
		scope.reset()
		// apply returns its receiver, so refs is scope itself and the createRefs result is
		// dropped.
		val refs = scope.apply { createRefs() }
		val attachedIds = refs.createRef()
		// The first createRef() result anchors the body layout and the second anchors the ad view emitted
		// below it.
		val adId = refs.createRef()
		val fixOffset = androidx.compose.runtime.remember(adId) {
			ConstraintLayoutBodyDragLambda(adId)
		}
		val _bodyBounds = with(scope) {
			Modifier.constrainAs(
			attachedIds,
			fixOffset) }
		val density = androidx.compose.ui.platform.LocalDensity.current
		// The shared helpers create and store a value only while its slot is still empty
		val composer = currentComposer
		// Each rememberedValue call reads the next remembered slot in composition order; these
		// four reads and the remember between them must keep this order, or a cast below meets a
		// value of another type and throws ClassCastException.
		val rememberedMeasurer = composer.rememberedValue()
		// density is used only while the slot is empty, so a later density change keeps the first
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
		// This remember takes its own slot between the scope and constraint-set reads, and its
		// state is shared by the measure policy and the callback.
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
			ConstraintLayoutBodyMeasurePolicy(
				contentTracker = contentTracker2,
				measurer = measurer,
				constraintSet = constraintSet,
				optimizationLevel = optimizationLevel,
				firstLayoutPass = firstLayoutPass,
			)
		}
		// With no keys, the callback keeps the state and constraint set it was first built with.
		val onChange = androidx.compose.runtime.remember {
			ConstraintLayoutBodyOnHelpersChanged(
				firstLayoutPass = firstLayoutPass,
				constraintSet = constraintSet,
			)
		}
		val semanticsProperties = androidx.compose.runtime.remember(measurer) {
			ConstraintLayoutBodySemanticsLambda(measurer)
		}
		val content = ConstraintLayoutBodyLambdaFive(
			contentTracker = contentTracker2,
			scope = innerScope,
			onRemeasureRequested = onChange,
			isVoiceKeyboardEnabled = isVoiceKeyboardEnabled,
			currentStartIconScale = scale,
			enableButtonColor = enableButtonColor,
			context = context,
			isVoiceKeyboardSelected = isVoiceKeyboardSelected,
			selectedButtonColor = selectedButtonColor,
		)
		// The nested layout sits on the first reference through _bodyBounds, and mergeDescendants
		// = false keeps its children's semantics separate.
		MultiMeasureLayout(
			modifier = _bodyBounds.semantics(
				mergeDescendants = false,
				properties = semanticsProperties,
			),
			content = content,
			measurePolicy = measurePolicy,
		)

			val adBounds = with(scope) {
				Modifier.fillMaxWidth().padding(horizontal = 16.dp).constrainAs(
				adId,
				ConstraintLayoutBodyBoundsObject) }
			AndroidView(
				factory = ConstraintLayoutBodyFactory,
				modifier = adBounds,
				update = ConstraintLayoutBodyUpdate(
					mainAdsVM = mainAdsVM,
					isScreenLoaded = isScreenLoaded,
					context = context,
					lifecycle = lifecycle,
					requestSend = requestSend,
				)
			)
			// Runs after every successful composition; remember reuses one lambda per scope and
			// channel pair, and trySend never suspends, so on a full or closed channel the set is
			// dropped and the failed result ignored.
			SideEffect(
				effect = androidx.compose.runtime.remember(scope, channel) {
					{
						// A fresh RawConstraintSet is built from scope on every run, even when nothing in scope
						// has changed.
						val localId = RawConstraintSet(scope.containerObject.clone())
						// Nothing here clears start or end, so once both are set every later run
						// goes to channel.trySend.
						if (start.value != null && end.value != null) {
							// Both sets are known: queue the new one
							channel.trySend(localId)
						} else {
							// First pass: seed start and end with the same set
							start.value = localId
							// end takes start's value, so both refer to the same RawConstraintSet instance
							// until one is replaced.
							end.value = start.value
						}
					}
				}
			)
	}
}
