/*
 * Lays out the text translator screen in Jetpack Compose inside a ConstraintLayout scope. An
 * AndroidView is pinned by one constraint reference, and a scrollable column is pinned by a second
 * reference whose constraint block is built from the first. The column stacks the language
 * selector, the editable source field, a paste chip, the read-only result field, a row of three
 * action buttons, and one of two bottom layouts chosen by mainAdsVM.textTranslateLayout(). Every
 * piece of state arrives as a MutableState or State holder from the constructor, and the same
 * holders go to the click-handler factories. Content only reads them, so it recomposes whenever a
 * handler writes a new value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.clipboard.ClipboardManager
import dev.garroren.florisboard.ime.core.SubtypeManager
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope

/**
 * Collects every state holder, manager and launcher the screen needs, so Content takes no
 * parameters. Because the class is private at top level, only code in this file can build it. The
 * MutableState fields are references to holders owned elsewhere, so a write made through them is
 * seen by every reader of the same holder. The subtypeManager and clipboardManager fields are
 * Lazy, so their instances are created on the first .value access; for subtypeManager, that
 * happens during the first composition of the source field.
 */
private class TextTranslatorScreenContent(
    private val scope: ConstraintLayoutScope,
    private val scrollState: ScrollState,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val textToTranslate: MutableState<TextFieldValue>,
    private val subtypeManager: Lazy<SubtypeManager>,
    private val sourceLanguageCode: State<String>,
    private val translatedText: MutableState<String>,
    private val emptyClip: String,
    private val clipboardManager: Lazy<ClipboardManager>,
    private val isSpeaking: MutableState<Boolean>,
    private val ttsManager: SpeechAssistantManager,
    private val targetLanguageCode: State<String>,
    private val textToTranslateTemp: MutableState<String>,
    private val translateButtonColor: MutableState<Color>,
    private val isLoading: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController,
    private val coroutineScope: CoroutineScope,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>,
) {

    /**
     * Must run inside the ConstraintLayout content that owns scope, because the references and
     * constrainAs calls below come from that scope.
     */
    @Composable
    fun Content() {
        // The first reference pins the translator column and the second pins the AndroidView; the
        // column's constraints are expressed relative to the second.
        val (_topRef, _bottomRef) = scope.createRefs()
        // constrainAs is an extension available only inside ConstraintLayoutScope, which is why
        // the modifier is built within with(scope).
        val modifier = with(scope) {
            (Modifier.fillMaxWidth()).constrainAs(_bottomRef, adViewConstraints())
        }

        // Compose calls factory once to create the view. It runs update after that and again
        // whenever state read inside update changes, so the update built from mainAdsVM,
        // isScreenLoaded and context is where the view reacts to screen state.
        AndroidView(factory = adViewFactory(), modifier = modifier, update = adViewUpdate(mainAdsVM, isScreenLoaded, context))

        // Padding is applied before verticalScroll, so the 12dp bottom gap stays outside the
        // scroll viewport instead of scrolling with the content.
        val translatorViewModifier = Modifier
            .background(Color.Transparent, RoundedCornerShape(20.dp))
            .padding(bottom = 12.dp)
            .verticalScroll(scrollState)

        // remember is keyed on the bottom reference, so the constraint block is rebuilt only when
        // a different reference is passed, not on every recomposition.
        val topBlock = remember(_bottomRef) { topConstraintBlock(_bottomRef) }

        Column(
            modifier = with(scope) { translatorViewModifier.constrainAs(_topRef, topBlock) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The selector receives prefs and navController; sourceLanguageCode and
            // targetLanguageCode are read here as State values, so a language change made
            // elsewhere reaches this screen through those holders.
            SelectTextTranslatorLanguages(prefs, navController)

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = HorizontalDividerColor
            )

            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
                    .wrapContentHeight()
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The field holds a full TextFieldValue, so cursor and selection survive
                // recomposition. Its change handler is rebuilt on each recomposition from context,
                // sourceLanguageCode and textToTranslate. The alignment test reads the active
                // subtype on every recomposition.
                TextField(
                    value = textToTranslate.value,
                    onValueChange = textFieldChangeHandler(context, sourceLanguageCode, textToTranslate),
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = TextColor,
                        fontSize = 16.sp,
                        fontFamily = RobotoMedium,
                        // Urdu and Arabic input is aligned to the end
                        textAlign = if (subtypeManager.value.activeSubtypeFlow.value.primaryLocale.language != "ur" &&
                            subtypeManager.value.activeSubtypeFlow.value.primaryLocale.language != "ar"
                        ) TextAlign.Start else TextAlign.End
                    ),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = TextColor,
                        unfocusedTextColor = TextColor,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = PrimaryColor,
                        selectionColors = TextSelectionColors(handleColor = PrimaryColor, backgroundColor = PrimaryColor.copy(alpha = 0.3f)),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                    placeholder = {
                        val placeholderText = stringResource(R.string.enter_text)
                        val scrollState = rememberScrollState()

                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState),
                            content = { Text(text = placeholderText, fontSize = 14.sp, fontFamily = RobotoMedium, color = TextColor.copy(alpha = 0.38f)) }
                        )
                    }
                )

                // The chip shows only while both the result and the source text are exactly empty.
                // Once a single character is typed or any result is present, it leaves the
                // composition.
                if (translatedText.value == "" && textToTranslate.value.text == "") {
                    val pasteClickFunc = pasteClickHandler(context = context, emptyClip = emptyClip, clipboardManager = clipboardManager, textToTranslate = textToTranslate, sourceLanguageCode = sourceLanguageCode)
                    // The remembered interaction source with a null indication makes the chip
                    // clickable without a ripple. wrapContentWidth lets the chip's width follow
                    // the icon-plus-label row.
                    Box(modifier = Modifier.padding(start = 12.dp).wrapContentWidth().height(36.dp).background(PrimaryColor.copy(alpha = 0.1f), RoundedCornerShape(30.dp)).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = pasteClickFunc), contentAlignment = Alignment.Center) {
                        Row(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Icon(painter = painterResource(R.drawable.content_paste), contentDescription = null, tint = PrimaryColor)
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(text = stringResource(R.string.paste), color = PrimaryColor, fontSize = 14.sp, fontFamily = RobotoMedium)
                        }
                    }
                }

                // The divider between source and result appears only when a result exists. It sits
                // in a 12dp-high box at 90% of that box's width.
                if (translatedText.value != "") {
                    Box(modifier = Modifier.padding(start = 12.dp).height(12.dp), contentAlignment = Alignment.Center) {
                        HorizontalDivider(modifier = Modifier.fillMaxWidth(fraction = 0.90f), color = HorizontalDividerColor)
                    }
                }

                // Because enabled is false, the user cannot edit the result field and only the
                // disabled colours apply. The change handler is remembered once, since it captures
                // only the translatedText holder, which stays the same object. ContentOrLtr takes
                // the direction from the text and falls back to left-to-right.
                TextField(
                    value = translatedText.value,
                    onValueChange = remember { translatedChangeHandler(translatedText = translatedText) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    enabled = false,
                    textStyle = TextStyle(
                        color = PrimaryColor, fontSize = 14.sp, fontFamily = RobotoMedium, textDirection = TextDirection.ContentOrLtr
                    ),
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = PrimaryColor,
                        disabledContainerColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )

                // The action row needs a non-empty result. Its bottom padding is 16dp when the
                // source text is empty and 0dp otherwise; for example, after the source is cleared
                // while a result remains, the row gains the extra 16dp.
                if (translatedText.value != "") {
                    Spacer(modifier = Modifier.height(50.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 12.dp, bottom = if (textToTranslate.value.text == "") 16.dp else 0.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The first two buttons receive fixed raw integer drawable IDs plus
                        // handlers built from translatedText, with the copy handler also taking
                        // clipboardManager.
                        TranslatedTextFunctionality(2131231548, copyClickHandler(context = context, clipboardManager = clipboardManager, translatedText = translatedText))
                        Spacer(modifier = Modifier.width(10.dp))
                        TranslatedTextFunctionality(2131231555, shareClickHandler(context = context, translatedText = translatedText))
                        Spacer(modifier = Modifier.width(10.dp))
                        // The speak button swaps its drawable ID on isSpeaking and passes the same
                        // flag as a third argument, so the button redraws when the speak handler
                        // toggles isSpeaking.
                        TranslatedTextFunctionality(
                            if (isSpeaking.value) 2131231641 else 2131231556,
                            speakClickHandler(ttsManager = ttsManager, context = context, isSpeaking = isSpeaking, targetLanguageCode = targetLanguageCode, translatedText = translatedText),
                            isSpeaking.value
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                // Only a value of exactly 2 after toInt() selects layout two; any other value,
                // including 0, falls through to layout one. Both branches pass identical
                // arguments. The translate and voice handlers are rebuilt on every recomposition,
                // and the translate handler is also given scrollState and coroutineScope.
                if (mainAdsVM.textTranslateLayout().toInt() == 2) {
                    TextTranslateLayoutTwo(
                        mainAdsVM, translateButtonColor.value, isLoading.value, textToTranslate.value.text, translatedText.value, textToTranslateTemp.value,
                        translateClickHandler(ttsManager, currentIME, context, mainAdsVM, translatedText, textToTranslateTemp, textToTranslate, sourceLanguageCode, targetLanguageCode, coroutineScope, isLoading, scrollState),
                        voiceInputClickHandler(context, speechRecognizerLauncher, voicePermissionState, sourceLanguageCode, showAd, showInternetDialog, showRequestDialog)
                    )
                }else {
                    TextTranslateLayoutOne(
                        mainAdsVM, translateButtonColor.value, isLoading.value, textToTranslate.value.text, translatedText.value, textToTranslateTemp.value,
                        translateClickHandler(ttsManager, currentIME, context, mainAdsVM, translatedText, textToTranslateTemp, textToTranslate, sourceLanguageCode, targetLanguageCode, coroutineScope, isLoading, scrollState),
                        voiceInputClickHandler(context, speechRecognizerLauncher, voicePermissionState, sourceLanguageCode, showAd, showInternetDialog, showRequestDialog)
                    )
                }
            }
        }

    }
}
