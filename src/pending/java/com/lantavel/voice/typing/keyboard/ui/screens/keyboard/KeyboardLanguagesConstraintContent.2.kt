/*
 * Composes the children of a constraint layout: a scrolling column of languages and an AndroidView
 * made by AdsViewFactory, each constrained as its own reference. Each composition first writes
 * contentTracker, resets the scope and creates two fresh references, then emits both children. The
 * column shows a fixed English row, then languagesInViewModel as rows with a selection toggle,
 * then addLanguagesFilteredList as clickable rows whose handler gets addLang, langTitle and
 * showDialog. After a successful composition, a SideEffect runs a remembered object built from the
 * scope, start, end and channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import android.content.Context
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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.data.KeyboardLanguagesData
import com.lantavel.voice.typing.keyboard.theme.dividerColor as DividerColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor

/**
 * Holds every state holder, list and callback the content reads; calling the instance runs invoke,
 * which composes with these values.
 */
class KeyboardLanguagesConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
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
    private val context: Context
) {

    /**
     * The order is fixed: state writes, scope reset, reference creation, the two constrained
     * children, then the SideEffect registered last.
     */
    @Composable
    operator fun invoke() {
        // The measure policy reads this same state during measure, so this write links composing
        // the content to the measure pass that reads it.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already recorded stays as it is across
        // recompositions.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's state from the previous composition; the createRefs and createRef
        // calls below must come after it.
        scope.reset()
        // Both references are created from the same scope instance
        val refScope = scope.apply { createRefs() }
        // view3 constrains the scrolling column, topAnchor constrains the AndroidView, and
        // topAnchor is also handed to the column's constraint block, which links the two
        // children's constraints.
        val view3 = refScope.createRef()
        val topAnchor = refScope.createRef()
        Column(
            modifier = with(scope) {
                // Padding comes first in the chain, so the 12dp inset lies outside the scrolling
                // region rather than scrolling with the content.
                Modifier.padding(horizontal = 12.dp, vertical = 12.dp).constrainAs(
                view3,
                remember(topAnchor) { KeyboardLanguagesOffsetLambda(topAnchor) }
            ) }.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.languages_to_training),
                color = TextColor,
                fontSize = 16.sp,
                fontFamily = RobotoMedium
            )
            addHeightSpacer(10f, Modifier)
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    backgroundColor = Color.White.copy(alpha = 0.7f)
                ).clipRounded(10f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The English row is composed regardless of the list, so English is shown even
                // when languagesInViewModel is empty.
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "English",
                        modifier = Modifier.weight(1f),
                        color = TextColor,
                        fontSize = 15.sp,
                        fontFamily = RobotoMedium
                    )
                }
                // A divider is drawn before every index but 0, whether or not that item gets a
                // row; for [en, fr, de] the output is English, fr, divider, de, with a divider
                // before fr as well.
                languagesInViewModel.forEachIndexed { index, itemData ->
                    if (index != 0) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            thickness = 1.dp,
                            color = DividerColor
                        )
                    }
                    // An entry whose languageCode is "en" gets no row, leaving the fixed English
                    // row above as the only English entry.
                    if (itemData.languageCode != "en") {
                        // DeleteLanguageLambda is not wrapped in remember, so every composition
                        // builds it from the current isEditing and selectedItems.
                        DeleteLanguageItem(
                            itemData = itemData,
                            isSelected = selectedItems.contains(itemData.languageCode),
                            isEditing = isEditing,
                            onToggleSelection = DeleteLanguageLambda(
                                isEditing,
                                itemData,
                                setSelectedItems,
                                selectedItems
                            )
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // Only the heading depends on the list being non-empty; both spacers and the rounded
            // column below are composed either way, the column then having no children.
            if (addLanguagesFilteredList.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.add_languages),
                    color = TextColor,
                    fontSize = 16.sp,
                    fontFamily = RobotoMedium
                )
            }
            Spacer(Modifier.height(16.dp))
            Column(
                modifier = applyBackground(
                    radius = 10f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    backgroundColor = Color.White.copy(alpha = 0.7f)
                ).clipRounded(10f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                addLanguagesFilteredList.forEachIndexed { index, itemData ->
                    val langName = itemData.languageName
                    // The click handler is remembered keyed on itemData only, so it is rebuilt
                    // when the item changes but not when addLang, langTitle or showDialog are
                    // different holders.
                    LanguageItem(
                        langName = langName,
                        onLanguageClick = remember(itemData) {
                            AddLanguageLambda(
                                addLang,
                                itemData,
                                langTitle,
                                showDialog
                            )
                        }
                    )
                    // Unlike the list above, dividers go after items: with three entries they
                    // follow indexes 0 and 1, none after the last.
                    if (index < addLanguagesFilteredList.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            thickness = 1.dp,
                            color = DividerColor
                        )
                    }
                }
            }
        }

        // The update argument is a new AdsViewUpdateLambda on each composition, built from
        // mainAdsVM, isScreenLoaded and context.
        AndroidView(
            factory = AdsViewFactory,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp).constrainAs(
                topAnchor,
                AdsModifierLambda
            ) },
            update = AdsViewUpdateLambda(mainAdsVM, isScreenLoaded, context)
        )
        // Keyed on scope and channel only; a different start or end holder alone does not rebuild
        // this object.
        val onHelpersChanged = remember(scope, channel) {
            KeyboardLanguagesConstraintChannelUpdate(scope, start, end, channel)
        }
        // SideEffect runs its block after each successful composition, so this runs once per
        // recomposition, after both constrained children above have been emitted.
        SideEffect(onHelpersChanged)
    }
}
