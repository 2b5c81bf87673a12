/*
 * Shows the translation of text read from the bitmap held by PhotoViewModel. On first composition
 * one effect fetches remote values for the translate button colour. Unless the user has already
 * edited a translation, that effect also passes the bitmap to translateBitmap and writes the
 * returned text into TextTranslateModel, while a blocking spinner dialog is shown. The translate
 * button runs the action built by PhotoTranslatorClickAction, which receives the state holders for
 * the result, the last translated source text, the languages and the processing flag. A lifecycle
 * observer clears the speaking flag on stop, and leaving the screen shuts down text to speech.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.graphics.Color as AndroidColor
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.translateBitmap
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel
import com.lantavel.voice.typing.keyboard.viewmodel.TextTranslateModel
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.clipboardManager
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoTranslator(
    navController: NavHostController,
    prefs: AppPrefs,
    photoViewModel: PhotoViewModel,
    textTranslateModel: TextTranslateModel,
    mainAdsVM: MainAdsViewViewModel
) {

    val context = LocalContext.current
    // This runs on every recomposition, because it is not wrapped in an effect.
    context.adjustFontScale()

    val lifeCycle = LocalLifecycleOwner.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val clipboardManager by context.clipboardManager()
    // remember keeps one manager across recompositions, and its text to speech is shut down in
    // onDispose below.
    val manager = remember { SpeechAssistantManager(context) }

    val scope = rememberCoroutineScope()

    // The state objects themselves are kept, not only the delegated values, so they can be handed
    // to PhotoTranslatorClickAction; the by-delegates here read and write the same holders.
    val translatedTextState = remember { mutableStateOf("") }
    var translatedText by translatedTextState
    val tempTextState = remember { mutableStateOf("") }
    // This screen only reads tempText, so any change to it comes through the holder passed to the
    // click action.
    val tempText by tempTextState

    val isProcessingState = remember { mutableStateOf(false) }
    val isProcessing by isProcessingState
    // Toggled by the play button and reset to false when the lifecycle reaches ON_STOP.
    var isSpeaking by remember { mutableStateOf(false) }

    var isScreenLoaded by remember { mutableStateOf(true) }

    // These are passed on as State objects rather than read values, so the click action sees the
    // languages current at click time.
    val sourceLang = prefs.keyboard.translatorSourceLanguage.observeAsState()
    val targetLang = prefs.keyboard.translatorTargetLanguage.observeAsState()
    // The action is rebuilt on each recomposition, but it captures holders, so every rebuild
    // points at the same underlying state.
    val translateClick = PhotoTranslatorClickAction(
        textTranslateModel, context, mainAdsVM, prefs, navController, translatedTextState, tempTextState,
        sourceLang, targetLang, scope, isProcessingState, keyboardController
    )

    val photoBitmap by photoViewModel.photoBitmap.collectAsState()

    val emptyText = stringResource(R.string.copied_translated_note)
    // Starts true so the spinner dialog covers the screen from the first frame until the effect
    // below clears it.
    var isPhotoTranslating by remember { mutableStateOf(true) }

    // The effect below reads this once when it launches, so a later change does not rerun the
    // photo reading.
    val hasEdited by prefs.internal.hasUserEditedTranslation.observeAsState()

    // The text to translate changed since the last translation, so the old result no longer applies
    if (tempText != textTranslateModel.textToTranslate.text){
        // For example, if the model holds "hola" and tempText is still "", the condition is true
        // and any shown result is blanked. This write happens during composition.
        translatedText = ""
    }

    var buttonColor by remember { mutableStateOf(secondaryColor3) }


    // The Unit key means this runs once when the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        // Called first, so the colour read on the next line comes after the remote fetch.
        mainAdsVM.getRemoteValues()
        val factoryHex = mainAdsVM.textTranslateButtonColor()
        // Until this assignment, the button shows secondaryColor3. An unparseable hex string makes
        // parseColor throw, and primaryColor is used instead.
        buttonColor = try {
            Color(AndroidColor.parseColor(factoryHex))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            primaryColor
        }

        if (!hasEdited){
            // With no bitmap there is nothing to read, so the dialog closes at once and the let
            // below is skipped.
            if (photoBitmap == null) isPhotoTranslating = false
            photoBitmap?.let { bitmap ->
                bitmap.translateBitmap { text ->
                    if (text.isNullOrBlank()) {
                        // A null or blank result leaves the model's text unchanged and only shows
                        // the copied_translated_note toast.
                        Toast.makeText(context, emptyText, Toast.LENGTH_SHORT).show()
                    } else {
                        textTranslateModel.updateText(TextFieldValue(text))
                    }
                    // This is set on both branches, so the dialog closes whenever the callback
                    // fires. If the callback never fires, the dialog stays.
                    isPhotoTranslating = false
                }
            }
        }else{
            // The photo is not read again, so the model keeps its current text.
            isPhotoTranslating = false
        }
    }


    DisposableEffect(Unit) {
        // The observer only reacts to ON_STOP and ignores all other events.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                isSpeaking = false
            }
        }
        lifeCycle.lifecycle.addObserver(observer)
        // This removes the observer, so it does not outlive the screen, and releases the text to
        // speech engine held by the remembered manager.
        onDispose {
            lifeCycle.lifecycle.removeObserver(observer)
            manager.shutdownTTS()
        }
    }


    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            Box {
                TopAppBar(
                    modifier = Modifier,
                    title = {

                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            keyboardController?.hide()
                            navController.popBackStack()
                        }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    )
                )
            }
        }
    ){innerPadding ->

        val contentModifier = mainAdsVM.backgroundFromModel(Modifier.fillMaxSize())
            .padding(
                top = innerPadding.calculateTopPadding(),
                start = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .padding(16.dp)

        // Only the exact string "top" picks this branch. Both branches build the same text and
        // action layout.
        if (mainAdsVM.cameraTranslatorAdItem().adContainerPosition == "top") {
            ConstraintLayout(modifier = contentModifier) {
                val (textRef, actionsRef) = createRefs()
                Text(
                    text = translatedText,
                    modifier = Modifier.constrainAs(textRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
                Row(
                    modifier = Modifier.constrainAs(actionsRef) {
                        // The actions row is placed 16dp below the text, so its position moves
                        // with the height of the translated text.
                        top.linkTo(textRef.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                ) {
                    // This copies the current translatedText to the clipboard as plain text,
                    // including when it is empty.
                    IconButton(onClick = { clipboardManager.addNewPlaintext(translatedText) }) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }
                    IconButton(onClick = { isSpeaking = !isSpeaking }) {
                        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                    }
                    // The click goes to the action from PhotoTranslatorClickAction. The colour
                    // comes from the remote value, or from the fallback when parsing failed.
                    Button(
                        onClick = translateClick,
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor)
                    ) {
                        // The spinner replaces the icon while the translation runs.
                        if (isProcessing) CircularProgressIndicator() else Icon(imageVector = Icons.Filled.Done, contentDescription = null)
                    }
                }
            }
        } else {
            ConstraintLayout(modifier = contentModifier) {
                val (textRef, actionsRef) = createRefs()
                Text(
                    text = translatedText,
                    modifier = Modifier.constrainAs(textRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
                Row(
                    modifier = Modifier.constrainAs(actionsRef) {
                        top.linkTo(textRef.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                ) {
                    IconButton(onClick = { clipboardManager.addNewPlaintext(translatedText) }) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }
                    IconButton(onClick = { isSpeaking = !isSpeaking }) {
                        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                    }
                    Button(
                        onClick = translateClick,
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor)
                    ) {
                        if (isProcessing) CircularProgressIndicator() else Icon(imageVector = Icons.Filled.Done, contentDescription = null)
                    }
                }
            }
        }

        // Blocking progress dialog while the photo's text is being read
        if (isPhotoTranslating) {
            // The empty dismiss handler means back presses and outside taps cannot close the
            // dialog. Only isPhotoTranslating becoming false removes it.
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }

    }

}
