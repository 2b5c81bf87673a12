/*
 * This is the content body of a ConstraintLayout on the keyboard languages screen. It first resets
 * the scope and creates two references. An AndroidView is constrained to the ad reference, and a
 * scrolling column is constrained to the other reference through a block built from the ad
 * reference. The column shows a fixed English row, then the installed languages other than "en" as
 * selectable delete items, then the addable languages. A click on an addable language fills
 * addLang, langTitle and showDialog through a remembered handler.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.theme.dividerColor as DividerColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class KeyboardLanguagesConstraintLayout5(
	private val contentTracker: MutableState<Unit>,
	private val scope: ConstraintLayoutScope,
	private val onHelpersChanged: () -> Unit,
	private val mainAdsVM: MainAdsViewViewModel,
	private val isScreenLoaded: MutableState<Boolean?>,
	private val context: Context,
	private val addLanguagesFilteredList: List<KeyboardLanguagesData>,
	private val languagesInViewModel: List<KeyboardLanguagesData>,
	private val selectedItems: Set<String?>,
	private val isEditing: Boolean,
	private val setSelectedItems: (Set<String?>) -> Unit,
	private val addLang: MutableState<(() -> Unit)?>,
	private val langTitle: MutableState<String?>,
	private val showDialog: MutableState<Boolean?>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	override fun invoke(composer: Composer, changed: Int) {
		// Low bits of changed equal to 2 mean no inputs changed. If the composer also allows
		// skipping, the whole group is skipped. Otherwise the body runs in full.
		if ((changed and 3) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(
					1200550679, changed, -1,
					"androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
				)
			}

			// Writing the tracker state on every pass that is not skipped lets code that observes
			// it see that the content ran again.
			contentTracker.value = Unit

			// Resetting first makes the references below start fresh on each pass instead of
			// adding to those from earlier passes.
			scope.reset()

			// Both references are created from the scope's reference holder
			val refScope = scope.apply { createRefs() }
			// Two references are created in order. The scrolling content is placed relative to
			// adRef through the block built from it below.
			val scrollTopRef: ConstrainedLayoutReference = refScope.createRef()
			val adRef: ConstrainedLayoutReference = refScope.createRef()

			// The factory, the constraint block and the update callback are passed as ready-made
			// objects. Only the update callback captures the ad view model, the screen-loaded flag
			// and the context.
			AndroidView(
				`KeyboardLanguagesKt$KeyboardLanguages$7$1$2`.INSTANCE,
				with(scope) {
					Modifier.fillMaxWidth().padding(horizontal = 16.dp).constrainAs(
					adRef,
					`KeyboardLanguagesKt$KeyboardLanguages$7$1$1`.INSTANCE
				) },
				`KeyboardLanguagesKt$KeyboardLanguages$7$1$3`(mainAdsVM, isScreenLoaded, context)
			)
			// Keyed on adRef, so the same constraint block object is reused while the reference
			// stays equal.
			val constrainBlock = remember(adRef) {
				`KeyboardLanguagesKt$KeyboardLanguages$7$1$4$1`(adRef)
			}
			val contentModifier: Modifier = with(scope) {
				Modifier.padding(12.dp, 12.dp).constrainAs(
				scrollTopRef,
				constrainBlock
			) }
			// rememberScrollState keeps the scroll position across recompositions.
			Column(
				modifier = contentModifier.verticalScroll(rememberScrollState())
			) {
				Text(
					text = stringResource(2131952238),
					color = TextColor,
					fontSize = 16.sp,
					fontFamily = RobotoMedium
				)
				addHeightSpacer(10f, Modifier)
				Column(
					modifier = applyBackground(
							10f,
							Modifier.fillMaxWidth().wrapContentHeight(),
							Color.White.copy(alpha = 0.7f).value.toLong()
						).clipRounded(10f),
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					// The English row is always shown first, whatever the view model list holds.
					Row(
						modifier = Modifier.padding(16.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						Text(
							text = "English",
							modifier = Modifier.weight(1.0f),
							color = TextColor,
							fontSize = 15.sp,
							fontFamily = RobotoMedium
						)
					}
					var index = 0

					for (item in languagesInViewModel) {
						// The index counts every item, including "en" entries. With [en, fr], fr
						// has index 1 and gets only a trailing divider. With [fr, en], fr has
						// index 0 and also gets a leading divider under the English row.
						val itemIndex = index++
						if (item.languageCode != "en") {
							if (itemIndex == 0) {
								HorizontalDivider(
									Modifier.fillMaxWidth(0.9f),
									1.dp,
									DividerColor
								)
							}

							// The row is marked selected when its code is in selectedItems. Its
							// click handler captures the editing flag, the item and the current
							// selection setter and set.
							DeleteLanguageItem(
								item,
								selectedItems.contains(item.languageCode),
								isEditing,
								`KeyboardLanguagesKt$KeyboardLanguages$7$1$5$1$2$1`(
									isEditing, item, setSelectedItems, selectedItems
								)
							)
							HorizontalDivider(
								Modifier.fillMaxWidth(0.9f),
								1.dp,
								DividerColor
							)
						}
					}
				}
				Spacer(Modifier.height(16.dp))
				// Only the header depends on the list being non-empty. Both 16.dp spacers are
				// always shown.
				if (addLanguagesFilteredList.isNotEmpty()) {
					Text(
						text = stringResource(2131952225),
						color = TextColor,
						fontSize = 16.sp,
						fontFamily = RobotoMedium
					)
				}
				Spacer(Modifier.height(16.dp))
				Column(
					modifier = applyBackground(
							10f,
							Modifier.fillMaxWidth().wrapContentHeight(),
							Color.White.copy(alpha = 0.7f).value.toLong()
						).clipRounded(10f),
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					var index = 0

					for (item in addLanguagesFilteredList) {
						// A divider goes only between consecutive items, so three languages get
						// two dividers.
						val itemIndex = index++

						if (itemIndex != 0) {
							HorizontalDivider(
								Modifier.fillMaxWidth(0.9f),
								1.dp,
								DividerColor
							)
						}

						// Keyed on item, so the click handler is rebuilt only when that item
						// changes.
						val onLanguageClick = remember(item) {
							`KeyboardLanguagesKt$KeyboardLanguages$7$1$5$2$1$1$1`(
								addLang, item, langTitle, showDialog
							)
						}

						LanguageItem(
							item.languageName,
							onLanguageClick
						)
					}
				}
			}

			// Closes the trace section opened at the start of the body.
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}
}
