/*
 * Composable content for the dictionary screen's constraint layout, called with a Composer and
 * change flags. Each call writes contentTracker, resets the ConstraintLayoutScope and creates two
 * refs. A padded Column holding the search prompt, text field, search controls and recent-words
 * card is bound to startRef through a block built from endRef. A full-width AndroidView is bound
 * to endRef. The search text, button colour, dialog, ad and network flags are MutableState objects
 * supplied by the caller, which this content reads and hands on to the search layout's callback
 * objects.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.ComposeHelpers
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.searchDisableBtn
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstraintLayoutScope

class DictionaryContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val modifier: Modifier,
    private val mainAdsVM: MainAdsViewViewModel,
    private val wordToSearchDelegate: MutableState<String>,
    private val searchButtonDelegate: MutableState<Color>,
    private val context: Context,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val voicePermissionStateDelegate: MutableIntState,
    private val showAdDelegate: MutableState<Boolean>,
    private val showInternetDialogDelegate: MutableState<Boolean>,
    private val showRequestDialogDelegate: MutableState<Boolean>,
    private val currentIme: SoftwareKeyboardController?,
    private val isNetworkAvailableDelegate: MutableState<Boolean>,
    private val showNoInternetImageDelegate: MutableState<Boolean>,
    private val dictionaryViewModel: DictionaryViewModel,
    private val dictionaryResponse: State<Any>,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // DictionaryMeasurePolicy reads this state during measure, so this write is what links
        // recomposing this content to measuring it again.
        contentTracker.value = Unit
        // Both refs are fetched again on every invocation, after scope.reset(). The Column uses
        // startRef and the AndroidView uses endRef.
        scope.reset()
        // apply returns its receiver, so refs is the scope itself and the createRefs result is
        // dropped. startRef and endRef come from the two createRef calls, in that order.
        val refs = (scope.apply { createRefs() })
        val startRef = refs.createRef()
        val endRef = refs.createRef()
        Column(
            modifier = with(scope) {
                // The Column's constraint block is built from endRef and remembered with endRef as
                // its key. A new block is made only when createRef returns a different ref object.
                Modifier.padding(horizontal = 16.dp).constrainAs(
                startRef,
                remember(endRef) { DictionaryScreen5_2_1_1(endRef) }) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These spacers add height to the modifier passed into this class, so they carry
            // whatever that modifier already holds. The spacer after the text field starts from a
            // fresh Modifier instead.
            Spacer(modifier = modifier.height(16.dp))
            Text(
                text = stringResource(R.string.search_anything),
                fontSize = 14.sp,
                color = textColor,
                fontFamily = RobotoMedium
            )
            Spacer(modifier = modifier.height(12.dp))

            // The change handler is remembered without keys, so one instance survives
            // recompositions. It only stores the new text, and reading wordToSearchDelegate.value
            // makes this content recompose with it. ContentOrLtr takes the direction from the text
            // itself and falls back to left-to-right, so an Arabic query is shown right-to-left.
            TextField(value = wordToSearchDelegate.value, onValueChange = remember {
                { newText: String ->
                    wordToSearchDelegate.value = newText
                }
            }, modifier = ComposeHelpers.backgroundModifier(16f, Modifier.fillMaxWidth(), Color.White), textStyle = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontFamily = RobotoMedium,
                textDirection = TextDirection.ContentOrLtr
            ), placeholder = dictionarySearchPlaceholder, singleLine = true, colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = primaryColor,
                selectionColors = TextSelectionColors(
                    handleColor = primaryColor,
                    backgroundColor = primaryColor.copy(alpha = 0.3f)
                ),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ))
            Spacer(modifier = Modifier.height(14.dp))

            // The enabled colour is used whenever the query is not exactly empty: "" gives
            // searchDisableBtn, while "a" or a single space gives searchButtonDelegate's colour.
            // Typing the first character switches the colour on the next recomposition.
            val searchBtnColor = if (wordToSearchDelegate.value != "") {
                searchButtonDelegate.value
            } else {
                searchDisableBtn
            }
            // Only a converted value of exactly 2 selects SearchLayoutTwo; any other value, such
            // as 1 or 0, uses SearchLayoutOne. In both branches the first callback object gets the
            // speech launcher, the voice permission state and the ad and dialog flags. The second
            // gets the keyboard controller, the network flags, the search text and the dictionary
            // view model.
            if (mainAdsVM.dictionaryLayout().toInt() == 2) {
                SearchLayoutTwo(mainAdsVM, searchBtnColor, DictionaryScreen5_2_2_2(
                    context,
                    speechRecognizerLauncher,
                    voicePermissionStateDelegate,
                    showAdDelegate,
                    showInternetDialogDelegate,
                    showRequestDialogDelegate
                ), DictionaryScreen5_2_2_3(
                    currentIme,
                    context,
                    mainAdsVM,
                    isNetworkAvailableDelegate,
                    showNoInternetImageDelegate,
                    wordToSearchDelegate,
                    dictionaryViewModel,
                    showInternetDialogDelegate
                ))
            } else {
                SearchLayoutOne(mainAdsVM, searchBtnColor, DictionaryScreen5_2_2_4(
                    context,
                    speechRecognizerLauncher,
                    voicePermissionStateDelegate,
                    showAdDelegate,
                    showInternetDialogDelegate,
                    showRequestDialogDelegate
                ), DictionaryScreen5_2_2_5(
                    currentIme,
                    context,
                    mainAdsVM,
                    isNetworkAvailableDelegate,
                    showNoInternetImageDelegate,
                    wordToSearchDelegate,
                    dictionaryViewModel,
                    showInternetDialogDelegate
                ))
            }
            Spacer(modifier = modifier.height(20.dp))

            Text(
                text = stringResource(R.string.recent_words),
                fontSize = 14.sp,
                color = textColor,
                fontFamily = RobotoMedium
            )
            Spacer(modifier = modifier.height(12.dp))
            // The card fills the width and height it is offered, keeping 16dp of bottom padding.
            // Its body is remembered under a fixed key with tracking on, so the same lambda is
            // kept across recompositions. The cast gives it the ColumnScope content type that Card
            // expects.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(bottom = 16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                content = rememberComposableLambda(
                    54867579,
                    true,
                    DictionaryScreen5_2_2_6(
                        dictionaryResponse,
                        showNoInternetImageDelegate
                    )
                ) as @Composable ColumnScope.() -> Unit
            )
        }
        // The arguments are the view factory, the modifier and an update callback, which Compose
        // runs after the view is created and again when state it reads changes. The view is bound
        // to endRef, the ref the Column's constraint block was built from.
        AndroidView(
            DictionaryScreen5_2_4,
            with(scope) { Modifier.fillMaxWidth().constrainAs(endRef, DictionaryScreen5_2_3) },
            DictionaryScreen5_2_5(mainAdsVM, isScreenLoadedDelegate, context)
        )
    }

}
