@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController

import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor

import dev.garroren.florisboard.app.AppPrefs

/**
 * Builds the children of a constraint layout for the translator language picker: a search column
 * and an ad view below it. Each run resets the scope, creates two references, and constrains the
 * column through a remembered constraint object tied to the second reference. The column holds a
 * search field bound to toSearchLangDelegate, then an empty-state card or a list card for
 * filteredList. The AndroidView hosting the ad is constrained by TranslatorLanguageAdConstraints.
 */
internal class TranslatorLanguageConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val filteredList: List<String>,
    private val toSearchLangDelegate: MutableState<String>,
    private val selectedItem: String,
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val configId: String,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val isScreenLoadedDelegate: MutableState<Boolean>
) {
    /**
     * Runs on every recomposition of the layout content, and each run rebuilds the references in
     * the scope.
     */
    @Composable
    operator fun invoke() {
        // Reassigning the tracker makes the measure policy read it again in the same pass
        contentTracker.value = Unit
        // Clearing the scope first lets createRefs hand out the same references in the same order
        // each time, instead of adding new ones.
        scope.reset()
        // Order matters here: the first reference goes to the search column and the second to the
        // ad view.
        val (searchView, bodyView) = scope.createRefs()
        val modifier2 = Modifier.padding(16.dp)
        // Keyed on bodyView, so the constraint object is only rebuilt when that reference changes.
        val searchConstraints = remember(bodyView) {
            TranslatorLanguageSearchConstraints(bodyView)
        }
        // constrainAs is a member extension of ConstraintLayoutScope, hence the with block.
        val constrainLayoutModifier = with(scope) {
            modifier2.constrainAs(searchView, searchConstraints)
        }
        Column(modifier = constrainLayoutModifier) {
            val modifier = Modifier.fillMaxWidth()
            // Reading the state here makes the column recompose whenever the query text changes.
            val value = toSearchLangDelegate.value
            val textStyle = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontFamily = robotoMedium
            )
            // The IME shows a search key, and pressing it runs TranslatorLanguageSearchAction.
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            val keyboardActions = KeyboardActions(onSearch = TranslatorLanguageSearchAction)
            val colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = textColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
            val shape = RoundedCornerShape(30.dp)
            // Remembered without keys, so one handler instance lives for the whole composition and
            // writes every edit into toSearchLangDelegate.
            val onValueChange = remember {
                TranslatorLanguageSearchChange(toSearchLangDelegate)
            }
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                textStyle = textStyle,
                placeholder = { TranslatorLanguageSearchPlaceholder() },
                trailingIcon = { TranslatorLanguageSearchTrailingIcon(toSearchLangDelegate) },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                shape = shape,
                colors = colors
            )
            // Adds 12 units of vertical space between the field and the card.
            addHeightSpacer(12f, Modifier)
            // With no matches, the card fills the remaining space to show the empty message.
            // Otherwise it wraps its height around the list.
            if (filteredList.isEmpty()) {
                Card(
                    modifier = Modifier.fillMaxSize(),
                    elevation = CardDefaults.cardElevation(),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    content = { TranslatorLanguageEmptyList() }
                )
            } else {
                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    elevation = CardDefaults.cardElevation(),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    content = {
                        TranslatorLanguageList(
                            filteredList,
                            selectedItem,
                            context,
                            mainAdsVM,
                            configId,
                            prefs,
                            navController
                        )
                    }
                )
            }
        }
        // The ad view stretches to full width, and its position comes from the shared ad
        // constraint object.
        val modifier2_1 = Modifier.fillMaxWidth()
        val constrainLayoutModifier_1 = with(scope) {
            modifier2_1.constrainAs(bodyView, TranslatorLanguageAdConstraints)
        }
        // The factory creates the view once. The update block runs after creation and again when
        // state read inside it changes.
        AndroidView(
            factory = TranslatorLanguageAdFactory,
            modifier = constrainLayoutModifier_1,
            update = TranslatorLanguageAdUpdate(mainAdsVM, isScreenLoadedDelegate, context)
        )
    }
}
