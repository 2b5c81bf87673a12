/*
 * Builds the body of a photo translator screen inside a ConstraintLayout: an ad banner, a
 * scrollable white card, and a translate button below it. The card holds the language pickers, an
 * editable source text field and, once a translation exists, a read-only result with copy, share
 * and speak icons. All screen state arrives through State and MutableState objects held by the
 * class. Reading them inside invoke subscribes this composition to them, so any write elsewhere
 * redraws the parts that read them. Change and click handlers come from helper functions that take
 * these same state objects, so user actions feed back into the values this layout reads.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps every dependency as a constructor field so invoke can be called with no arguments, like a
 * plain composable lambda. The ConstraintLayoutScope passed in is reset and filled on each call,
 * so an instance must be invoked only where that scope is the active layout content. Most fields
 * are state holders shared with the handlers; the plain ones are services or context the handlers
 * need.
 */
class PhotoTranslatorConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoadedDelegate: MutableState<Boolean>,
    private val context: Context,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val textTranslateModel: TextTranslateModel,
    private val translatedTextDelegate: MutableState<String>,
    private val clipboardManagerDelegate: Lazy<*>,
    private val isSpeakingDelegate: MutableState<Boolean>,
    private val ttsManager: SpeechAssistantManager,
    private val targetLanguageCodeDelegate: State<String>,
    private val translateButtonColorDelegate: MutableState<Color>,
    private val tempTextDelegate: MutableState<String>,
    private val sourceLanguageCodeDelegate: State<String>,
    private val coroutineScope: CoroutineScope,
    private val isLoadingDelegate: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController?
) {

    /**
     * Declared as an operator, so an instance is called as content() rather than content.invoke().
     * Each run writes the tracker, clears the scope, creates three refs, and then emits the
     * banner, the card and the button in that order.
     */
    @Composable
    operator fun invoke() {
        // Assigning contentTracker on every run is a state write that any reader of that
        // MutableState observes, which signals that the layout content ran again.
        contentTracker.value = Unit
        // Clearing the scope first keeps refs and helpers from the previous run from piling up, so
        // createRefs below starts from a clean state on each recomposition.
        scope.reset()
        with(scope) {
            // The names are used as they stand: tabs is attached to the card column, list to the
            // translate button, and menu to the ad banner.
            val (tabs, list, menu) = createRefs()

            // ad banner
            AndroidView(
                factory = photoTranslatorAdViewFactory(),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(menu, photoTranslatorAdViewUpdate()),
                update = photoTranslatorAdViewBinder(
                    mainAdsVM = mainAdsVM,
                    isScreenLoaded = isScreenLoadedDelegate,
                    context = context
                )
            )

            // main options start
            Column(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(bottom = 12.dp)
                    .verticalScroll(rememberScrollState())
                    .constrainAs(
                        tabs,
                        remember(menu, list) {
                            // The card's constraint block receives the banner ref and the button
                            // ref, so its placement is defined relative to both. Keying remember
                            // on the two refs means the block is rebuilt only when either ref
                            // changes.
                            photoTranslatorConstraintBlock(menu, list)
                        }
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {

                // Text source language & target language selection
                SelectTextTranslatorLanguages(
                    prefs,
                    navController
                )

                // Separates the language pickers from the source field, inset 12dp on each side
                // and stretched across the remaining width.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    color = horizontalDividerColor
                )
                // Editable text (original text)
                TextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = textTranslateModel.textToTranslate,
                    onValueChange = photoTranslatorTextChanged(
                        prefs = prefs,
                        textTranslateModel = textTranslateModel
                    ),
                    textStyle = TextStyle(
                        color = textColor,
                        fontSize = 14.sp,
                        fontFamily = robotoMedium,
                        textDirection = TextDirection.ContentOrLtr
                    ),
                    placeholder = {
                        Text(
                            text = stringResource(R.string.original_text),
                            fontSize = 14.sp,
                            fontFamily = robotoMedium,
                        )
                    },
                    colors = TextFieldDefaults.colors(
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
                    )
                )
                // An empty translation string hides this whole section: the divider, the read-only
                // result field and, through the same check further down, the action icons. Any
                // non-empty value, even a single space, shows them.
                if (translatedTextDelegate.value != "") {
                    // A box 12dp tall, padded 12dp on the left, centers a thin divider between the
                    // two text fields.
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The divider spans 90% of the width left after the box's start padding,
                        // so it does not reach the right edge.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth(0.9f),
                            color = horizontalDividerColor
                        )
                    }

                    // After translation Text
                    TextField(
                        modifier = Modifier
                            .fillMaxWidth(),
                        value = translatedTextDelegate.value,
                        onValueChange = remember {
                            // With no keys, the lambda built on the first composition is reused on
                            // later runs. The field is disabled, so the user cannot type into it,
                            // and the handler is not reached through typing.
                            photoTranslatorTranslatedChanged(translatedTextDelegate)
                        },
                        enabled = false,
                        textStyle = TextStyle(
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontFamily = robotoMedium,
                            textDirection = TextDirection.ContentOrLtr
                        ),
                        colors = TextFieldDefaults.colors(
                            disabledTextColor = primaryColor,
                            disabledContainerColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )
                }

                // The icon row is emitted even with no translation. It is then empty, and only its
                // end padding and zero height take part in the card's layout.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Repeats the non-empty check so that copy, share and speak appear only
                    // alongside a visible result.
                    if (translatedTextDelegate.value != "") {

                        /*--- Copy --- */
                        TranslatedTextFunctionality(
                            R.drawable.ic_copy_text_,
                            photoTranslatorCopyAction(
                                clipboardManagerDelegate = clipboardManagerDelegate,
                                translatedTextDelegate = translatedTextDelegate,
                            )
                        )

                        // A fixed 10dp gap separates the copy and share icons.
                        Spacer(modifier = Modifier.width(10.dp))

                        /*--- Share --- */
                        TranslatedTextFunctionality(
                            R.drawable.ic_share_translation_,
                            photoTranslatorShareAction(
                                context = context,
                                translatedTextDelegate = translatedTextDelegate,
                            )
                        )

                        // The speaker icon after this gap changes to a stop icon while
                        // isSpeakingDelegate is true. The same flag is passed as the third
                        // argument, so the button can also change its look during speech.
                        Spacer(modifier = Modifier.width(10.dp))

                        /*--- Speaker --- */
                        TranslatedTextFunctionality(
                            if (isSpeakingDelegate.value) R.drawable.ic_text_translator_stop_
                            else R.drawable.ic_speaker_translation_,
                            photoTranslatorSpeakAction(
                                ttsManager = ttsManager,
                                context = context,
                                isSpeakingDelegate = isSpeakingDelegate,
                                targetLanguageCodeDelegate = targetLanguageCodeDelegate,
                                translatedTextDelegate = translatedTextDelegate
                            ),
                            isSpeakingDelegate.value
                        )
                    }
                }
            }
            // main options end

            // Translate Button start
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        color = translateButtonColorDelegate.value,
                        shape = RoundedCornerShape(14.dp)
                    )
                    .clickable {
                        // The click passes the input model, both language codes, tempTextDelegate
                        // and the loading flag to photoTranslatorClickAction. The label logic
                        // below compares tempTextDelegate with the current input, so whatever that
                        // call stores in tempTextDelegate decides which label shows next.
                        photoTranslatorClickAction(
                            textTranslateModel = textTranslateModel,
                            context = context,
                            mainAdsVM = mainAdsVM,
                            prefs = prefs,
                            navController = navController,
                            translatedTextDelegate = translatedTextDelegate,
                            tempTextDelegate = tempTextDelegate,
                            sourceLanguageCodeDelegate = sourceLanguageCodeDelegate,
                            targetLanguageCodeDelegate = targetLanguageCodeDelegate,
                            coroutineScope = coroutineScope,
                            isLoadingDelegate = isLoadingDelegate,
                            currentIME = currentIME
                        )
                    }
                    .constrainAs(list, photoTranslatorClickHelper()),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // While isLoadingDelegate is true, a 30dp spinner with a white track takes the
                // place of the icon and label.
                if (isLoadingDelegate.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(30.dp),
                        trackColor = Color.White,
                    )
                } else {
                    // Declared without a value and assigned exactly once in each branch, which
                    // Kotlin's definite assignment check enforces before the Text below reads it.
                    val text: String
                    // The label switches to the rephrase text when there is input and either no
                    // translation yet or the input no longer matches tempTextDelegate. For
                    // example, translation "" with input "hello" shows rephrase. Translation
                    // "hola" with tempText "hello" and input "hello" shows the translate icon and
                    // label. With empty input, the translate label is shown.
                    if (
                        textTranslateModel.textToTranslate.text != ""
                        &&
                        (
                                translatedTextDelegate.value == ""
                                        ||
                                tempTextDelegate.value != textTranslateModel.textToTranslate.text
                                )
                    ) {

                        // The rephrase branch shows only text, with no leading icon.
                        text = stringResource(id = R.string.rephrase)

                    } else {

                        // contentDescription is null because the label text that follows already
                        // describes the button.
                        Icon(
                            painter = painterResource(id = R.drawable.translate_icon),
                            contentDescription = null,
                            tint = Color.White
                        )

                        // An 8dp gap separates the icon from the translate label.
                        Spacer(modifier = Modifier.width(8.dp))

                        // This branch covers empty input, and also a non-empty translation whose
                        // input still equals tempTextDelegate.
                        text = stringResource(id = R.string.translate_button)
                    }


                    // A single Text draws whichever label was chosen, in white 16sp medium type,
                    // centered in the 50dp button row.
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = robotoMedium,
                    )
                }

            }
            // Translate Button end
        }
    }
}
