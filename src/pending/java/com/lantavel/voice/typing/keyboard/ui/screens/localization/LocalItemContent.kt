/*
 * Composes one language row in a ConstraintLayout: the language's icon at the start, its name
 * after it, and a selected or unselected marker at the end. Each run rebuilds the scope's
 * references and attaches constraints through constrainAs. After the composition is applied, a
 * snapshot of the scope's constraints goes either to the shared start and end states or to the
 * channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.data.LanguageOption
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import kotlin.jvm.internal.Lambda

class LocalItemContent(
	private val contentTracker: MutableState<Unit>,
	private val compositionSource: Ref<CompositionSource>,
	private val scope: ConstraintLayoutScope,
	private val channel: Channel<RawConstraintSet>,
	private val start: MutableState<RawConstraintSet?>,
	private val end: MutableState<RawConstraintSet?>,
	private val language: LanguageOption,
	private val selectedItem: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

	@Composable
	override fun invoke(composer: Composer, i: Int) {
		contentTracker.value = Unit
		// Only Unknown is replaced, so a source that other code has already set is kept.
		if (compositionSource.value === CompositionSource.Unknown) {
			compositionSource.value = CompositionSource.Content
		}
		// reset has to come before the refs are created, so that each recomposition builds them
		// from the scope's starting state.
		scope.reset()
		// apply returns the scope itself, so refs is the same ConstraintLayoutScope and the
		// createRefs result is discarded.
		val refs = scope.apply { createRefs() }
		// The three refs are taken in this order after scope.reset(), one for each child below.
		val leadingIcon = refs.createRef()
		val nameTextRef = refs.createRef()
		val selectionIconRef = refs.createRef()

		// 34 dp icon pinned to the parent's start; linking both top and bottom to the parent
		// centers it vertically.
		Icon(
			painter = painterResource(language.icon),
			contentDescription = null,
			modifier = with(scope) { Modifier.size(34.dp).constrainAs(leadingIcon) {
				val parent = parent
				start.linkTo(parent.start)
				top.linkTo(parent.top)
				bottom.linkTo(parent.bottom)
			} },
			tint = Color.Unspecified
		)
		Text(
			text = language.name,
			modifier = with(scope) {
				Modifier
					.padding(start = 16.dp)
					.wrapContentWidth().constrainAs(
				nameTextRef
			) {
				// The name follows the leading icon's end, and the 16 dp start padding forms the
				// gap between them.
				start.linkTo(leadingIcon.end)
				val parent = parent
				top.linkTo(parent.top)
				bottom.linkTo(parent.bottom)
			} },
			color = homeScreenTitleColor,
			fontSize = 14.sp,
			fontFamily = robotoMedium
		)
		// selectedItem chooses the drawable, and the 24 dp marker sits at the parent's end.
		Icon(
			painter = painterResource(id = if (selectedItem) R.drawable.ic_selected_language else R.drawable.ic_unselected_language),
			contentDescription = null,
			modifier = with(scope) { Modifier.size(24.dp).constrainAs(selectionIconRef) {
				val parent = parent
				end.linkTo(parent.end)
				top.linkTo(parent.top)
				bottom.linkTo(parent.bottom)
			} },
			tint = Color.Unspecified
		)
		// Runs only after the composition is applied. The first run seeds start and end with the
		// same RawConstraintSet; once both are set, later values go to channel instead.
		SideEffect {
			val ref = RawConstraintSet(scope.containerObject.clone())
			// Both states must be set; if only start were non-null, the else branch would
			// overwrite both with this snapshot.
			if (start.value != null && end.value != null) {
				channel.trySend(ref)
			} else {
				start.value = ref
				// End copies start, so both hold the same RawConstraintSet instance.
				end.value = start.value
			}
		}
	}
}
