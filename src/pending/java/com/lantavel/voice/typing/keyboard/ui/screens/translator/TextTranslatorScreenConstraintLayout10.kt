/*
 * Lays out one content block of a text translation screen inside a ConstraintLayout scope. The
 * block is a scrolling column with a language selector, a source text field, an action chip shown
 * while both texts are empty, a read-only translation field with three action buttons, and one of
 * two translate-control layouts. An AndroidView is constrained next to the column. Every piece of
 * screen state comes from caller-owned state holders. The handler objects built here receive those
 * same holders, so a write from any callback recomposes this block. The caller must invoke it from
 * inside the composition of the ConstraintLayout that owns the scope passed in.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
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
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.applyBackground
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.clipboard.ClipboardManager
import dev.garroren.florisboard.ime.core.SubtypeManager
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: every field is passed in by the caller. A new instance is needed for
 * imeVisible to change, because it is a plain Boolean captured at construction rather than a state
 * holder. The MutableState fields are shared with the handler objects created in invoke. Those
 * handlers write back through them, which drives the conditional parts of the layout. The two Lazy
 * managers are only dereferenced when a handler or the alignment check reads value.
 */
class TextTranslatorScreenConstraintLayout10(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val scrollState: ScrollState,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val textToTranslate: MutableState<TextFieldValue>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val subtypeManager: Lazy<SubtypeManager>,
    private val translatedText: MutableState<String>,
    private val context: Context,
    private val emptyClip: String,
    private val clipboardManager: Lazy<ClipboardManager>,
    private val isSpeaking: MutableState<Boolean>,
    private val ttsManager: SpeechAssistantManager,
    private val targetLanguageCode: State<String>,
    private val textToTranslateTemp: MutableState<String>,
    private val translateButtonColor: MutableState<Color>,
    private val isLoading: MutableState<Boolean>,
    private val currentIme: SoftwareKeyboardController,
    private val sourceLanguageCode: State<String>,
    private val coroutineScope: CoroutineScope,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>,
    private val imeVisible: Boolean,
    private val isScreenLoaded: MutableState<Boolean>
) {
    // Emits the column and the AndroidView as two constrained children of the ConstraintLayout
    // scope. It must run during that layout's content composition, since it resets the scope and
    // creates the refs used by both constrainAs calls.
    @Composable
    operator fun invoke() {
        // The write to contentTracker comes first so that the layout reading this state is
        // invalidated whenever this content recomposes. Without it, constraint changes made below
        // might not trigger a new measure.
        contentTracker.value = Unit
        // Clears refs and constraints from the previous composition before new ones are created.
        // Without the reset, every recomposition would hand out further refs and the stored
        // constraints would keep growing.
        scope.reset()
        // The ref named ref goes to the column and ref1 to the AndroidView. The column's
        // constraint block takes ref1 so it can position the column relative to that view.
        val (ref, ref1) = scope.createRefs()

        Column(
            modifier = with(scope) {
                // The remember is keyed on ref1, so a new ColumnConstrainBlock is built only when
                // the ref changes.
                Modifier
                    .background(
                        color = Color.Transparent, shape = RoundedCornerShape(20.dp))
                    .padding(bottom = 12.dp)
                    .verticalScroll(scrollState)
                    .constrainAs(
                        ref,
                        remember(ref1) { ColumnConstrainBlock(ref1) }
                    )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes prefs and the nav controller and sits at the top of the column, above the
            // divider.
            SelectTextTranslatorLanguages(
                prefs = prefs,
                navController = navController
            )

            // Inset 12dp on both sides, so it spans the width minus 24dp.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                ,
                color = horizontalDividerColor
            )
            // The top corners are square and the bottom corners are rounded 20dp, so this white
            // panel joins the selector above it. Its bottom edge then follows the outer 20dp
            // shape.
            Column(
                modifier = Modifier
                    .background(
                        color = Color.White, shape = RoundedCornerShape(
                            topStart = 0.dp,
                            bottomStart = 20.dp,
                            bottomEnd = 20.dp,
                            topEnd = 0.dp
                        )
                    )
                    .wrapContentHeight()
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the source text. The handler remember is keyed on the textToTranslate
                // holder, so a different holder produces a new handler. The alignment check reads
                // activeSubtypeFlow.value directly rather than collecting it, so a subtype change
                // only shows after something else recomposes this block. For example, a locale
                // language of "ur" or "ar" gives TextAlign.End, and "en" gives TextAlign.Start.
                TextField(
                    value = textToTranslate.value,
                    onValueChange = remember(textToTranslate) { TextChangeHandler(textToTranslate) },

                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontFamily = robotoMedium,
                        // Urdu and Arabic input is aligned to the end
                        textAlign = if (subtypeManager.value.activeSubtypeFlow.value.primaryLocale.language != "ur" && subtypeManager.value.activeSubtypeFlow.value.primaryLocale.language != "ar") TextAlign.Start else TextAlign.End
                    ),
                    placeholder = ComposableSingletonsTextTranslatorScreenKt.inputPlaceholder,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = textColor,
                        unfocusedTextColor = textColor,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = primaryColor,
                        selectionColors = TextSelectionColors(
                            primaryColor,
                            primaryColor.copy(alpha = 0.3f)
                        ),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )

                )

                // The chip appears only when both the translation and the input are empty strings.
                // For example, input "hi" with no translation yet hides it, and so does an empty
                // input with an old translation still present.
                if (translatedText.value == "" && textToTranslate.value.text == "") {
                    // The chip modifier comes from applyBackground, given 30f, the padded
                    // 36dp-high modifier and a 10 percent alpha primary color. The click handling
                    // is chained after it. A null indication with a remembered interaction source
                    // gives the chip no press ripple. The CopyClickHandler is handed emptyClip,
                    // the clipboard manager and the input holder.
                    Box(
                        modifier = applyBackground(
                            30f,
                            Modifier
                                .padding(start = 12.dp)
                                .wrapContentWidth()
                                .height(36.dp), primaryColor.copy(alpha = 0.1f)
                        )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = CopyClickHandler(
                                    context,
                                    emptyClip,
                                    clipboardManager,
                                    textToTranslate
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The icon and label use literal resource ids, which resolve correctly
                            // only while they match the app's compiled resources.
                            Icon(
                                painter = painterResource(id = 2131231584),
                                contentDescription = null,
                                tint = primaryColor
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = stringResource(id = 2131953063),
                                color = primaryColor,
                                fontSize = 14.sp,
                                fontFamily = robotoMedium
                            )
                        }
                    }
                }

                // Shown only while a translation exists. It separates input from output with a
                // divider at 90 percent of the box width, centered in a 12dp-high box.
                if (translatedText.value != "") {
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            color = horizontalDividerColor
                        )
                    }
                }

                // Shows the translation read-only: enabled is false, so the user cannot edit or
                // focus it. Because of that, only the disabled colors are set, and they keep the
                // text in primaryColor on a transparent background instead of the dimmed defaults.
                // ContentOrLtr picks the direction from the text itself and falls back to
                // left-to-right. The unkeyed remember keeps the handler built with the first
                // translatedText holder it saw.
                TextField(
                    value = translatedText.value,
                    onValueChange = remember { TranslatedTextChangeHandler(translatedText) },

                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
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


                // The copy, share and speak row exists only while there is a translation. Its
                // bottom padding is 16dp when the input is empty and 0dp otherwise. For example,
                // after the input is cleared, the row gains 16dp below it.
                if (translatedText.value != "") {
                    // Adds a 50f gap between the translation field and the action buttons.
                    addHeightSpacer(50f, Modifier)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = 12.dp,
                                bottom = if (textToTranslate.value.text == "") 16.dp else 0.dp
                            ),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Receives the context, the clipboard manager and the translation holder,
                        // so it acts on the text current at the time of the click.
                        TranslatedTextFunctionality(
                            image = 2131231548,
                            onClickCallback = CopyTranslatedHandler(
                                context,
                                clipboardManager,
                                translatedText
                            )
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Gets the context and the translation holder only.
                        TranslatedTextFunctionality(
                            image = 2131231555,
                            onClickCallback = ShareTranslatedHandler(context, translatedText)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The icon switches while isSpeaking is true, and the same flag is passed
                        // as isDisabled. The handler gets isSpeaking so it can change that flag,
                        // and it gets targetLanguageCode to pick the speech language.
                        TranslatedTextFunctionality(
                            image = if (isSpeaking.value) 2131231641 else 2131231556,
                            onClickCallback = SpeakHandler(
                                ttsManager,
                                context,
                                isSpeaking,
                                targetLanguageCode,
                                translatedText
                            ),
                            isDisabled = isSpeaking.value
                        )

                    }
                }
                // Fixed 10f gap above whichever translate-control layout follows.
                addHeightSpacer(10f, Modifier)
                // The value from the ads view model selects the layout: only 2 picks layout two,
                // and any other value, such as 0 or 1, falls to layout one. Both branches pass the
                // same state values and equivalent action and voice handlers, so a change to one
                // branch normally has to be mirrored in the other.
                if (mainAdsVM.textTranslateLayout().toInt() == 2) {
                    // The action handler gets the input, temp and output holders, both language
                    // codes, the loading flag, the coroutine scope and the scroll state. The voice
                    // handler gets the recognizer launcher, the permission state and the three
                    // dialog and ad flags.
                    TextTranslateLayoutTwo(
                        mainAdsVM,
                        translateButtonColor.value,
                        isLoading.value,
                        textToTranslate.value.text,
                        translatedText.value,
                        textToTranslateTemp.value,
                        translateLayoutTwoAction = TranslateLayoutTwoAction(
                            ttsManager,
                            currentIme,
                            context,
                            mainAdsVM,
                            translatedText,
                            textToTranslateTemp,
                            textToTranslate,
                            sourceLanguageCode,
                            targetLanguageCode,
                            coroutineScope,
                            isLoading,
                            scrollState
                        ),
                        translateLayoutTwoVoice = TranslateLayoutTwoVoice(
                            context,
                            speechRecognizerLauncher,
                            voicePermissionState,
                            sourceLanguageCode,
                            showAd,
                            showInternetDialog,
                            showRequestDialog
                        )
                    )
                } else {
                    // Mirrors layout two's arguments exactly, with the layout one variants of the
                    // action and voice handlers.
                    TextTranslateLayoutOne(
                        mainAdsVM,
                        translateButtonColor.value,
                        isLoading.value,
                        textToTranslate.value.text,
                        translatedText.value,
                        textToTranslateTemp.value,
                        translateLayoutOneAction = TranslateLayoutOneAction(
                            ttsManager,
                            currentIme,
                            context,
                            mainAdsVM,
                            translatedText,
                            textToTranslateTemp,
                            textToTranslate,
                            sourceLanguageCode,
                            targetLanguageCode,
                            coroutineScope,
                            isLoading,
                            scrollState
                        ),
                        translateLayoutOneVoice = TranslateLayoutOneVoice(
                            context,
                            speechRecognizerLauncher,
                            voicePermissionState,
                            sourceLanguageCode,
                            showAd,
                            showInternetDialog,
                            showRequestDialog
                        )
                    )
                }

            }
        }
        // AndroidViewFactory creates the view once while it stays in composition.
        // AndroidViewUpdate runs after creation and again on recomposition, receiving imeVisible,
        // the ads view model, the screen-loaded flag and the context.
        AndroidView(
            modifier = with(scope) {
                // Fills the width before being constrained to ref1 by ClipBlock, the same ref the
                // column's constraint block refers to.
                Modifier.fillMaxWidth().constrainAs(
                    ref1,
                    ClipBlock
                )
            },
            update = AndroidViewUpdate(
                imeVisible,
                mainAdsVM,
                isScreenLoaded,
                context
            ),
            factory = AndroidViewFactory
        )
    }
}
