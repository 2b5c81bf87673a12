/*
 * Shows a two-sided voice conversation screen. Each of two mic buttons opens the system speech
 * recognizer in one of two languages read from prefs. The recognized text is handed, with the side
 * that was tapped, to translateAndInsertMessage, and the view model's chat flow feeds the message
 * list back as bubbles. Each launch is gated first on the RECORD_AUDIO grant (raising
 * showRequestDialog) and then on the network check (raising showInternetDialog). Lifecycle
 * observers log analytics, stop speech, clear dialog flags and recheck the permission. Every
 * bubble shares one SpeechAssistantManager and one speakingMessageId, so only one bubble controls
 * playback at a time.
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
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.database.Message
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.secondaryColor3
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.DefaultAppBar
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.android.showShortToast
import dev.garroren.florisboard.neweditings.translate.CheckNetwork
import dev.garroren.florisboard.neweditings.translate.SpeechAssistantManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun VoiceConversationScreen(
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel,
    conversationViewModel: ConversationViewModel
) {
    val context = LocalContext.current
    // Runs on every recomposition of this screen, before any text below is laid out.
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current

    val listState = rememberLazyListState()
    // Kept for the whole composition so the stopSpeech calls in the lifecycle observer and the app
    // bar act on the same instance that the bubbles use to start playback.
    val manager = remember { SpeechAssistantManager(context) }
    // Remembering the flow stops a new query from being created on each recomposition. The initial
    // empty list keeps the trailing action hidden and skips the scroll effect until the first
    // emission.
    val dbMessages by remember { conversationViewModel.getMessagesForChat() }.collectAsState(initial = emptyList())

    val coroutineScope = rememberCoroutineScope()

    var isSpeaking by remember { mutableStateOf(false) }
    var showInternetDialog by remember {
        mutableStateOf(false)
    }
    var showRationaleDialog by remember {
        mutableStateOf(false)
    }
    var showRequestDialog by remember {
        mutableStateOf(false)
    }

    // The State holders are kept alongside their delegates because translateAndInsertMessage
    // receives the holders themselves, not their current values.
    val fromLangState = prefs.keyboard.conversationSourceLanguage.observeAsState()
    val fromLang by fromLangState
    val toLangState = prefs.keyboard.conversationTargetLanguage.observeAsState()
    val toLang by toLangState
    val originalTextState = remember { mutableStateOf("") }
    var originalText by originalTextState
    // Records which mic was tapped last. true selects fromLang and false selects toLang in all
    // three launch paths, and the flag goes to translateAndInsertMessage together with the text.
    val isSentByCurrentUserState = remember { mutableStateOf(false) }
    var isSentByCurrentUser by isSentByCurrentUserState
    // Set to false just before another activity (recognizer, permission dialog) is launched and
    // back to true when its result arrives. The ad box draws only while this and isScreenLoaded
    // are both true.
    var showAd by remember { mutableStateOf((true)) }
    var isScreenLoaded by remember { mutableStateOf(true) }
    var clearConversationDialog by remember { mutableStateOf(false) }

    // mutableIntStateOf makes the later rechecks (first LaunchedEffect, ON_RESUME) recompose the
    // gate inside onMicClick.
    var voicePermissionState by
        remember { mutableIntStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)) }

    // Speech recognition result
    val speechRecognizerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Every recognizer launch ends here, whatever the result code, so the ad is restored
            // first.
            showAd = true

            if (it.resultCode == Activity.RESULT_OK) {
                val matches: ArrayList<String>? =
                    it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the top hypothesis is used: for results ["hello there", "hello their"] the
                // text is "hello there". A missing extra or an empty list returns without adding
                // anything.
                val text = matches?.firstOrNull() ?: return@rememberLauncherForActivityResult
                originalText = text
                // The network is checked again because time passes while the recognizer is open.
                // When offline, a toast is shown and the text stays in originalText, untranslated.
                if (CheckNetwork.isNetworkWorking(context)) {
                    // Runs on the IO dispatcher in the composition's scope, so leaving the screen
                    // cancels it. originalText is cleared only after translateAndInsertMessage
                    // returns.
                    coroutineScope.launch(Dispatchers.IO) {
                        translateAndInsertMessage(
                            text,
                            isSentByCurrentUserState,
                            fromLangState,
                            toLangState,
                            conversationViewModel,
                            originalTextState
                        )
                        originalText = ""
                    }
                } else {
                    context.showShortToast(R.string.txt_no_internet)
                }
            }
        }

    // Runs once each time the screen enters composition: it loads the remote ad values and
    // refreshes the permission state.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
        voicePermissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
    }

    // The result is a map of permission to granted. Only RECORD_AUDIO is ever requested (see the
    // AnimatedVisibility trigger below).
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            showAd = true

            // Keeps the keys whose value is false. For example, {RECORD_AUDIO=false} gives
            // {RECORD_AUDIO}, and an empty set means the grant path runs.
            val deniedPermissions = permissions.filterValues { !it }.keys

            // The rationale check below casts LocalContext to Activity, so this screen must be
            // hosted directly in an Activity context or the cast throws.
            if (deniedPermissions.isNotEmpty()) {
                // User denied one or more permissions, show a rationale or guide them to settings
                val shouldShowRationale = deniedPermissions.any { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        permission
                    )
                }
                if (shouldShowRationale) {
                    // Permissions denied but not permanently, show a rationale or regular denial feedback
                    Toast.makeText(
                        context,
                        context.getString(R.string.permission_denied_dsc),
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    // Permissions permanently denied, guide user to app settings
                    showRationaleDialog = true
                }
            } else {
                // All permissions granted, proceed with the action
                val lang =
                    if (isSentByCurrentUser) fromLang else toLang
                // isSentByCurrentUser was set by onMicClick before the request was raised, so the
                // grant path resumes with the language of the mic that was tapped.
                if (CheckNetwork.isNetworkWorking(context)) {
                    // Identical intents are built here, in getResultInternetLauncher and in
                    // onMicClick. A change to the extras has to be made in all three places.
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // The language value is passed exactly as stored in prefs, the same string
                    // shown under the mic.
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT,
                        context.getString(R.string.txt_speech_to_text)
                    )
                    // This only checks that a recognition service exists. Launching can still
                    // throw ActivityNotFoundException when no activity handles
                    // ACTION_RECOGNIZE_SPEECH, which is why a try block follows.
                    if (SpeechRecognizer.isRecognitionAvailable(context)) {

                        try {
                            showAd = false
                            speechRecognizerLauncher.launch(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, R.string.txt_not_support_speech, Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(context, R.string.txt_not_support_speech, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // Being offline right after the grant raises the internet trigger, which opens
                    // wireless settings.
                    showInternetDialog = true
                }
            }
            // Reset on every result so the AnimatedVisibility trigger leaves composition. A later
            // tap can then set it again and run its LaunchedEffect afresh.
            showRequestDialog = false
        }

    // Wireless settings returns no meaningful result, so the result code is ignored. Recognition
    // is retried for the last tapped side only if the network now works. Otherwise nothing
    // happens.
    val getResultInternetLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val lang =
                if (isSentByCurrentUser) fromLang else toLang
            if (CheckNetwork.isNetworkWorking(context)) {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang)
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.txt_speech_to_text))
                if (SpeechRecognizer.isRecognitionAvailable(context)) {

                    try {
                        showAd = false
                        speechRecognizerLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.txt_not_support_speech, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(context, R.string.txt_not_support_speech, Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Registered once per composition. The observer closes over the state setters above.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Adding an observer to an owner that is already resumed replays ON_CREATE,
                // ON_START and ON_RESUME. So this event is logged at registration, and ON_RESUME
                // rechecks the permission immediately.
                Lifecycle.Event.ON_CREATE -> {
                    val logger = Analytics.logger
                    logger.trackEvent("conversation_screen_created")
                    logger.logEvent("conversation_screen_created")
                }

                // Logs the exit and clears speech and dialog state, as on stop.
                Lifecycle.Event.ON_DESTROY -> {
                    val logger = Analytics.logger
                    logger.trackEvent("conversation_screen_destroyed")
                    logger.logEvent("conversation_screen_destroyed")
                    manager.stopSpeech()
                    showRequestDialog = false
                    showRationaleDialog = false
                    isSpeaking = false
                }

                Lifecycle.Event.ON_STOP -> {
                    // Actions to perform when the screen is stopped (e.g., when the user navigates away)
                    manager.stopSpeech()
                    // Clearing both permission flags means neither permission UI comes back on its
                    // own when the user returns.
                    showRequestDialog = false
                    showRationaleDialog = false
                    isSpeaking = false
                }

                // Covers a grant made in app settings, opened from the rationale sheet. After
                // returning, the state becomes PERMISSION_GRANTED and the next tap launches the
                // recognizer directly.
                Lifecycle.Event.ON_RESUME -> {
                    voicePermissionState = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.RECORD_AUDIO
                    )
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer keeps it from outliving this screen. The flags are cleared here
        // too, in case the screen leaves without a stop event.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            showRequestDialog = false
            showRationaleDialog = false
            isSpeaking = false
        }
    }

    // Restarts whenever a new list arrives. With 5 messages it animates to index 4. The scroll
    // runs in coroutineScope, so a newer key does not cancel an animation already started.
    LaunchedEffect(dbMessages) {
        coroutineScope.launch {
            // Keep the newest message in view
            if (dbMessages.isNotEmpty()) {
                listState.animateScrollToItem(dbMessages.size - 1)
            }
        }
    }

    // The trailing action appears only when messages exist. It stops any playback before asking to
    // clear the conversation.
    Scaffold(
        topBar = {
            DefaultAppBar(
                title = stringResource(id = R.string.voice_conversation),
                navController = navController,
                navIcon = true,
                showTrailingAction = dbMessages.isNotEmpty(),
                trailingAction = {
                    manager.stopSpeech()
                    isSpeaking = false
                    clearConversationDialog = true
                }
            )
        }) { innerPadding ->
        // Starts speech input for the chosen side of the conversation
        val onMicClick: (Boolean) -> Unit = { sentByUser ->
            isSentByCurrentUser = sentByUser
            if (voicePermissionState == PackageManager.PERMISSION_GRANTED) {
                // The permission is checked before the network, so a first tap without the grant
                // always raises the request trigger, even when offline.
                if (CheckNetwork.isNetworkWorking(context)) {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, if (sentByUser) fromLang else toLang)
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.txt_speech_to_text))
                    if (SpeechRecognizer.isRecognitionAvailable(context)) {
                        try {
                            showAd = false
                            speechRecognizerLauncher.launch(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, R.string.txt_not_support_speech, Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(context, R.string.txt_not_support_speech, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showInternetDialog = true
                }
            } else {
                showRequestDialog = true
            }
        }

        // The two branches differ only in where the ad sits. Exactly "top" places it above the
        // list. Any other value, including an empty one, pins it to the bottom below the controls.
        if (mainAdsVM.conversationAdItem().adContainerPosition == "top") {
            ConstraintLayout(
                modifier = mainAdsVM.backgroundFromModel(
                    Modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding())
                )
            ) {
                val (adRef, listRef, controlsRef) = createRefs()
                // Shared by every bubble in this list to hold the id of the message being spoken.
                // It is remembered inside the branch, so switching the ad position resets it to
                // null.
                var speakingMessageId by remember { mutableStateOf<Int?>(null) }

                Box(
                    modifier = Modifier.constrainAs(adRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                ) {
                    // The box stays in the layout even when empty, so the list's top link still
                    // resolves.
                    if (showAd && isScreenLoaded) {
                        ConversationAdContent(mainAdsVM)
                    }
                }
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .constrainAs(listRef) {
                            // The list stretches between the ad and the controls.
                            // fillToConstraints gives it a bounded height, so it scrolls instead
                            // of pushing the controls off screen.
                            top.linkTo(adRef.bottom)
                            bottom.linkTo(controlsRef.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .padding(horizontal = 16.dp)
                ) {
                    // showInternetDialog is passed down so each bubble can reset its speaker icon
                    // while the settings trigger is active.
                    items(dbMessages) { message ->
                        ConversationMessageBubble(
                            message = message,
                            ttsManager = manager,
                            speakingMessageId = speakingMessageId,
                            setSpeakingMessageId = { speakingMessageId = it },
                            showInternetDialog = showInternetDialog
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .constrainAs(controlsRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The left mic calls onMicClick(true), which uses fromLang. Its primaryColor
                    // matches the bubbles of messages marked as sent by the current user.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Default.Mic,
                            contentDescription = fromLang,
                            modifier = Modifier
                                .clickable { onMicClick(true) }
                                .size(48.dp),
                            tint = primaryColor
                        )
                        Text(text = fromLang, color = homeScreenTitleColor, fontSize = 12.sp, fontFamily = robotoMedium)
                    }
                    // The right mic calls onMicClick(false), which uses toLang. Its
                    // secondaryColor3 matches the other side's bubbles.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Default.Mic,
                            contentDescription = toLang,
                            modifier = Modifier
                                .clickable { onMicClick(false) }
                                .size(48.dp),
                            tint = secondaryColor3
                        )
                        Text(text = toLang, color = homeScreenTitleColor, fontSize = 12.sp, fontFamily = robotoMedium)
                    }
                }
            }
        } else {
            ConstraintLayout(
                modifier = mainAdsVM.backgroundFromModel(
                    Modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding())
                )
            ) {
                // The vertical chain runs list, then controls, then ad, with the ad pinned to the
                // parent bottom.
                val (listRef, controlsRef, adRef) = createRefs()
                var speakingMessageId by remember { mutableStateOf<Int?>(null) }

                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .constrainAs(listRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(controlsRef.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .padding(horizontal = 16.dp)
                ) {
                    items(dbMessages) { message ->
                        ConversationMessageBubble(
                            message = message,
                            ttsManager = manager,
                            speakingMessageId = speakingMessageId,
                            setSpeakingMessageId = { speakingMessageId = it },
                            showInternetDialog = showInternetDialog
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .constrainAs(controlsRef) {
                            // When the ad box draws nothing it has zero height, and the controls
                            // rest on the bottom edge.
                            bottom.linkTo(adRef.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Default.Mic,
                            contentDescription = fromLang,
                            modifier = Modifier
                                .clickable { onMicClick(true) }
                                .size(48.dp),
                            tint = primaryColor
                        )
                        Text(text = fromLang, color = homeScreenTitleColor, fontSize = 12.sp, fontFamily = robotoMedium)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Default.Mic,
                            contentDescription = toLang,
                            modifier = Modifier
                                .clickable { onMicClick(false) }
                                .size(48.dp),
                            tint = secondaryColor3
                        )
                        Text(text = toLang, color = homeScreenTitleColor, fontSize = 12.sp, fontFamily = robotoMedium)
                    }
                }
                Box(
                    modifier = Modifier.constrainAs(adRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                ) {
                    if (showAd && isScreenLoaded) {
                        ConversationAdContent(mainAdsVM)
                    }
                }
            }
        }
        // Used as a trigger rather than a dialog. When showRequestDialog turns true, the content
        // enters composition and its LaunchedEffect launches the system permission prompt once.
        // The result callback resets the flag.
        AnimatedVisibility(visible = showRequestDialog) {
            LaunchedEffect(Unit) {
                showAd = false
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
            }
        }
        if (showRationaleDialog) {
            // Shown only after a denial for which no rationale may be shown. Open settings opens
            // this package's app details page, and the ON_RESUME recheck picks up any grant made
            // there.
            PermissionRequestBottomSheet(
                onDismissReq = { showRationaleDialog = false },
                onOpenSettings = {
                    // Open the app settings so the permission can be granted there
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                    context.startActivity(intent)
                    showRationaleDialog = false
                },
                title = stringResource(id = R.string.permission_required),
                desc = stringResource(id = R.string.speak_to_translate_dsc),
                icon = R.drawable.mic_permission,
            )
        }
        // Same trigger pattern. It opens wireless settings and clears the flag at once, so a later
        // offline tap can raise it again. The return is handled by getResultInternetLauncher.
        AnimatedVisibility(visible = showInternetDialog) {
            LaunchedEffect(Unit) {
                getResultInternetLauncher.launch(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                showInternetDialog = false
            }
        }
        // Confirming deletes the chat's messages through the view model. The next empty emission
        // hides the trailing action and the list.
        AnimatedVisibility(visible = clearConversationDialog) {
            AlertDialog(
                onDismissRequest = { clearConversationDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        conversationViewModel.deleteMessagesForChat()
                        clearConversationDialog = false
                    }) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { clearConversationDialog = false }) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                }
            )
        }
    }
}

/**
 * Draws one message as a colored block with the original text above a white row holding the
 * translation and a speak/stop icon. startedSpeaking is local to the bubble, while
 * speakingMessageId and its setter are shared through the screen, so a tap is accepted only when
 * no bubble, or this same bubble, is marked as speaking.
 */
@Composable
fun ConversationMessageBubble(
    message: Message,
    ttsManager: SpeechAssistantManager,
    speakingMessageId: Int?,
    setSpeakingMessageId: (Int?) -> Unit,
    showInternetDialog: Boolean
) {
    val context = LocalContext.current
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current
    var startedSpeaking by remember { mutableStateOf(false) }

    // Messages marked as sent by the current user sit at the start with a flat top-start corner in
    // primaryColor. All others sit at the end with a flat top-end corner in secondaryColor3.
    val color = if (message.isSentByCurrentUser) primaryColor else secondaryColor3

    val alignment =
        if (message.isSentByCurrentUser) Alignment.TopStart else Alignment.TopEnd

    val shape = if (message.isSentByCurrentUser) {
        RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 20.dp,
            bottomEnd = 20.dp,
            bottomStart = 20.dp
        )
    } else {
        RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 0.dp,
            bottomEnd = 20.dp,
            bottomStart = 20.dp
        )
    }
    // Rounds only the bottom corners, so the white translation row fits the bottom of the colored
    // block.
    val shape2 = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp)

    // Each bubble registers its own observer. On ON_STOP every bubble stops the shared manager and
    // clears the shared id, so any playback ends and no icon stays in the stop state.
    DisposableEffect(Unit) {
        // Stop speaking when the screen goes to the background
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                ttsManager.stopSpeech()
                startedSpeaking = false
                setSpeakingMessageId(null)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // This runs during composition, so the icon falls back to the speaker whenever the screen's
    // internet flag is true.
    if (showInternetDialog) {
        // Reset the icon state while the internet dialog is shown
        startedSpeaking = false
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(alignment)
            .padding(top = 16.dp)
    ) {
        // IntrinsicSize.Max gives both rows the width of the wider text, so the white row spans
        // the whole block.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .width(IntrinsicSize.Max)
                .background(color, shape),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = message.content,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = robotoMedium
                )
            }
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(Color.White, shape2),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) lets the translation take the remaining width and keeps the icon at
                // the row's end.
                Text(
                    text = message.translated,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .weight(1f),
                    color = homeScreenTitleColor,
                    fontSize = 12.sp,
                    fontFamily = robotoMedium
                )
                // The stop icon shows only while this bubble's startedSpeaking is true.
                Icon(
                    imageVector =
                    if (startedSpeaking) Icons.Default.Stop else Icons.AutoMirrored.Outlined.VolumeUp,
                    contentDescription = stringResource(R.string.txt_speak),
                    modifier = Modifier
                        .clickable {
                            val logger = Analytics.logger
                            logger.trackEvent("speak_text_clicked")
                            logger.logEvent("speak_text_clicked")
                            // Only the message that is currently speaking (or any, if none is) reacts
                            if (speakingMessageId == null || speakingMessageId == message.id) {
                                // Toggles: a bubble that is speaking stops and releases the shared
                                // id. Otherwise playback starts.
                                if (startedSpeaking) {
                                    ttsManager.stopSpeech()
                                    startedSpeaking = false
                                    setSpeakingMessageId(null)
                                } else {
                                    // Takes the target language, the translated text, the context
                                    // and two callbacks. The first marks this bubble as speaking,
                                    // and the second clears both markers. Until the first runs,
                                    // the shared id stays null, so a tap on another bubble is
                                    // still accepted. For example, once bubble 3 has set the id to
                                    // 3, a tap on bubble 5 is ignored and a tap on bubble 3 stops
                                    // playback.
                                    ttsManager.textToSpeakFun(
                                        message.trgLanguage,
                                        message.translated,
                                        context,
                                        {
                                            setSpeakingMessageId(message.id)
                                            startedSpeaking = true
                                        },
                                        {
                                            setSpeakingMessageId(null)
                                            startedSpeaking = false
                                        }
                                    )
                                }
                            }
                        }
                        .size(24.dp), tint = homeScreenTitleColor
                )
                // Keeps the icon off the rounded bottom-end edge.
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
    }
}
