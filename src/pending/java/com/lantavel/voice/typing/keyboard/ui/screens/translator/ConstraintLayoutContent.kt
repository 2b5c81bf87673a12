/*
 * Composes the body of a translator screen inside a ConstraintLayout: an ad banner, a scrollable
 * card with the language picker, the input field and the translated output with copy, share and
 * speak actions, and a translate button. The screen state lives in MutableState and State objects
 * passed in through the constructor, so the values this body reads and the writes made by its
 * handler classes are shared with the caller. Each call to invoke records the composition on
 * contentTracker and compositionSource, resets the scope and creates three fresh references. It
 * then lays out the three parts against those references and registers a SideEffect built from the
 * scope, start, end and channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Gathers every input the body needs so that invoke takes no arguments. The MutableState fields
 * are references held jointly with the caller, so a write made here or in a handler is seen
 * wherever the same state is read.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val textTranslateModel: TextTranslateModel,
    private val translatedText: MutableState<String>,
    private val clipboardManager: Lazy<*>,
    private val isSpeaking: MutableState<Boolean>,
    private val ttsManager: SpeechAssistantManager,
    private val targetLanguageCode: State<String>,
    private val translateButtonColor: MutableState<Color>,
    private val tempText: MutableState<String>,
    private val sourceLanguageCode: State<String>,
    private val coroutineScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController,
) {

    /**
     * As an operator, invoke lets an instance be called like a composable function, for example
     * content(), from inside the caller's composition.
     */
    @Composable
    operator fun invoke() {
        // This write runs on every composition of the body, before any layout work.
        contentTracker.value = Unit

        // The source is only upgraded from Unknown. Any other value already set is kept, so only a
        // composition that finds Unknown marks the source as Content.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's state from the previous composition so that createRefs below starts
        // fresh and yields the same three references each time, instead of piling up new ones.
        scope.reset()
        // Destructuring order matters: the first reference goes to the scrolling card, the second
        // to the translate button and the third to the ad.
        val (columnRef, buttonRef, adRef) = scope.createRefs()

        // Ad banner
        AndroidView(
            factory = AdViewFactory(),
            modifier = with(scope) {
                // The ad is placed by AdViewConstraints, and ScrollConstraints below positions the
                // card relative to this reference.
                Modifier
                    .fillMaxWidth()
                    .constrainAs(adRef, AdViewConstraints())
            },
            update = AdViewUpdate(mainAdsVM, isScreenLoaded, context)
        )

        // The card scrolls its own content, so long input or output grows inside the space
        // ScrollConstraints gives it between the ad and the button instead of pushing the button
        // away.
        Column(
            modifier = with(scope) {
                Modifier
                    .background(color = Color.White, RoundedCornerShape(20.dp))
                    .padding(bottom = 12.dp)
                    .verticalScroll(rememberScrollState())
                    .constrainAs(
                        columnRef,
                        remember(adRef, buttonRef) { ScrollConstraints(adRef, buttonRef) }
                    )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The language picker sits first in the card, above the input.
            SelectTextTranslatorLanguages(prefs, navController)

            // An inset divider separates the picker from the input field.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                color = horizontalDividerColor
            )

            // Original Text View
            TextField(
                value = textTranslateModel.textToTranslate,
                onValueChange = TextFieldChange(prefs, textTranslateModel),
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = robotoMedium,
                    textDirection = TextDirection.ContentOrLtr
                ),
                placeholder = TranslatorInputPlaceholder,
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
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
            // An empty string means there is no translation yet. In that case the divider and the
            // output field are left out entirely, and the card ends at the input.
            if (translatedText.value != "") {
                Box(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // At 0.9f the divider spans nine tenths of the padded box, so it stops short
                    // of the card's right edge.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(0.9f),
                        color = horizontalDividerColor
                    )
                }


                // Disabled, the output can be read but not edited. The disabled colours are set so
                // it keeps the primary colour instead of the greyed default.
                TextField(
                    value = translatedText.value,
                    onValueChange = remember {TranslatedTextClear(translatedText)},
                    modifier = Modifier.fillMaxWidth(),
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
                        disabledIndicatorColor = Color.Transparent,
                    )
                )


            }
            // The action row is right-aligned. With no translation it has no children but still
            // adds its end padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // This uses the same empty check as the output field, so the actions appear only
                // together with a translation.
                if (translatedText.value != "") {
                    // Copy Button
                    TranslatedTextFunctionality(
                        resourceId = R.drawable.new_translate_copy_to_clip,
                        onClick = TranslatedTextCopy(clipboardManager, translatedText)
                    )
                    // A fixed 10dp gap separates each pair of action buttons.
                    Spacer(modifier = Modifier.width(10.dp))

                    // Share Button
                    TranslatedTextFunctionality(
                        resourceId = R.drawable.ic_share_tile_translator,
                        onClick = TranslatedTextShare(context, translatedText)
                    )
                    // The speak button's icon and its loading flag both follow isSpeaking. They
                    // switch back only when that shared state is written to false again.
                    Spacer(modifier = Modifier.width(10.dp))

                    // Speak Button
                    TranslatedTextFunctionality(
                        resourceId = if (isSpeaking.value) R.drawable.ic_new_translator_speaking_icon else R.drawable.ic_new_translator_speak_icon,
                        onClick = TranslatedTextSpeak(
                            ttsManager,
                            context,
                            isSpeaking,
                            targetLanguageCode,
                            translatedText
                        ),
                        loading = isSpeaking.value
                    )
                }
            }
        }
        // The translate button takes its background from translateButtonColor, so any writer of
        // that state recolours it on the next recomposition. Its click is handled by
        // TranslateClick, which receives the input model, the shared states, the coroutine scope
        // and the keyboard controller.
        Row(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(translateButtonColor.value, RoundedCornerShape(14.dp))
                    .clickable(
                        onClick = TranslateClick(
                            textTranslateModel,
                            context,
                            mainAdsVM,
                            prefs,
                            navController,
                            translatedText,
                            tempText,
                            sourceLanguageCode,
                            targetLanguageCode,
                            coroutineScope,
                            isLoading,
                            currentIME,
                        )
                    )
                    .constrainAs(buttonRef, TranslateButtonConstraints())
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While isLoading is true, a 30dp spinner replaces the label and icon.
            if (isLoading.value) CircularProgressIndicator(
                modifier = Modifier.size(30.dp),
                trackColor = Color.White
            ) else {
                // The label is "translate" when there is input and either no translation yet or the
                // input differs from tempText. Otherwise it is "retranslate". For example, with
                // tempText "hi", input "hi" and translation "hola", this gives retranslate;
                // changing the input to "hi!" gives translate. Empty input always falls to
                // retranslate.
                val buttonText = if (textTranslateModel.textToTranslate.text != "" && (translatedText.value == "" || tempText.value != textTranslateModel.textToTranslate.text)) {
                    R.string.translate
                } else {
                    // The icon and spacer are emitted into the button row as the else branch is
                    // evaluated, before its last expression yields the string id. So only the
                    // retranslate label carries the refresh icon, placed to its left.
                    Icon(
                        painter = painterResource(id = R.drawable.refresh_run),
                        contentDescription = null,
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    R.string.retranslate
                }
                // The chosen id is resolved here, so the label follows the current locale's
                // strings.
                Text(
                    text = stringResource(id = buttonText),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = robotoMedium
                )
            }
        }
        // SideEffect runs after every successful composition. The effect object is remembered only
        // on scope and channel, so a new start or end state object does not rebuild it; the first
        // instance keeps the references it was built with.
        SideEffect(
            effect = remember(scope, channel) { ConstraintSideEffect(scope, start, end, channel) }
        )
    }
}
