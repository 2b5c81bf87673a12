/*
 * Composable body of the translator constraint layout. Each pass registers content with the layout
 * scope, places an Android ad card on refCard, and places a column on refList. The column holds a
 * single-line search field bound to toSearchLang and a white results card. The card shows an
 * empty-state body when filteredList is empty and the results list otherwise. After each
 * composition, a side effect snapshots the scope's constraints into start and end or into the
 * channel. The scope must be reset before refs are created so that every pass gets matching
 * references.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.channels.Channel

class TranslatorConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val filteredList: List<Any?>,
    private val toSearchLang: MutableState<String>,
    private val selectedItem: String,
    private val configId: String,
    private val prefs: AppPrefs,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker on every pass signals to any reader of contentTracker that the
        // content composed again.
        contentTracker.value = Unit
        // Only the first recorded source sticks; once the value is no longer Unknown, later passes
        // leave it alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting first lets createRefs hand out the same references in the same order on every
        // pass.
        scope.reset()
        // Order matters: the first ref goes to the list column and the second to the ad card.
        val (refList, refCard) = scope.createRefs()

        val cardModifier = with(scope) {
            Modifier.fillMaxWidth().constrainAs(refCard, TranslatorFillWidthConstraints)
        }
        AndroidView(
            factory = TranslatorAdCardFactory,
            modifier = cardModifier,
            update = TranslatorAndroidViewUpdate(mainAdsVM, isScreenLoaded, context)
        )

        val listModifier = with(scope) {
            Modifier.padding(16.dp).constrainAs(
                refList,
                remember(refCard) { TranslatorPaddingConstraints(refCard) }
            )
        }
        Column(
            modifier = listModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading the state here makes this column recompose whenever the search text changes.
            val searchLang = toSearchLang.value
            val textStyle = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontFamily = robotoMedium
            )
            val keyboardActions = KeyboardActions(onSearch = TranslatorSearchAction)
            val textFieldModifier = Modifier.fillMaxWidth()
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            val colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = primaryColor,
                selectionColors = TextSelectionColors(primaryColor, primaryColor.copy(alpha = 0.3f)),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
            val textFieldShape = RoundedCornerShape(30.dp)
            // This is remembered without keys, so the handler keeps the toSearchLang state it
            // first received for the life of this call site.
            val onValueChange2 = remember { TranslatorSearchChangeHandler(toSearchLang) }
            TextField(
                value = searchLang,
                onValueChange = onValueChange2,
                modifier = textFieldModifier,
                textStyle = textStyle,
                placeholder = { TranslatorPlaceholder() },
                trailingIcon = { TranslatorSearchTrailing(toSearchLang) },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                shape = textFieldShape,
                colors = colors
            )
            addHeightSpacer(12f, Modifier)
            var cardModifierBox: Modifier
            // fillMaxSize takes all the space the column leaves, so the empty state sits in a full
            // white card; the results card grows only as tall as its content.
            if (filteredList.isEmpty()) {
                cardModifierBox = Modifier.fillMaxSize()
                Card(
                    modifier = cardModifierBox,
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(),
                    content = { TranslatorEmptyCardContent() }
                )
            } else {
                cardModifierBox = Modifier.fillMaxWidth().wrapContentHeight()
                Card(
                    modifier = cardModifierBox,
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(),
                    content = {
                        TranslatorResultsContent(filteredList, selectedItem, context, mainAdsVM, configId, prefs, navController)
                    }
                )
            }
        }
        // The remember is keyed only on scope and channel, so start and end are captured from the
        // first composition with those keys.
        val sideEffect = remember(scope, channel) {
            TranslatorChannelSideEffect(scope, start, end, channel)
        }
        // SideEffect runs after every successful composition, so each pass hands a fresh snapshot
        // over. The first snapshot seeds start and end, and later ones go to the channel.
        SideEffect(sideEffect)
    }
}
