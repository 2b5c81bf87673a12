/*
 * Builds the translator screen's body inside a ConstraintLayout scope: an ad container pinned at
 * the top and a scrolling column below it. The column holds the language selector, the source text
 * field, the read-only translation, the copy and speech actions and a translate and voice control.
 * The class keeps every state holder its caller passes in, and invoke reads and writes them during
 * composition, so the caller owns that state and sees each change. Translation runs through ML Kit
 * on the given coroutine scope, speech input goes through the given activity-result launcher, and
 * speech output goes through the speech manager. Each call of invoke resets the scope, recreates
 * its two references and, once composition is applied, hands the scope to the layout through
 * start/end or the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.widget.FrameLayout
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.ime.core.SubtypeManager
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Holds the caller's state holders and shared layout objects, so one instance can be invoked on
 * every recomposition. contentTracker, compositionSource, start, end and channel must be the same
 * objects the surrounding ConstraintLayout's measure policy reads. Otherwise the constraints
 * produced here never reach the layout.
 */
@Suppress("SpellCheckingInspection")
class TextTranslatorConstraintContent (
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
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
    private val textToTranslateTemp: MutableState<String> ,
    private val translateButtonColor: MutableState<Color>,
    private val isLoading: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController,
    private val coroutineScope: CoroutineScope,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val voicePermissionState: MutableIntState,
    private val showAd: MutableState<Boolean>,
    private val showInternetDialog: MutableState<Boolean>,
    private val showRequestDialog: MutableState<Boolean>
) {
    // Must run in composition inside the ConstraintLayout that shares this class's tracker,
    // source, start, end and channel. The order is fixed: mark the tracker, set the source, reset
    // the scope, create the refs, emit the content, then publish the scope in a SideEffect.
    @Composable
    operator fun invoke() {
        // Forces the measure policy to recompose in the same pass as the content
        contentTracker.value = Unit
        // Only the first pass changes the source, from Unknown to Content. Any value already set
        // by the layout or an earlier pass is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous pass, so the refs created next
        // are assigned afresh and constraints do not pile up across recompositions.
        scope.reset()
        // Exactly two references come from one createRefs call after the reset. The column links
        // its top to the ad's bottom, so both must belong to this same pass.
        val (
            translatedTextLayout,
            adLayout
        ) = scope.createRefs()
        // The FrameLayout is created once by the factory. The update block reruns when state it
        // reads changes, so the ad loader can be called more than once for the same view.
        AndroidView(
            factory = {
                FrameLayout(it)
            },
            modifier = with(scope) { Modifier.fillMaxWidth().constrainAs(adLayout) { } },
            update = {
                TextTranslatorScreenKtAdLoader(
                    mainAdsVM,
                    isScreenLoaded,
                    context
                )
            }
        )

        // The scrolling column is what lets long source and translated texts fit in the space left
        // under the ad.
        Column(
            modifier = with(scope) {
                // The order matters: the padding sits outside the scroll, so the 12dp gap at the
                // bottom stays fixed while the content scrolls.
                Modifier
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(Dp(20f))
                    )
                    .padding(bottom = Dp(12f))
                    .verticalScroll(scrollState)
                    .constrainAs(translatedTextLayout) {
                        // Keeps a 10dp gap under the ad container, whatever height the ad ends up
                        // taking.
                        top.linkTo(adLayout.bottom, margin = 10.dp)
                        bottom.linkTo(parent.bottom)
                        // Together with the two links above, this gives the column exactly the
                        // height between the ad and the parent's bottom. That bounded height is
                        // what makes verticalScroll scroll, rather than letting the column grow.
                        height = Dimension.fillToConstraints
                    }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The language pair chosen here is stored through prefs. The translate and voice
            // actions below read it only through sourceLanguageCode and targetLanguageCode.
            SelectTextTranslatorLanguages(
                prefs = prefs,
                navController = navController
            )
            // Separates the language selector from the white text card under it.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = Dp(12f))
                    .fillMaxWidth(),
                color = HorizontalDividerColor
            )
            // The white card has rounded bottom corners only, so it joins the divider above
            // without a gap.
            Column(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            bottomEnd = Dp(20f),
                            bottomStart = Dp(20f)
                        )
                    )
                    .wrapContentHeight()
                    .padding(bottom = Dp(16f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Source text field. The whole TextFieldValue is kept in textToTranslate, so the
                // cursor and selection survive recomposition.
                TextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = textToTranslate.value,
                    onValueChange = { text ->
                        textToTranslate.value = text

                    },
                    textStyle = TextStyle(
                        color = TextColor,
                        fontSize = 16.sp,
                        fontFamily = RobotoMedium,
                        // Right-to-left input languages are aligned to the end
                        textAlign = if (subtypeManager.value.activeSubtypeFlow.value.primaryLocale.language != "ur" && subtypeManager.value.activeSubtypeFlow.value.primaryLocale.language != "ar") TextAlign.Start else TextAlign.End
                    ),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = TextColor,
                        unfocusedTextColor = TextColor,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = PrimaryColor,
                        selectionColors = TextSelectionColors(
                            handleColor = PrimaryColor,
                            backgroundColor = PrimaryColor.copy(alpha = 0.3f)
                        ),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                    placeholder = {

                    },
                )
                // The paste chip appears only when both the source and the translation are empty.
                // Once either holds text, it goes away.
                if (translatedText.value == "" && textToTranslate.value.text == ""){

                    // indication = null removes the ripple on the chip, while the tap still runs
                    // the paste logic.
                    Box(
                        modifier = Modifier
                            .padding(start = Dp(12f))
                            .wrapContentWidth()
                            .height(Dp(36f))
                            .background(
                                color = PrimaryColor.copy(alpha = 0.1f),
                                shape = RoundedCornerShape(Dp(30f))
                            )
                            .clickable(
                                interactionSource = remember {
                                    MutableInteractionSource()
                                },
                                indication = null
                            ) {

                                // With no primary clip the tap does nothing, and the field stays
                                // as it was.
                                if (!clipboardManager.value.hasPrimaryClip()) {
                                    return@clickable
                                }
                                // Only the first item of the primary clip is read. Any further
                                // items in the clip are ignored.
                                val pasteData =
                                    clipboardManager.value
                                        .primaryClip
                                        ?.getItemAt(0)
                                        ?.text
                                        .toString()
                                // Text equal to emptyClip is not pasted, and the source field
                                // stays empty.
                                if (pasteData != emptyClip) {
                                    // The cursor is placed at the end of the pasted text. For
                                    // example, "hello" gives TextRange(5), so further typing
                                    // appends to it.
                                    textToTranslate.value = TextFieldValue(
                                        text = pasteData,
                                        selection = TextRange(
                                            pasteData.length
                                        )
                                    )
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Row(modifier = Modifier.padding(horizontal = Dp(16f)), verticalAlignment =   Alignment.Top, horizontalArrangement =  Arrangement.Start) {

                            Icon(
                                painter = painterResource(id = R.drawable.paste),
                                contentDescription = null,
                                tint = PrimaryColor,
                            )
                            Spacer(modifier = Modifier.width(Dp(5f)))

                            Text(
                                text = stringResource(id = R.string.paste),
                                fontSize = 14.sp,
                                fontFamily = RobotoMedium,
                                color = PrimaryColor,
                            )
                            }
                    }
                }
                // The thin divider between the source and the translation is shown only when there
                // is a translation to separate.
                if (translatedText.value != "") {
                    Box(
                        modifier = Modifier
                            .padding(start = Dp(12f))
                            .height(Dp(12f)),
                        contentAlignment = Alignment.Center
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            color = HorizontalDividerColor
                        )
                    }
                }

                // Read-only field for the translation. With enabled set to false only the disabled
                // colours apply, which is why just those three are set.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    value = translatedText.value,
                    onValueChange = {
                        translatedText.value = it

                    },
                    enabled = false,
                    textStyle = TextStyle(
                        color = PrimaryColor,
                        fontSize = 14.sp,
                        fontFamily = RobotoMedium,
                        textDirection = TextDirection.ContentOrLtr
                    ),
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = PrimaryColor,
                        disabledContainerColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // The gap and the action row exist only while a translation is present, so an
                // empty result leaves no stray buttons.
                if (translatedText.value != "") {
                    Spacer(modifier = Modifier.height(Dp(50f)))
                    // The row gets a 16dp bottom padding only when the source text is empty.
                    // Otherwise it gets none.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = Dp(12f), bottom = if (textToTranslate.value.text == "") Dp(16f) else Dp(0f)),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                            // Copies the translation as plain text labelled "message" through the
                            // lazily obtained clipboard manager. A blank translation, such as one
                            // made only of spaces, is ignored.
                            TranslatedTextFunctionality(
                                icon = 2131231548,
                                onClick = {
                                    if (translatedText.value.isBlank()) {
                                        return@TranslatedTextFunctionality
                                    }
                                    clipboardManager.value.setPrimaryClip(
                                        ClipData.newPlainText(
                                            "message",
                                            translatedText.value
                                        )
                                    )
                                }
                            )
                        Spacer(modifier = Modifier.width(Dp(10f)))
                        // Also copies the translation, but through a manager fetched from context
                        // each time. There is no blank check here, and if the service lookup does
                        // not yield a ClipboardManager, the tap does nothing.
                        TranslatedTextFunctionality(
                            icon = R.drawable.copy_new,
                            onClick = {
                                (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                                    it.setPrimaryClip(
                                        ClipData.newPlainText(
                                            "message",
                                            translatedText.value
                                        )
                                    )
                                }
                            }
                        )
                        Spacer(modifier = Modifier.width(Dp(10f)))
                        // The icon follows isSpeaking, and the same flag is passed on to the
                        // button. Each tap hands the current translation, the "Target" tag and the
                        // target language to the speech manager's toggle.
                        TranslatedTextFunctionality(
                            icon = if (isSpeaking.value) R.drawable.speaker_on else 2131231556,
                            onClick = {
                                ttsManager.toggleTextToSpeech(
                                    textToSpeak = translatedText.value,
                                    value = "Target",
                                    languageCode = targetLanguageCode.value
                                )
                            },
                            isSpeaking.value
                        )
                    }
                }
                // Keeps a 10dp gap between the action row and the translate control below.
                Spacer(modifier = Modifier.height(Dp(10f)))


                // The ad view model's layout value chooses the control. Only 2 selects layout two,
                // and any other value, after toInt, falls back to layout one.
                if (mainAdsVM.textTranslateLayout().toInt() == 2) {
                    TextTranslateLayoutTwo(
                        mainAdsVM =  mainAdsVM,
                        translateButtonColor = translateButtonColor.value,
                        loading = isLoading.value,
                        textToTranslate = textToTranslate.value.text,
                        translatedText = translatedText.value,
                        textToTranslateTemp = textToTranslateTemp.value,
                        {
                            // Hides the keyboard first, so the scroll after the result can bring
                            // the translation into view.
                            currentIME.hide()
                            // Takes a snapshot of the source, so the request uses the text as it
                            // was at the tap even if the user edits it while the translation is
                            // pending.
                            textToTranslateTemp.value = textToTranslate.value.text
                            // The loading flag is set before the launch and cleared in finally, so
                            // it returns to false on success and on failure alike.
                            isLoading.value = true
                            // Each tap launches its own coroutine. Overlapping taps can finish in
                            // any order, and the last one to finish sets the translation.
                            coroutineScope.launch {
                                try {
                                    // Builds a translator for the current language pair, for
                                    // example source "en" and target "ur". use closes that client
                                    // once the awaited task has finished.
                                    translatedText.value =
                                        Translation.getClient(
                                            TranslatorOptions.Builder()
                                                .setSourceLanguage(sourceLanguageCode.value)
                                                .setTargetLanguage(targetLanguageCode.value)
                                                .build()
                                        ).use { it.translate(textToTranslateTemp.value).await() }
                                    // Runs only after a successful translation. It scrolls to the
                                    // current maximum so the new result and its action row come
                                    // into view.
                                    scrollState.animateScrollTo(scrollState.maxValue)
                                } catch (e: Exception) {
                                    // Any failure, from the client build or from the awaited task,
                                    // clears the translation. That also hides the divider and the
                                    // action row.
                                    translatedText.value = ""
                                } finally {
                                    isLoading.value = false
                                }
                            }
                        },
                        {
                            // Speech input starts only when RECORD_AUDIO is already granted.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                // The result comes back through speechRecognizerLauncher, whose
                                // callback belongs to the caller. This lambda only starts the
                                // recognizer.
                                speechRecognizerLauncher.launch(
                                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                        // Free-form model, with the recognizer's language set to
                                        // the current source code, so dictated speech matches the
                                        // source side of the pair.
                                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode.value)
                                    }
                                )
                            } else {
                                // Without the permission, the counter is bumped, for example from
                                // 0 to 1. Every denied tap gives a new value, so code that watches
                                // the counter sees each one.
                                voicePermissionState.intValue++
                            }
                        }
                    )
                }else{
                    // Takes the same translate and voice callbacks as layout two. A change to
                    // either callback has to be made in both branches.
                    TextTranslateLayoutOne(
                        mainAdsVM =  mainAdsVM,
                        translateButtonColor = translateButtonColor.value,
                        loading = isLoading.value,
                        textToTranslate = textToTranslate.value.text,
                        translatedText = translatedText.value,
                        textToTranslateTemp = textToTranslateTemp.value,
                        {
                            // Hides the keyboard before the request, in the same order as in the
                            // layout-two branch.
                            currentIME.hide()
                            // Takes a snapshot of the source, so edits made during the request do
                            // not change what gets translated.
                            textToTranslateTemp.value = textToTranslate.value.text
                            isLoading.value = true
                            coroutineScope.launch {
                                // On success the result replaces the translation and the view
                                // scrolls to the bottom. On any exception the translation is
                                // cleared. The loading flag is cleared either way.
                                try {
                                    translatedText.value =
                                        Translation.getClient(
                                            TranslatorOptions.Builder()
                                                .setSourceLanguage(sourceLanguageCode.value)
                                                .setTargetLanguage(targetLanguageCode.value)
                                                .build()
                                        ).use { it.translate(textToTranslateTemp.value).await() }
                                    scrollState.animateScrollTo(scrollState.maxValue)
                                } catch (e: Exception) {
                                    translatedText.value = ""
                                } finally {
                                    isLoading.value = false
                                }
                            }
                        },
                        {
                            // The permission check and the recognizer intent are the same as in
                            // the layout-two branch, using the source language code.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                speechRecognizerLauncher.launch(
                                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode.value)
                                    }
                                )
                            } else {
                                // A denied permission only bumps the counter. Asking the user for
                                // the permission is left to whatever watches it.
                                voicePermissionState.intValue++
                            }
                        }
                    )
                }
            }
        }
        // Hands the constraints of this pass over to the layout once composition is applied
        SideEffect {
            // On the first pass start and end are still null, so both get the scope directly.
            // Later passes send the scope through the channel instead.
            if (start.value == null || end.value == null) {
                start.value = scope
                end.value = scope
            } else {
                // trySend does not suspend. If the channel cannot take the scope, the result is
                // ignored, and this pass's constraints are not sent.
                channel.trySend(scope)
            }
        }
    }
}
