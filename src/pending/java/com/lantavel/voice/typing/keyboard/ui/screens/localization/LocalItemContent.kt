package com.lantavel.voice.typing.keyboard.ui.screens.localization

import D6.m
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
import x0.a_2
import x0.l_2
import x0.t_2

class LocalItemContent(
	private val contentTracker: MutableState<Unit>,
	private val compositionSource: Ref<a_2>,
	private val scope: l_2,
	private val channel: m<t_2>,
	private val start: MutableState<t_2?>,
	private val end: MutableState<t_2?>,
	private val language: LanguageOption,
	private val selectedItem: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

	@Composable
	override fun invoke(composer: Composer, i: Int) {
		contentTracker.value = Unit
		// Only a value still at Unknown is changed; a source set earlier is kept.
		if (compositionSource.value === a_2.Unknown) {
			compositionSource.value = a_2.Content
		}
		scope.d()
		val refs = scope.c().x as l_2
		// The three refs are taken in this order after scope.d(), one for each child below.
		val leadingIcon = refs.b()
		val nameTextRef = refs.b()
		val selectionIconRef = refs.b()

		Icon(
			painter = painterResource(language.icon),
			contentDescription = null,
			modifier = l_2.a(Modifier.size(34.dp), leadingIcon) {
				val parent = c
				v3.a_2.x(d, parent.c, 0.0f, 6)
				i2.t_2.p(e, parent.d, 0.0f, 6)
				i2.t_2.p(g, parent.f, 0.0f, 6)
			},
			tint = Color.Unspecified
		)
		Text(
			text = language.name,
			modifier = l_2.a(
				Modifier
					.padding(start = 16.dp)
					.wrapContentWidth(),
				nameTextRef
			) {
				// The name starts at the leading icon's edge, so that icon's ref must already
				// exist here.
				v3.a_2.x(d, leadingIcon.e, 0.0f, 6)
				val parent = c
				i2.t_2.p(e, parent.d, 0.0f, 6)
				i2.t_2.p(g, parent.f, 0.0f, 6)
			},
			color = homeScreenTitleColor,
			fontSize = 14.sp,
			fontFamily = robotoMedium
		)
		Icon(
			painter = painterResource(id = if (selectedItem) R.drawable.ic_selected_language else R.drawable.ic_unselected_language),
			contentDescription = null,
			modifier = l_2.a(Modifier.size(24.dp), selectionIconRef) {
				val parent = c
				v3.a_2.x(f, parent.e, 0.0f, 6)
				i2.t_2.p(e, parent.d, 0.0f, 6)
				i2.t_2.p(g, parent.f, 0.0f, 6)
			},
			tint = Color.Unspecified
		)
		// Runs only after the composition is applied. The first run seeds start and end with the
		// same t_2; once both are set, later values go to channel instead.
		SideEffect {
			val ref = t_2(scope.a.z_3())
			if (start.value != null && end.value != null) {
				channel.p(ref)
			} else {
				start.value = ref
				// End copies start, so both hold the same t_2 instance.
				end.value = start.value
			}
		}
	}
}
