/*
 * Builds the body of a photo-translation screen inside a constraint layout: a scrolling white card
 * with the language picker, the editable source text and, once a translation exists, a read-only
 * result with copy, share and speak buttons, then a translate button, then a banner-ad host pinned
 * to the bottom. All screen state arrives as state holders owned by the caller. Reading them
 * during composition makes this content recompose when they change, and the click handlers write
 * back into them. A translate tap hides the keyboard, records the submitted text, turns loading on
 * and launches a coroutine that stores the result and turns loading off. After each composition a
 * side effect sends the end constraint set into the channel when both sets are present.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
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
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.horizontalDividerColor as HorizontalDividerColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor as TextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Content lambda for a ConstraintLayout that also takes start and end constraint sets. It
 * implements @Composable () -> Unit so it can be passed where a composable content lambda
 * is expected.
 */
class PhotoTranslatorConstraintLayout6(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val prefs: AppPrefs,
    private val navController: NavHostController,
    private val textTranslateModel: TextTranslateModel,
    private val translatedTextDelegate: MutableState<String>,
    private val clipboardManagerDelegate: Lazy<ClipboardManager>,
    private val context: Context,
    private val isSpeakingDelegate: MutableState<Boolean>,
    private val ttsManager: SpeechAssistantManager,
    private val targetLanguageCodeDelegate: State<String>,
    private val translateButtonColorDelegate: MutableState<Color>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val tempTextDelegate: MutableState<String>,
    private val sourceLanguageCodeDelegate: State<String>,
    private val coroutineScope: CoroutineScope,
    private val isLoadingDelegate: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController,
    private val isScreenLoadedDelegate: MutableState<Boolean>
) : (@Composable () -> Unit) {

    @Composable
    override operator fun invoke() {
        // Lets the layout's measure policy recompose together with the content
        contentTracker.value = Unit
        // The source is only set when it is still Unknown, so a source already recorded for this
        // layout is not overwritten on later recompositions.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints recorded by the previous pass, so the createRefs and
        // constrainAs calls below rebuild them from scratch on every recomposition instead of
        // adding to stale ones.
        scope.reset()

        with(scope) {
            // Refs are handed out by position, so this order fixes the identities: first the card,
            // second the translate button, third the ad host.
            val (id, id2, adview) = createRefs()

            // The card is pinned between the parent top and the translate button's top with
            // fillToConstraints height. It takes whatever height the button and ad leave, and
            // verticalScroll lets longer text scroll inside that space.
            Column(
                modifier = Modifier
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(bottom = 12.dp)
                    .verticalScroll(rememberScrollState())
                    .constrainAs(id) {
                        top.linkTo(parent.top)
                        bottom.linkTo(id2.top)
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Language selection row; it receives the preferences and the nav controller and
                // is drawn above everything else in the card.
                SelectTextTranslatorLanguages(prefs, navController)
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    color = HorizontalDividerColor
                )
                // Each edit goes to the model and is also written to the photo-translate
                // preference. Only the plain text string is stored there, not the selection or
                // composition range carried by the field value.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = textTranslateModel.textToTranslate,
                    onValueChange = {
                        textTranslateModel.updateTextToTranslate(it)
                        prefs.photoTranslate.lastPhotoTextToTranslate.set(it.text)
                    },
                    textStyle = TextStyle(
                        color = TextColor,
                        fontSize = 14.sp,
                        fontFamily = RobotoMedium,
                        textDirection = TextDirection.ContentOrLtr
                    ),
                    placeholder = {
                        Text(text = stringResource(id = R.string.enter_text))
                    },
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
                    )
                )

                // An empty string means no translation has been produced yet, so the divider and
                // the result field are hidden until one arrives.
                if (translatedTextDelegate.value != "") {
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            color = HorizontalDividerColor
                        )
                    }
                    // The field is disabled, so the user cannot type into it and onValueChange is
                    // not reached from input; the disabled colours are set explicitly so the
                    // result keeps the primary text colour on a transparent background instead of
                    // the default dimmed look.
                    TextField(
                        modifier = Modifier
                            .fillMaxWidth(),
                        value = translatedTextDelegate.value,
                        onValueChange = {
                            translatedTextDelegate.value = it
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
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The copy, share and speak actions exist only while there is a translation to
                    // act on, matching the result field above.
                    if (translatedTextDelegate.value != "") {
                        // Copy Icon
                        TranslatedTextFunctionality(
                            resource = R.drawable.outline_content_copy_24,
                            onClick = {
                                clipboardManagerDelegate.value.setPrimaryClip(
                                    ClipData.newPlainText("translated_text", translatedTextDelegate.value)
                                )
                            }
                        )
                        // Fixed 10 dp gaps separate the three action icons, which are
                        // right-aligned by the row's End arrangement and its 12 dp end padding.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Share Icon
                        TranslatedTextFunctionality(
                            resource = R.drawable.share_icon_outline,
                            onClick = {
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    // The translation is sent as plain text through the system
                                    // chooser; the null title leaves the chooser's heading to the
                                    // platform.
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, translatedTextDelegate.value)
                                }
                                context.startActivity(Intent.createChooser(shareIntent, null))
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Volume Icon
                        TranslatedTextFunctionality(
                            resource = if (isSpeakingDelegate.value) R.drawable.speak_stop else R.drawable.volume,
                            onClick = {
                                if (isSpeakingDelegate.value) {
                                    // Stopping clears the speaking flag right away, which swaps
                                    // the icon back to the volume drawable and turns off isActive
                                    // on the next composition.
                                    ttsManager.stop()
                                    isSpeakingDelegate.value = false
                                } else {
                                    // The target language code is passed along with the text,
                                    // since the translated text is in the target language.
                                    ttsManager.speak(
                                        context,
                                        translatedTextDelegate.value,
                                        targetLanguageCodeDelegate.value
                                    )
                                    // The flag is set right after the speak call returns. In this
                                    // class only this button's stop branch sets it back to false.
                                    isSpeakingDelegate.value = true
                                }
                            },
                            isActive = isSpeakingDelegate.value
                        )
                    }
                }
            }
            // The button is only linked at its bottom, to the ad host's top, so it sits directly
            // above the ad. Its colour comes from a state holder the caller controls.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        color = translateButtonColorDelegate.value,
                        shape = RoundedCornerShape(14.dp)
                    )
                    .clickable(
                        onClick = {
                            currentIME.hide()
                            val text = textTranslateModel.textToTranslate.text
                            if (text.isNotBlank()) {
                                // Loading is switched on before the coroutine starts, so the next
                                // composition replaces the label with the spinner.
                                isLoadingDelegate.value = true
                                // The submitted text is recorded before translating. The label
                                // check below compares it with the current field text to tell
                                // whether the result still matches the input. Blank or
                                // whitespace-only input skips this whole block, leaving loading,
                                // this value and the old result untouched.
                                tempTextDelegate.value = text
                                coroutineScope.launch {
                                    // translateText is awaited inside the launched coroutine, and
                                    // its result replaces the shown translation; language codes
                                    // are read at launch time, not at tap time.
                                    translatedTextDelegate.value = textTranslateModel.translateText(
                                        text,
                                        sourceLanguageCodeDelegate.value,
                                        targetLanguageCodeDelegate.value
                                    )
                                    // Loading is cleared only after the result is stored, so the
                                    // spinner covers the whole wait.
                                    isLoadingDelegate.value = false
                                }
                            }
                        }
                    )
                    .constrainAs(id2) {
                        bottom.linkTo(adview.top)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //check if the data is loading or not
                if (isLoadingDelegate.value) {
                    // While loading, the spinner replaces both label variants; the button stays
                    // clickable, so a second tap can launch another translation.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(30.dp),
                        trackColor = Color.White
                    )
                } else {
                    // && binds tighter than ||, so this reads (no result and non-empty input) or
                    // (input differs from the last submitted text). Example: after translating
                    // "hola", the submitted text is "hola", the field holds "hola" and a result
                    // exists, so both parts are false and Retranslate shows; typing "hola!" makes
                    // the submitted text differ from the field, so Translate shows again.
                    if ((translatedTextDelegate.value == "") && textTranslateModel.textToTranslate.text != "" ||
                        tempTextDelegate.value != textTranslateModel.textToTranslate.text
                    ) {
                        Text(
                            text = stringResource(id = R.string.translate_text),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontFamily = RobotoMedium
                        )
                    } else {
                        // The retranslate variant pairs the icon with the label, with an 8 dp gap
                        // between them.
                        Icon(
                            painter = painterResource(id = R.drawable.ai_translation),
                            contentDescription = null,
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(id = R.string.retranslate),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontFamily = RobotoMedium
                        )
                    }
                }
            }

            // A plain FrameLayout serves as the container that the ad view model fills with a
            // banner. It is pinned to the parent bottom and spans the full width.
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(adview) {
                        bottom.linkTo(parent.bottom)
                    },
                update = { view ->
                    if (!isScreenLoadedDelegate.value) {
                        // The flag guards against loading the banner again when update reruns on
                        // later recompositions. Since the flag is held by the caller, a banner is
                        // requested only once for as long as that state lives.
                        mainAdsVM.showBannerAd(context, view)
                        isScreenLoadedDelegate.value = true
                    }
                }
            )
        }

        // Runs after every successful composition of this content. trySend does not suspend, so if
        // the channel cannot take the set right away the send simply does not happen on this pass.
        SideEffect {
            val startSet = start.value
            val endSet = end.value
            // Both sets must be non-null, but only the end set is sent; the start set is read just
            // for this check.
            if (startSet != null && endSet != null) {
                channel.trySend(endSet)
            }
        }
    }
}
