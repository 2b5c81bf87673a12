/*
 * Builds the body of the text translator screen inside a ConstraintLayout: a scrolling column with
 * the language selectors, the source input, the read-only result, its action buttons and a
 * translate/mic layout, plus an AndroidView placed under its own reference. State comes in as
 * MutableState, State and Lazy holders owned by the caller. This composable reads them to decide
 * what to show, and writes them only through text field changes and the click handlers it calls
 * with the same holders. The content tracker and composition source are marked first, and the
 * scope is reset before references are created. After every successful composition, a SideEffect
 * hands the scope and the start/end holders to onConstraintSetChanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import kotlinx.coroutines.CoroutineScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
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
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.core.SubtypeManager
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Most parameters are state holders shared with the caller, so a write made by a click handler
 * shows up here on the next recomposition. subtypeManagerDelegate is read during composition to
 * align the input text. clipboardManagerDelegate is only passed into click handlers, so it is not
 * read while composing.
 */
@Composable
internal fun TextTranslatorConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource?>,
    scope: ConstraintLayoutScope,
    channel: Channel<*>,
    start: MutableState<Any>,
    end: MutableState<Any>,
    scrollState: ScrollState,
    prefs: AppPrefs,
    navController: NavHostController,
    textToTranslateDelegate: MutableState<TextFieldValue>,
    mainAdsVM: MainAdsViewViewModel,
    subtypeManagerDelegate: Lazy<SubtypeManager>,
    translatedTextDelegate: MutableState<String>,
    context: Context,
    emptyClip: String,
    clipboardManagerDelegate: Lazy<*>,
    isSpeakingDelegate: MutableState<Boolean>,
    ttsManager: SpeechAssistantManager,
    targetLanguageCodeDelegate: State<String>,
    textToTranslateTempDelegate: MutableState<String>,
    translateButtonColorDelegate: MutableState<Color>,
    isLoadingDelegate: MutableState<Boolean>,
    currentIME: SoftwareKeyboardController,
    sourceLanguageCodeDelegate: State<String>,
    coroutineScope: CoroutineScope,
    speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    voicePermissionStateDelegate: MutableIntState,
    showAdDelegate: MutableState<Boolean>,
    showInternetDialogDelegate: MutableState<Boolean>,
    showRequestDialogDelegate: MutableState<Boolean>,
    imeVisible: Boolean,
    isScreenLoadedDelegate: MutableState<Boolean>,
) {
    // ConstraintLayout content bookkeeping: mark the content as recomposed and reset the scope
    contentTracker.value = Unit
    // Only Unknown is promoted to Content, so a source set earlier is left unchanged on later
    // recompositions.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    // This call comes before any createRef call, so the references built below come from a cleared
    // scope rather than adding to those of the previous pass.
    scope.reset()
    // This is an unchecked cast. If the value is not an ConstraintLayoutScope, it throws ClassCastException during
    // composition.
    val constraintScope = scope.apply { createRefs() }
    // The column and the ad view each get their own reference from the same scope, so either one's
    // constraint block can point at the other.
    val columnRef = constraintScope.createRef()
    // adRef exists before the column is laid out, so onColumnConstrain can reference it even
    // though the AndroidView declaring constrainAs(adRef) comes later in this function.
    val adRef = constraintScope.createRef()
    // The background and the 12dp bottom padding come before verticalScroll, so they apply to the
    // outer box and stay in place while the content scrolls inside it.
    Column(
        modifier = with(scope) {
            // constrainAs is an extension available only inside ConstraintLayoutScope, so the
            // modifier chain is built within with(scope).
            Modifier
                .background(Color.Transparent, RoundedCornerShape(20.dp))
                .padding(bottom = 12.dp)
                .verticalScroll(scrollState).constrainAs(
            columnRef
        ) {
            // The column's placement is delegated to onColumnConstrain, which receives adRef so
            // the column can be positioned relative to the ad view.
            onColumnConstrain(it, adRef)
        } }, horizontalAlignment = Alignment.Start
    ) {
        // The selectors only get prefs and the nav controller; the source and target language
        // codes used by the handlers below arrive separately as State parameters.
        SelectTextTranslatorLanguages(
            prefs = prefs,
            navController = navController,
        )
        // In the input field that follows, text is aligned to TextAlign.End when the active
        // subtype's primary locale language is "ur" or "ar", and to Start for any other language.
        // For example, an "ar" subtype right-aligns in a left-to-right layout, while an "en"
        // subtype starts at the left.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(), color = HorizontalDividerColor
        )
        // Text Translation Interface
        Column(
            modifier = Modifier
                .background(
                    Color.White, RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 20.dp,
                        bottomEnd = 20.dp
                    )
                )
                .wrapContentHeight()
                .padding(bottom = 16.dp), verticalArrangement = Arrangement.Top
        ) {
            // Text input field with hint when empty
            TextField(
                value = textToTranslateDelegate.value,
                onValueChange = {
                    textToTranslateDelegate.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    color = TextColor,
                    fontFamily = RobotoMedium,
                    textAlign = (if (subtypeManagerDelegate.value.activeSubtypeFlow.value.primaryLocale.language == "ur"
                        || subtypeManagerDelegate.value.activeSubtypeFlow.value.primaryLocale.language == "ar"
                    ) TextAlign.End else TextAlign.Start)
                ),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = TextColor,
                    unfocusedTextColor = TextColor,
                    cursorColor = primaryColor,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    selectionColors = TextSelectionColors(
                        handleColor = primaryColor,
                        backgroundColor = primaryColor.copy(alpha = 0.3f)
                    ),
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent
                ),
                placeholder = {
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default))
            // "Tap to paste from clipboard" - only shown when text is empty AND translated text is empty
            if (translatedTextDelegate.value == "" && textToTranslateDelegate.value.text == "") {
                // The paste chip appears only when both the input text and the result are empty
                // strings. If a translation is showing and the input is cleared, the result is
                // still non-empty and the chip stays hidden. The remembered interaction source and
                // indication = null give the click no ripple.
                Box(modifier = Modifier
                    .padding(start = 12.dp)
                    .wrapContentWidth()
                    .height(36.dp)
                    .background(primaryColor.copy(alpha = 0.1f), RoundedCornerShape(30))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The input's MutableState is passed in, so any text this handler writes
                        // appears in the TextField above on the next recomposition.
                        onEmptyClipClick(
                            context,
                            emptyClip,
                            clipboardManagerDelegate,
                            textToTranslateDelegate
                        )
                    }, contentAlignment = Alignment.Center) {
                    // The box uses wrapContentWidth, so the chip's width is the 16dp padding on
                    // each side plus the icon, the 5dp spacer and the label, inside a fixed 36dp
                    // height.
                    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                        Icon(
                            painter = painterResource(R.drawable.paste_tpt),
                            modifier = Modifier,
                            contentDescription = null,
                            tint = primaryColor
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = stringResource(R.string.tap_to_paste_from_clipboard),
                            fontSize = 14.sp,
                            color = primaryColor,
                            fontFamily = RobotoMedium
                        )
                    }
                }
            }
            // Add divider only if translated text is not empty
            if (translatedTextDelegate.value != "") {
                // This separator shows only when there is a result, so the input and the result
                // appear as one block until a translation exists.
                Box(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The 0.9 fraction applies to the width the Box receives after its 12dp start
                    // padding. For a 360dp parent that is 0.9 × 348dp, about 313dp.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(0.9f), color = HorizontalDividerColor
                    )
                }
            }

            // Translated text display (read-only)
            TextField(
                value = translatedTextDelegate.value,
                onValueChange = {
                    translatedTextDelegate.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                enabled = false,
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    color = primaryColor,
                    fontFamily = RobotoMedium,
                    textDirection = TextDirection.ContentOrLtr
                ),
                colors = TextFieldDefaults.colors(
                    disabledTextColor = primaryColor,
                    disabledIndicatorColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                )
            )

            // Add copy/share/speak action buttons only if translated text is not empty
            if (translatedTextDelegate.value != "") {
                // The result field above is disabled, so it takes no user input and only mirrors
                // translatedTextDelegate; its disabled colours keep the text in primaryColor with
                // no indicator line. This 50dp gap separates it from the action row.
                Spacer(modifier = Modifier.height(50.dp))
                // The bottom padding depends on the input. With an empty input the row gets 16dp,
                // since the translate layout below then shows less. With input "hi" it gets 0dp.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = 12.dp,
                        bottom = if (textToTranslateDelegate.value.text == "") 16.dp else 0.dp
                    ), horizontalArrangement = Arrangement.End) {
                    // Copy receives the clipboard holder and the result state, and nothing from
                    // the input field.
                    TranslatedTextFunctionality(
                        R.drawable.copy_icon,
                        onClick = {
                            onCopyClick(
                                context,
                                clipboardManagerDelegate,
                                translatedTextDelegate
                            )
                        })
                    // Fixed 10dp gaps separate the three right-aligned action buttons.
                    Spacer(modifier = Modifier.width(10.dp))
                    // Share needs only the context and the current result text.
                    TranslatedTextFunctionality(
                        ImageVector = R.drawable.share_icon,
                        onClick = { onShareClick(context, translatedTextDelegate) })
                    Spacer(modifier = Modifier.width(10.dp))
                    // The icon and the selected look both follow isSpeakingDelegate: true shows
                    // volume_off_icon with isSelected set, and false shows speaker_icon.
                    // onSpeakClick gets that holder plus the target language code, so each tap can
                    // change which icon shows next.
                    TranslatedTextFunctionality(
                        ImageVector = if (isSpeakingDelegate.value) R.drawable.volume_off_icon
                        else R.drawable.speaker_icon,
                        onClick = {
                            onSpeakClick(
                                ttsManager,
                                context,
                                isSpeakingDelegate,
                                targetLanguageCodeDelegate,
                                translatedTextDelegate
                            )
                        },
                        isSelected = isSpeakingDelegate.value
                    )
                }
            }
            // A fixed 10dp gap sits before whichever translate layout is chosen, whether or not a
            // result is showing.
            Spacer(modifier = Modifier.height(10.dp))
            // Only a value of exactly 2 from textTranslateLayout() selects layout two; any other
            // value, such as 0 or 1, falls through to layout one. Both branches pass the same
            // values and callbacks. isLoadingDelegate feeds isButtonLarge and also goes to
            // onTranslateClick as showResultDelegate, and the keyboard controller is passed as the
            // activity argument.
            if (mainAdsVM.textTranslateLayout().toInt() == 2)
            {
                // Text Translation Layout
                TextTranslateLayoutTwo(
                    mainAdsVM,
                    translateButtonColor = translateButtonColorDelegate.value,
                    isButtonLarge = isLoadingDelegate.value,
                    textToTranslate = textToTranslateDelegate.value.text,
                    translatedText = translatedTextDelegate.value,
                    textToTranslateTemp = textToTranslateTempDelegate.value,
                    onTranslateClick = {
                        onTranslateClick(
                            ttsManager = ttsManager,
                            context = context,
                            activity = currentIME,
                            mainAdsVM = mainAdsVM,
                            translatedTextDelegate = translatedTextDelegate,
                            textToTranslateTempDelegate = textToTranslateTempDelegate,
                            textToTranslateDelegate = textToTranslateDelegate,
                            sourceLanguageCodeDelegate = sourceLanguageCodeDelegate,
                            targetLanguageCodeDelegate = targetLanguageCodeDelegate,
                            coroutineScope = coroutineScope,
                            showResultDelegate = isLoadingDelegate,
                            scrollState = scrollState
                        )
                    },
                    onMicClick = {
                        onMicClick(context, speechRecognizerLauncher, voicePermissionStateDelegate, sourceLanguageCodeDelegate,
                            showAdDelegate,
                            showInternetDialogDelegate,
                            showRequestDialogDelegate)
                    })

            }
            else
            {
                // Text Translation Layout
                TextTranslateLayoutOne(
                    mainAdsVM,
                    translateButtonColor = translateButtonColorDelegate.value,
                    isButtonLarge = isLoadingDelegate.value,
                    textToTranslate = textToTranslateDelegate.value.text,
                    translatedText = translatedTextDelegate.value,
                    textToTranslateTemp = textToTranslateTempDelegate.value,
                    onTranslateClick = {
                        onTranslateClick(
                            ttsManager = ttsManager,
                            context = context,
                            activity = currentIME,
                            mainAdsVM = mainAdsVM,
                            translatedTextDelegate = translatedTextDelegate,
                            textToTranslateTempDelegate = textToTranslateTempDelegate,
                            textToTranslateDelegate = textToTranslateDelegate,
                            sourceLanguageCodeDelegate = sourceLanguageCodeDelegate,
                            targetLanguageCodeDelegate = targetLanguageCodeDelegate,
                            coroutineScope = coroutineScope,
                            showResultDelegate = isLoadingDelegate,
                            scrollState = scrollState
                        )
                    },
                    onMicClick = {
                        onMicClick(context, speechRecognizerLauncher, voicePermissionStateDelegate, sourceLanguageCodeDelegate,
                            showAdDelegate,
                            showInternetDialogDelegate,
                            showRequestDialogDelegate)
                    })

            }
        }
    }
    // The factory runs when the view is first created. The update block runs again whenever the
    // state it reads changes, so changes to imeVisible or the loading holder are pushed into the
    // existing view without recreating it.
    AndroidView(
        modifier = with(scope) { Modifier.fillMaxWidth().constrainAs(adRef) {
            // The view is bound to adRef, the same reference the column's constraints point at, so
            // both placements resolve against each other.
            onAnchorConstrain(it)
        } },
        factory = ::onCreateWebView,
        update = { view ->
            onUpdateWebView(
                view = view,
                imeVisible = imeVisible,
                viewModel = mainAdsVM,
                isAdLoadingDelegate = isScreenLoadedDelegate,
                context = context
            )
        },
    )

    // SideEffect runs only after a composition succeeds, so onConstraintSetChanged sees the scope
    // after both constrainAs blocks of this pass have been applied, never a half-built one.
    SideEffect {
        // The caller's start and end holders and the channel go along with the scope, so any
        // constraint change found here can be reported back to the enclosing layout.
        onConstraintSetChanged(scope, start, end, channel)
    }
}
