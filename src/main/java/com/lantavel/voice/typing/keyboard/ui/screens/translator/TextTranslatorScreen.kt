/*
 * Runs a Compose screen where the user types or dictates text, picks source and target languages,
 * and translates it. The main composable keeps the screen state: input text that survives
 * recreation, the translation, the text last translated and a loading flag. The source and target
 * languages come from keyboard preferences as observed state. Voice input always goes through the
 * system speech recognizer via activity-result launchers, reached from a permission check and a
 * network check; recognized speech replaces the input. Translation is delegated to
 * TranslateButtonClick, which receives the state holders themselves. One of two button layouts is
 * chosen from the ad configuration, and both hide the mic button once the input has text.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import analytics.Analytics
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TextField
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.SelectTextTranslatorLanguages
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3
import com.lantavel.voice.typing.keyboard.ui.screens.localization.LanguagePreference
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.utlis.updateLocale
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.clipboardManager
import dev.garroren.florisboard.ime.clipboard.ClipboardManager
import dev.garroren.florisboard.ime.core.SubtypeManager
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import dev.garroren.florisboard.subtypeManager

/**
 * With showMic true, the screen tries to start voice input as soon as it opens, unless the
 * isVoiceInputCalled preference is already true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextTranslatorScreen(navController: NavHostController, prefs: AppPrefs, showMic: Boolean, mainAdsVM: MainAdsViewViewModel) {

    val context = LocalContext.current
    // Sits in the composable body, not in an effect, so it runs again on every recomposition.
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current

    val clipboardManagerq: ClipboardManager by context.clipboardManager()
    val subtypeManager: SubtypeManager by context.subtypeManager()
    // Remembered, so one instance lives for as long as this screen stays composed; its speech is
    // stopped on ON_STOP below.
    val speechAssistantManager = remember { SpeechAssistantManager(context) }

    val scope: CoroutineScope = rememberCoroutineScope()

    // Starts as secondaryColor3 and is replaced once the remote button colour has been read and
    // parsed in the first LaunchedEffect.
    var translateBtnColor by remember { mutableStateOf(secondaryColor3) }

    // Only the text is saved. On restore, a TextFieldValue is rebuilt with its default selection,
    // so cursor and selection positions do not survive recreation.
    val textToTranslateState = rememberSaveable(
        stateSaver = listSaver(
            save = { listOf(it.text) },
            restore = { TextFieldValue(it[0] as String) }
        )
    ) { mutableStateOf(TextFieldValue("")) }
    var textToTranslate by textToTranslateState

    // Kept as State objects rather than bare delegated vars, because these same holders are passed
    // to TranslateButtonClick along with the input and language states.
    val translatedTextState = remember { mutableStateOf("") }
    var translatedText by translatedTextState
    val tempTextToTranslateState = remember { mutableStateOf("") }
    var tempTextToTranslate by tempTextToTranslateState
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState
    var isSpeaking by remember { mutableStateOf(false) }
    var showNoInternetDialog by remember { mutableStateOf(false) }
    var isScreenLoaded by remember {  mutableStateOf(true) }

    // Both languages are observed preference values, so a change made on the language picker
    // recomposes this screen. speakerLanguage becomes EXTRA_LANGUAGE in every recognizer intent
    // built here.
    val speakerLanguageState = prefs.keyboard.translatorSourceLanguage.observeAsState()
    val speakerLanguage by speakerLanguageState
    val wantedLanguageState = prefs.keyboard.translatorTargetLanguage.observeAsState()
    val wantedLanguage by wantedLanguageState
    // Set true after recognized speech fills the input and reset to false by both back paths.
    // While it is true, the automatic mic start on entry is skipped.
    val voiceInputValue by prefs.keyboard.isVoiceInputCalled.observeAsState()
    val clipEmptyStatus = stringResource(R.string.clip_empty)
    // A non-zero IME bottom inset is taken to mean the soft keyboard is showing; it is recomputed
    // on each recomposition.
    val isKeyboardOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val keyboardController = LocalSoftwareKeyboardController.current

    var isFirstTime by remember { mutableStateOf(false) }
    // Keyed on keyboard visibility, so the stored app language is applied to the context again
    // each time the keyboard opens or closes.
    LaunchedEffect(isKeyboardOpen, lifecycleOwner) {
        val languagePreference = LanguagePreference(context)
        val langCode = languagePreference.getLanguage()
        context.updateLocale(langCode)
        isFirstTime = true
    }
    var showPermissionDialogBs by remember { mutableStateOf(false) }
    var showPermissionDialog by remember { mutableStateOf(false) }
    var showAdPlaceholder by remember {
        mutableStateOf(true)
    }

    // Holds PERMISSION_GRANTED or PERMISSION_DENIED. It is checked again in the first effect and
    // on every lifecycle event except create, stop and destroy.
    var checkVoicePermission by remember {
        mutableIntStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO))
    }

    // Receives the recognizer's result. RESULT_OK takes the first candidate: results ["hello
    // world", "hello word"] set the input to "hello world". A missing result list yields "". A
    // cancelled result leaves the input untouched, and any result turns the ad placeholder back
    // on.
    val speechLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showAdPlaceholder = true
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val spokenText = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: ""
            // The input is replaced and the voice-input flag is set inside the screen's coroutine
            // scope.
            scope.launch {
                textToTranslate = TextFieldValue(spokenText)
                prefs.keyboard.isVoiceInputCalled.set(true)
            }
        }
    }

    // Permission result. Denied with rationale allowed gets a toast. Denied without rationale
    // means the user chose not to be asked again, so the dialog that opens app settings is shown
    // instead. Granted starts recognition when online; otherwise the no-internet dialog opens.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        showAdPlaceholder = true
        // The map goes from permission name to granted. Only RECORD_AUDIO is ever requested, so at
        // most one entry is denied.
        val deniedPermissions = permissions.filter { !it.value }

        if (deniedPermissions.isNotEmpty()) {
            // Needs LocalContext to be an Activity because of the cast. The rationale answer is
            // false when the user picked "don't ask again", and that routes to the settings sheet.
            val shouldShowRationale = deniedPermissions.keys.any { shouldShowRequestPermissionRationale(context as Activity, it) }
            if (shouldShowRationale) {
                Toast.makeText(context, context.getString(R.string.permission_denied_dsc), Toast.LENGTH_LONG).show()
            } else {
                showPermissionDialog = true
            }
        } else {
            if (CheckNetwork.isNetworkWorking(context)) {
                // The same intent is built in four places: a free-form language model, the source
                // language as the recognition language, and a prompt string that the recognizer
                // shows.
                val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakerLanguage)
                    putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.voice_input_message_txt_translator))
                }

                // isRecognitionAvailable checks that a recognition service exists, and the catch
                // handles no activity answering ACTION_RECOGNIZE_SPEECH. Both failures show the
                // same toast.
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        // The ad placeholder is hidden just before the recognizer screen opens;
                        // the speech result callback shows it again.
                        showAdPlaceholder = false
                        speechLauncher.launch(speechRecognizerIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
                }
            } else {
                showNoInternetDialog = true
            }
        }
        // The request sheet is closed whatever the permission outcome.
        showPermissionDialogBs = false
    }

    // Runs once each time the screen enters composition. getRemoteValues is called before the
    // button colour is read. parseColor takes forms such as "#FF5722" or "#80FF5722". A value like
    // "abc" throws IllegalArgumentException and falls back to secondaryColor3.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()

        val buttonColor = mainAdsVM.textTranslateButtonColor()
        translateBtnColor = try{
            Color(android.graphics.Color.parseColor(buttonColor))
        }catch(e: IllegalArgumentException){
            e.printStackTrace()
            secondaryColor3
        }
        // Rechecked here because the permission may have changed between the remember initialiser
        // and this effect.
        checkVoicePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

        // The automatic start needs all of showMic, no earlier voice input, a granted permission
        // and a working network. When offline, nothing is shown, unlike the mic button, which
        // opens the no-internet dialog. When the permission is missing, the request sheet opens.
        if (showMic) {
            if (!voiceInputValue){
                if (checkVoicePermission == PackageManager.PERMISSION_GRANTED) {
                    if (CheckNetwork.isNetworkWorking(context)) {
                        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakerLanguage)
                            putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.voice_input_message_txt_translator))
                        }

                        if (SpeechRecognizer.isRecognitionAvailable(context)) {
                            try {
                                showAdPlaceholder = false
                                speechLauncher.launch(speechRecognizerIntent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    showPermissionDialogBs = true
                }
            }
        }
    }

    // Added to the lifecycle when the screen enters composition. Lifecycle replays the events up
    // to the current state to a new observer, so ON_CREATE is logged even if the host is already
    // resumed. A new observer object is built on each recomposition, but only the first is
    // registered.
    val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                Analytics.logger.logEvent("text_translator_screen_created")
                Analytics.logger.trackEvent("text_translator_screen_created")
            }
            // Leaving the foreground stops speech, closes both permission sheets and clears
            // isSpeaking. The keyboard is hidden from a Main-dispatcher coroutine.
            Lifecycle.Event.ON_STOP -> {
                speechAssistantManager.stopSpeech()
                showPermissionDialogBs = false
                showPermissionDialog = false
                isSpeaking = false
                scope.launch(Dispatchers.Main) {
                    keyboardController?.hide()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                Analytics.logger.logEvent("text_translator_screen_destroyed")
                Analytics.logger.trackEvent("text_translator_screen_destroyed")
            }

            else -> {
                checkVoicePermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.RECORD_AUDIO
                )
            }
        }
    }

    // Keyed on Unit, so the observer is added once. onDispose removes it and resets the dialog and
    // speaking flags.
    DisposableEffect(Unit) {
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
            showPermissionDialogBs = false
            showPermissionDialog = false
            isSpeaking = false
        }
    }
    // Launched from the no-internet dialog's wireless settings. The result code is ignored. On
    // return, the network is checked again, and if it works the recognizer starts at once; nothing
    // happens if it is still offline.
    val getResultInternet = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        if (CheckNetwork.isNetworkWorking(context)) {
            val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakerLanguage)
                putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.voice_input_message_txt_translator))
            }
            if (SpeechRecognizer.isRecognitionAvailable(context)) {
                try {
                    showAdPlaceholder = false
                    speechLauncher.launch(speechRecognizerIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    // System back clears the voice flag and the input before popping. The toolbar arrow does the
    // same and also hides the keyboard.
    BackHandler {
        prefs.keyboard.isVoiceInputCalled.set(false)
        textToTranslate = TextFieldValue("")
        navController.popBackStack()
    }
    val scrollState = rememberScrollState()

    // Keyed on both keyboard visibility and the input text, so each edit made while the keyboard
    // is open scrolls the column to its end.
    LaunchedEffect(isKeyboardOpen, textToTranslate.text) {
        if (isKeyboardOpen) {
            scope.launch {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
    }

    // imePadding on the Scaffold shrinks the content while the soft keyboard takes space.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            Box {
                TopAppBar(title = { Text(text = stringResource(R.string.text_translator)) }, navigationIcon = {
                    IconButton(onClick = {
                        prefs.keyboard.isVoiceInputCalled.set(false)
                        keyboardController?.hide()
                        textToTranslate = TextFieldValue("")
                        navController.popBackStack()
                    }) {
                        Icon(
                            painter = painterResource(R.drawable.arrow_left_translator),
                            contentDescription = "Back", tint = Color.Black
                        )
                    }
                }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White))
            }
        }, content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .then(mainAdsVM.backgroundFromModel(Modifier))
            ) {
                // Mic: starts speech input, or asks for the permission or for a connection first
                val onMicClick: () -> Unit = {
                    if (CheckNetwork.isNetworkWorking(context)) {
                        if (checkVoicePermission == PackageManager.PERMISSION_GRANTED) {
                            val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                                putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakerLanguage)
                                putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.voice_input_message_txt_translator))
                            }
                            if (SpeechRecognizer.isRecognitionAvailable(context)) {
                                try {
                                    showAdPlaceholder = false
                                    speechLauncher.launch(speechRecognizerIntent)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(context, R.string.voice_input_not_available_message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            showPermissionDialogBs = true
                        }
                    } else {
                        showNoInternetDialog = true
                    }
                }
                // Translates, or clears an unchanged translated text. The button shows
                // "translated" only while the input still equals the text last translated.
                val onTranslateClick: () -> Unit = TranslateButtonClick(
                    speechAssistantManager, keyboardController, context, mainAdsVM, translatedTextState,
                    tempTextToTranslateState, textToTranslateState, speakerLanguageState, wantedLanguageState,
                    scope, isLoadingState, scrollState
                )
                // The languages, the text to translate and its translation, above the buttons
                val translatorFields: @Composable (Modifier) -> Unit = { fieldsModifier ->
                    Column(fieldsModifier.verticalScroll(scrollState)) {
                        SelectTextTranslatorLanguages(prefs, navController)
                        TextField(
                            value = textToTranslate,
                            onValueChange = { textToTranslate = it },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text(text = stringResource(R.string.enter_text)) }
                        )
                        Text(text = translatedText, color = primaryColor, modifier = Modifier.padding(12.dp))
                    }
                }
                // The ad item's container position picks the layout. "top" uses layout one, with
                // the translate button first and the mic at the end, plus its own imePadding. Any
                // other value uses layout two, with the mic first and the button at the end.
                if (mainAdsVM.textTranslatorAdItem().adContainerPosition == "top") {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                            .imePadding()
                    ) {
                        // The fields are pinned to the top of the parent and the button row to its
                        // bottom; the fields' reference is created inline since nothing else links
                        // to it.
                        val buttonsRef = createRef()
                        translatorFields(Modifier.constrainAs(createRef()) { top.linkTo(parent.top) })
                        Box(modifier = Modifier.constrainAs(buttonsRef) { bottom.linkTo(parent.bottom) }) {
                            TextTranslateLayoutOne(
                                mainAdsVM,
                                translateBtnColor,
                                isLoading,
                                textToTranslate.text,
                                translatedText,
                                tempTextToTranslate,
                                onTranslateClick = onTranslateClick,
                                onMicClick = onMicClick
                            )
                        }
                    }
                } else {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                    ) {
                        val buttonsRef = createRef()
                        translatorFields(Modifier.constrainAs(createRef()) { top.linkTo(parent.top) })
                        Box(modifier = Modifier.constrainAs(buttonsRef) { bottom.linkTo(parent.bottom) }) {
                            TextTranslateLayoutTwo(
                                mainAdsVM,
                                translateBtnColor,
                                isLoading,
                                textToTranslate.text,
                                translatedText,
                                tempTextToTranslate,
                                onTranslateClick = onTranslateClick,
                                onMicClick = onMicClick
                            )
                        }
                    }
                }
            }
            AnimatedVisibility(visible = showPermissionDialogBs) {
                // The action is called onOpenSettings, but here it starts the runtime RECORD_AUDIO
                // request; the permission result callback above handles the answer.
                PermissionRequestBottomSheet(
                    onDismissReq = { showPermissionDialogBs = false },
                    onOpenSettings = {
                        showAdPlaceholder = false
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.RECORD_AUDIO
                            )
                        )
                    },
                    title = stringResource(R.string.permission_request_dialog_title_voice_input),
                    desc = stringResource(R.string.permission_request_dialog_txt),
                    icon = R.drawable.mic_permission
                )
            }
            if (showPermissionDialog) {
                // Shown after a denial without rationale. It opens this app's details page in
                // system settings through a "package" URI. The ON_RESUME recheck picks up a grant
                // made there.
                PermissionRequestBottomSheet(
                    onDismissReq = { showPermissionDialog = false },
                    onOpenSettings = {
                        showPermissionDialog = false
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        context.startActivity(intent)
                    },
                    title = stringResource(R.string.permission_request_dialog_title_voice_input),
                    desc = stringResource(R.string.permission_request_dialog_txt),
                    icon = R.drawable.mic_permission
                )
            }
            AnimatedVisibility(visible = showNoInternetDialog) {
                // OK opens wireless settings through getResultInternet, which may start voice
                // input on return.
                AlertDialog(
                    onDismissRequest = { showNoInternetDialog = false },
                    confirmButton = {
                        TextButton(onClick = {
                            showNoInternetDialog = false
                            getResultInternet.launch(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                        }) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    },
                    text = { Text(text = stringResource(R.string.no_internet_connection)) }
                )
            }
        })
}

/**
 * Draws a 36dp round button with a faint primary-colour fill. isSpeaking shrinks the icon from
 * 20dp to 12dp.
 */
@Composable
fun TranslatedTextFunctionality(iconSource: Int, onClick: () -> Unit, isSpeaking: Boolean = false) {
    Box(modifier = Modifier
        .size(36.dp)
        .clip(CircleShape)
        .background(primaryColor.copy(alpha = 0.1f), CircleShape)
        .clickable { onClick() }, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(iconSource),
            contentDescription = null,
            modifier = Modifier.size(if (isSpeaking) 12.dp else 20.dp),
            tint = primaryColor
        )
    }
}

/**
 * Button row used when the ad sits on top: the translate button is first, and the mic button is at
 * the end while the input is empty.
 */
@Composable
fun TextTranslateLayoutOne(
    mainAdsVM: MainAdsViewViewModel,
    translateButtonColor: Color,
    isLoading: Boolean,
    textToTranslate: String,
    translatedText: String,
    textToTranslateTemp: String,
    onTranslateClick: () -> Unit,
    onMicClick: () -> Unit
) {
    // Each layout holds its own mic colour. It starts as primaryColor and is replaced by the
    // remote value in an effect run once, falling back to primaryColor when parsing fails.
    var micBtnColor by remember { mutableStateOf(primaryColor) }
    LaunchedEffect(Unit) {
        val micColor = mainAdsVM.textTranslateMicColor()
        micBtnColor = try{
            Color(android.graphics.Color.parseColor(micColor))
        }catch(e: IllegalArgumentException){
            e.printStackTrace()
            primaryColor
        }

    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Row children are measured with the width still unused. In a 360dp row, the 12dp paddings
        // leave 336dp. With empty input, the button gets 0.8 × 336 = 268.8dp, the mic 40dp and the
        // spacer 27.2dp. With text, the button takes all 336dp.
        val btnFraction = if (textToTranslate.isNotEmpty()) 1f else 0.8f
        Row(
            modifier = Modifier
                .fillMaxWidth(btnFraction)
                .height(40.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(translateButtonColor, RoundedCornerShape(14.dp))
                .delayClick(tag = "text_translate_btn") {
                    onTranslateClick()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Three labels. While loading, a spinner shows. "Translated" with a check shows when a
            // translation exists and the input equals the text last translated. Example: after
            // "hello" was translated, editing it to "hello!" brings back "translate".
            if (isLoading) {
               CircularProgressIndicator(modifier = Modifier.size(30.dp), color = secondaryColor3, trackColor = Color.White)
            } else {
                if (translatedText.isNotEmpty() && textToTranslateTemp == textToTranslate) {
                    Icon(
                        painter = painterResource(R.drawable.baseline_check_24),
                        contentDescription = null,
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.text_translated),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = robotoMedium,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.translate_txt),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = robotoMedium,
                    )
                }
            }
        }
        // The weighted spacer takes whatever width is left, which puts the mic at the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // The mic is only offered while the input is empty, so typed or dictated text removes it
        // and lets the button fill the row.
        if (textToTranslate.isEmpty()) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(micBtnColor, CircleShape)
                    .clip(CircleShape)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        Analytics.logger.logEvent("translate_mic_clicked")
                        Analytics.logger.trackEvent("translate_mic_clicked")
                        onMicClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.mic_permission),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Mirrors layout one with the mic first and the translate button at the end, using a 0.9 width
 * fraction. Labels, colours and click handling are the same.
 */
@Composable
fun TextTranslateLayoutTwo(
    mainAdsVM: MainAdsViewViewModel,
    translateButtonColor: Color,
    isLoading: Boolean,
    textToTranslate: String,
    translatedText: String,
    textToTranslateTemp: String,
    onTranslateClick: () -> Unit,
    onMicClick: () -> Unit,
) {
    var micBtnColor by remember { mutableStateOf(primaryColor) }
    LaunchedEffect(Unit) {
        val micColor = mainAdsVM.textTranslateMicColor()
        micBtnColor = try{
            Color(android.graphics.Color.parseColor(micColor))
        }catch(e: IllegalArgumentException){
            e.printStackTrace()
            primaryColor
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The mic is measured before the button. In a 336dp content width with empty input, the
        // mic takes 40dp, the button 0.9 × 296 = 266.4dp, and the spacer 29.6dp.
        if (textToTranslate.isEmpty()) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(micBtnColor, CircleShape)
                    .clip(CircleShape)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        Analytics.logger.logEvent("translate_mic_clicked")
                        Analytics.logger.trackEvent("translate_mic_clicked")
                        onMicClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.mic_permission),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
        // Takes the width left between mic and button; with non-empty input there is no mic, and
        // the full-width button leaves it nothing.
        Spacer(modifier = Modifier.weight(1f))
        val btnFraction = if (textToTranslate.isNotEmpty()) 1f else 0.9f
        Row(
            modifier = Modifier
                .fillMaxWidth(btnFraction)
                .height(40.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(translateButtonColor, RoundedCornerShape(14.dp))
                .delayClick(tag = "text_translate_btn") {
                    onTranslateClick()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Same three-way label as layout one: spinner, check with "translated" while the input
            // matches the last translated text, otherwise "translate".
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(30.dp), color = secondaryColor3, trackColor = Color.White)
            } else {
                if (translatedText.isNotEmpty() && textToTranslateTemp == textToTranslate) {
                    Icon(
                        painter = painterResource(R.drawable.baseline_check_24),
                        contentDescription = null,
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.text_translated),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = robotoMedium,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.translate_txt),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = robotoMedium,
                    )
                }
            }
        }
    }
}
