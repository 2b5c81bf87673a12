/*
 * Builds the content of a constraint layout for the keyboard languages screen. It has two parts: a
 * scrollable column with an installed-languages card and an add-languages card, and an AndroidView
 * placed by a second reference. Each invoke writes contentTracker, the state
 * ConstraintMeasurePolicy reads while measuring. It then resets the scope and creates references
 * in a fixed order. The AndroidView's update callback gets mainAdsVM, isScreenLoaded and context.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.VerticalSpacer
import com.lantavel.voice.typing.keyboard.ads.cardBackground
import com.lantavel.voice.typing.keyboard.ads.cardPadding
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.theme.dividerColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The state holders are owned by the caller; the lists, set and flags are vals fixed when the
 * instance is built.
 */
internal class KeyboardLanguagesConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val addLanguagesFilteredList: List<KeyboardLanguagesData>,
    private val languagesInViewModel: List<KeyboardLanguagesData>,
    private val selectedItems: Set<String>,
    private val isEditing: Boolean,
    private val setSelectedItems: (Set<String>) -> Unit,
    private val addLang: MutableState<Any?>,
    private val langTitle: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
) {
    /**
     * Call only inside the ConstraintLayout content that owns scope, since constrainAs below uses
     * that scope's references.
     */
    @Composable
    operator fun invoke() {
        // Written on every composition of this content, alongside the measure-time read in
        // ConstraintMeasurePolicy.
        contentTracker.value = Unit
        // reset() runs before the createRef() calls. The column is tied to the first createRef() result and the
        // AndroidView to the second, so keep this order.
        scope.reset()
        // The createRefs() result is not kept; apply only runs it on scope and returns scope
        // itself.
        val constraintScope = scope.apply { createRefs() }
        val top = constraintScope.createRef()
        val startBarrier = constraintScope.createRef()
        // Keyed on startBarrier, so the constrain block is rebuilt only when that reference
        // changes, although the block is used for the column.
        val constrainContent = remember(startBarrier) {
            `KeyboardLanguagesKt$KeyboardLanguages$7$2$1$1`(startBarrier)
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = with(scope) {
                // Padding sits before constrainAs and verticalScroll after it, so the 12 dp inset
                // lies outside the scrolling area.
                Modifier.padding(horizontal = 12.dp, vertical = 12.dp).constrainAs(
                top,
                constrainContent
            ) }.verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(R.string.installed_languages),
                fontSize = 16.sp,
                fontFamily = robotoMedium,
                color = textColor,
            )

            VerticalSpacer(10f, Modifier)

            // Built the same way as the add-languages card at the bottom of the column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = cardPadding(
                    cardBackground(
                        10f,
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        Color.White.copy(alpha = 0.7f)
                    ),
                    10f
                ),
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(all = 16.dp),
                ) {

                    // weight(1f) gives the label all the row width left over.
                    Text(
                        text = "English",
                        fontFamily = robotoMedium,
                        fontSize = 15.sp,
                        color = textColor,
                        modifier = Modifier.weight(1f),
                    )
                }

                val list = languagesInViewModel

                // Dividers depend on the list index, not on how many rows are shown: every entry
                // except index 0 gets one above it.
                list.forEachIndexed { index, it ->

                    if (index != 0) {
                        HorizontalDivider(
                            modifier =
                                Modifier.fillMaxWidth(.9f),
                            thickness = 1.dp,
                            color = dividerColor
                        )
                    }

                    // English appears only as the fixed row above, so entries with code "en" get
                    // no row here.
                    if (it.languageCode != "en") {
                        // Selection is membership of languageCode in selectedItems; with {"fr"},
                        // the fr entry is passed true. The click handler captures the set as it
                        // was at this composition.
                        DeleteLanguageItem(
                            it,
                            selectedItems.contains(it.languageCode),
                            isEditing,
                            `KeyboardLanguagesKt$KeyboardLanguages$7$2$2$1$2$1`(
                                isEditing,
                                it,
                                setSelectedItems,
                                selectedItems
                            ) as () -> Unit
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Only the heading depends on the list. Both 16 dp spacers stay, so an empty list
            // leaves 32 dp of blank space.
            if (addLanguagesFilteredList.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.add_more_languages),
                    fontSize = 16.sp,
                    fontFamily = robotoMedium,
                    color = textColor,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = cardPadding(
                    cardBackground(
                        10f,
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        Color.White.copy(alpha = 0.7f)
                    ),
                    10f
                ),
            ) {
                addLanguagesFilteredList.forEachIndexed { index, language ->
                    val onClick = remember(language) {
                        // The remember call is keyed only on language. If a later instance passes
                        // different state holders, this callback keeps the ones it was built with.
                        `KeyboardLanguagesKt$KeyboardLanguages$7$2$2$2$1$1$1`(
                            addLang,
                            language,
                            langTitle,
                            showDialog
                        )
                    } as () -> Unit
                    LanguageItem(language.languageName, onClick)

                    // Dividers only go between entries: with 3 entries, indices 0 and 1 are below
                    // lastIndex 2, so 2 are drawn.
                    if (
                        index < addLanguagesFilteredList.lastIndex
                    ) {
                        HorizontalDivider(
                            modifier =
                                Modifier.fillMaxWidth(.9f),
                            thickness = 1.dp,
                            color = dividerColor
                        )
                    }
                }
            }
        }

        // The factory is a shared INSTANCE. The update callback runs after the view is created,
        // and again when state it reads changes.
        AndroidView(
            factory = `KeyboardLanguagesKt$KeyboardLanguages$7$2$4`.INSTANCE as (Context) -> View,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp).constrainAs(
                startBarrier,
                `KeyboardLanguagesKt$KeyboardLanguages$7$2$3`.INSTANCE
            ) },
            update = `KeyboardLanguagesKt$KeyboardLanguages$7$2$5`(
                mainAdsVM,
                isScreenLoaded,
                context
            ) as (View) -> Unit
        )
    }
}
