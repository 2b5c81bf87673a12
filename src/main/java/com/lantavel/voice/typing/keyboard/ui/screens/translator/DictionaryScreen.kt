/*
 * Builds a dictionary lookup screen in Compose where a word is typed or dictated and then searched
 * through a view model, whose state is shown below the input. The mic path passes a series of
 * checks: the RECORD_AUDIO permission state, then connectivity, then the system speech recognizer,
 * whose first match fills the text field. If the permission is missing, a request sheet opens; if
 * it is refused for good, an app-settings sheet opens; and if there is no network, a dialog leads
 * to wireless settings. All flags live in remembered state inside DictionaryScreen and are shared
 * by the launcher callbacks, a lifecycle observer and one of two search-row layouts, picked by a
 * remote position value.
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
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.neweditings.translate.CheckNetwork

/**
 * Owns every piece of screen state and registers all launchers before any UI is emitted. The text
 * field, both search rows and the result content read the same remembered holders. The caller's
 * modifier is applied to the inner search Column, not to the Scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DictionaryScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    mainAdsVM: MainAdsViewViewModel,
    dictionaryViewModel: DictionaryViewModel
) {
    val context = LocalContext.current
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Kept as a MutableState holder as well as a delegated var, so SearchClickAction can receive
    // the holder itself and read or write the same text the field shows.
    val wordToSearchState = remember { mutableStateOf("") }
    var wordToSearch by wordToSearchState

    // Passed on as a State rather than a snapshot, so every new uiState value from the view model
    // recomposes DictionaryResponseContent.
    val dictionaryResponse = dictionaryViewModel.uiState.collectAsState()

    // Updated by NetworkObserver below. The mic buttons read this flag, and SearchClickAction
    // receives the holder, while the permission and settings callbacks call CheckNetwork at the
    // moment they run.
    val isNetworkAvailableState = remember { mutableStateOf(false) }
    var isNetworkAvailable by isNetworkAvailableState
    val showNoInternetImageState = remember { mutableStateOf(false) }
    var showNoInternetImage by showNoInternetImageState
    val showInternetDialogState = remember { mutableStateOf(false) }
    var showInternetDialog by showInternetDialogState
    var isScreenLoaded by remember { mutableStateOf(true) }
    // Set to false just before a permission request or a recognizer launch, and back to true when
    // the result callbacks of those requests run.
    var showAd by remember { mutableStateOf(true) }

    // Only ever grows: each refresh tap adds 360, and animateFloatAsState tweens from the old
    // target to the new one in 500 ms. For example, 0 goes to 360 and then 360 goes to 720, so the
    // icon spins exactly one turn per tap.
    var rotateIcon by remember { mutableFloatStateOf(0f) }
    val animatedRotation by animateFloatAsState(
        targetValue = rotateIcon,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "animation"
    )
    // Starts at primaryColor and is replaced only if the remote colour string parses in the
    // LaunchedEffect below.
    var searchButton by remember { mutableStateOf(primaryColor) }

    // Shared by all three places that start dictation: the mic buttons, the permission result and
    // the return from wireless settings.
    val speechRecognizerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showAd = true
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val matches = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // With no match list, or an empty one, the callback returns here and the text
                // field keeps its old value.
                val spokenText = matches?.firstOrNull() ?: return@rememberLauncherForActivityResult
                // Only the first match is used and every space is removed, so dictating "ice
                // cream" puts "icecream" in the field.
                wordToSearch = spokenText.toString().replace(" ","")
            }
        }

    var showRequestDialog by remember { mutableStateOf(false) }
    var showRationaleDialog by remember { mutableStateOf(false) }

    // Holds the raw checkSelfPermission result, PERMISSION_GRANTED or PERMISSION_DENIED. It is
    // read at first composition, again in the LaunchedEffect and on every ON_RESUME, so a grant
    // made in system settings is seen once the screen is resumed.
    var voicePermissionState by remember {
        mutableIntStateOf(
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.RECORD_AUDIO
            )
        )
    }
    // Keyed on Unit, so it runs once each time the screen enters composition. getRemoteValues is
    // called first, and dictionarySearchColor is read only after it returns.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
        val micColor = mainAdsVM.dictionarySearchColor()
        // parseColor throws IllegalArgumentException for a string it cannot read, for example
        // "ff0000" without its leading #. In that case the button keeps primaryColor.
        try {
            // Parse the color from the hexadecimal string
            searchButton = Color(android.graphics.Color.parseColor(micColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Fallback to the default color if there's an error in parsing
            searchButton = primaryColor
        }

        // Rechecked here as well as in remember, so a change between first composition and this
        // effect is reflected.
        voicePermissionState = ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        )
    }


    // Receives a map from permission name to granted flag. The request sheet is hidden at the end,
    // whatever the outcome.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        showAd = true
        // Keeps only refused entries; since only RECORD_AUDIO is requested, this map has zero or
        // one entry.
        val notGrantedPermissions =
            permissions.filterValues { !it }
        if (notGrantedPermissions.keys.isNotEmpty()) {
            // If the system would still show a rationale for a refused permission, asking again is
            // possible, so only a toast is shown. Otherwise further requests will not prompt, and
            // the settings sheet is offered instead. The cast requires the composition's context
            // to be an Activity.
            if (notGrantedPermissions.keys.any { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    permission
                )
            }) {
                Toast.makeText(
                    context, context.getString(R.string.permission_denied_dsc), Toast.LENGTH_LONG
                ).show()
            } else {
                // Permission denied for good: offer the settings sheet
                showRationaleDialog = true
            }

        } else {
            // Once permission is granted, dictation starts straight away instead of waiting for
            // another mic tap; connectivity here comes from CheckNetwork rather than the observed
            // flag.
            if (CheckNetwork.isNetworkWorking(context)) {
                val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                    putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.d_speak_now))

                }
                // isRecognitionAvailable is checked first and ActivityNotFoundException is still
                // caught, so both failure cases end in the same short toast.
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        showAd = false
                        speechRecognizerLauncher.launch(speechRecognizerIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.d_sre_available, Toast.LENGTH_SHORT).show()
                    }
                } else Toast.makeText(context, R.string.d_sre_available, Toast.LENGTH_SHORT).show()
            } else {
                // Offline with permission granted: the dialog offers wireless settings, whose
                // return retries dictation through getResultInternetLauncher.
                showInternetDialog = true
            }
        }

        // Runs after every result, granted or not, so the request sheet does not stay open behind
        // the system prompt's outcome.
        showRequestDialog = false

    }


    // Pushes each connectivity change into isNetworkAvailable, which the mic buttons check before
    // launching the recognizer.
    NetworkObserver { isNetworkAvailable = it }
    // Registered once per composition of the screen; onDispose removes the observer, so events
    // never reach a screen that has left composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // addObserver replays events up to the owner's current state, so ON_CREATE, and
                // ON_RESUME if resumed, arrive at registration even when the owner is already past
                // them.
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.logEvent("dictionary_screen_created")
                    Analytics.logger.trackEvent("dictionary_screen_created")
                }

                // Hides both permission sheets when the screen stops, so they are not still open
                // when the user comes back.
                Lifecycle.Event.ON_STOP -> {
                    showRequestDialog = false
                    showRationaleDialog = false
                }

                // Catches a grant made in the app-settings page opened by the rationale sheet; the
                // next mic tap then skips the request sheet.
                Lifecycle.Event.ON_RESUME -> {
                    voicePermissionState = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.RECORD_AUDIO
                    )
                }

                // Word data is reset both here and in onDispose, so whichever happens first clears
                // it.
                Lifecycle.Event.ON_DESTROY -> {
                    dictionaryViewModel.resetWordData()
                    Analytics.logger.logEvent("dictionary_screen_destroyed")
                    Analytics.logger.trackEvent("dictionary_screen_destroyed")
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Leaving composition resets the view model's word data and both sheet flags, so a later
        // visit starts with an empty result.
        onDispose {
            dictionaryViewModel.resetWordData()
            lifecycleOwner.lifecycle.removeObserver(observer)
            showRequestDialog = false
            showRationaleDialog = false
        }
    }

    // Started from the internet dialog's OK button with the wireless settings intent. Its result
    // code is ignored: on return, the network is checked again and dictation starts only if it is
    // now working. If it is still offline, nothing happens.
    val getResultInternetLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (CheckNetwork.isNetworkWorking(context)) {
                val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                    putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.d_speak_now))
                }

                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    try {
                        showAd = false
                        speechRecognizerLauncher.launch(speechRecognizerIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.d_sre_available, Toast.LENGTH_SHORT).show()
                    }
                } else Toast.makeText(context, R.string.d_sre_available, Toast.LENGTH_SHORT).show()
            }
        }


    // Only the top inset from paddingValues is applied to the content below; the bottom gap comes
    // from this fixed 12 dp padding.
    Scaffold(
        modifier = Modifier.padding(bottom = 12.dp),
        topBar = {
            Box {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            rotateIcon += 360f
                            wordToSearch = ""
                            dictionaryViewModel.resetWordData()
                        }) {
                            // The refresh action above clears the text field and the view model's
                            // word data and adds a full turn to rotateIcon; this icon follows that
                            // target through animatedRotation.
                            Icon(
                                imageVector = Icons.Filled.Refresh,
                                contentDescription = null,
                                modifier = Modifier.rotate(animatedRotation)
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(Color.White)
                )
            }
        },

    ) { paddingValues ->

        val adItem = mainAdsVM.dictionaryAdItem()
        // Only the exact string "top" selects SearchLayoutOne. Any other value, including a
        // different letter case, falls through to SearchLayoutTwo, and the two branches are
        // otherwise the same.
        val adContainerTop = adItem.adContainerPosition == "top"
        if (adContainerTop) {
            ConstraintLayout(
                modifier = mainAdsVM.backgroundFromModel(
                    Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding())
                )
            ) {
                // A single reference pinned to the parent's top; the Column holds the field, the
                // search row and the results in order.
                val searchRef = createRef()
                Column(
                    modifier = modifier
                        .constrainAs(searchRef) { top.linkTo(parent.top) }
                        .padding(horizontal = 12.dp)
                ) {
                    OutlinedTextField(
                        value = wordToSearch,
                        onValueChange = { wordToSearch = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    // A mic tap opens the request sheet when permission is missing; with
                    // permission but no network it opens the internet dialog; otherwise it starts
                    // the recognizer. SearchClickAction is given the state holders, not their
                    // values, so it can read and update the same text, network and dialog flags
                    // the screen renders.
                    SearchLayoutOne(
                        mainAdsVM = mainAdsVM,
                        btnColor = searchButton,
                        onMicClick = {
                            if (voicePermissionState == PackageManager.PERMISSION_GRANTED) {
                                if (isNetworkAvailable) {
                                    val speechRecognizerIntent =
                                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                            putExtra(
                                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                            )
                                            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                                            putExtra(
                                                RecognizerIntent.EXTRA_PROMPT,
                                                context.getString(R.string.d_speak_now)
                                            )
                                        }
                                    try {
                                        showAd = false
                                        speechRecognizerLauncher.launch(speechRecognizerIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(context, R.string.d_sre_available, Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    showInternetDialog = true
                                }
                            } else {
                                showRequestDialog = true
                            }
                        },
                        onSearchClick = SearchClickAction(
                            keyboardController, context, mainAdsVM, isNetworkAvailableState,
                            showNoInternetImageState, wordToSearchState, dictionaryViewModel,
                            showInternetDialogState
                        )
                    )
                    // Receives the collected uiState together with the no-internet holder, so it
                    // can react to both.
                    DictionaryResponseContent(dictionaryResponse, showNoInternetImageState)
                }
            }
        } else {
            ConstraintLayout(
                modifier = mainAdsVM.backgroundFromModel(
                    Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding())
                )
            ) {
                val searchRef = createRef()
                Column(
                    modifier = modifier
                        .constrainAs(searchRef) { top.linkTo(parent.top) }
                        .padding(horizontal = 12.dp)
                ) {
                    OutlinedTextField(
                        value = wordToSearch,
                        onValueChange = { wordToSearch = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    // Same mic and search wiring as the branch above, only with the button order
                    // and widths of SearchLayoutTwo.
                    SearchLayoutTwo(
                        mainAdsVM = mainAdsVM,
                        btnColor = searchButton,
                        onMicClick = {
                            if (voicePermissionState == PackageManager.PERMISSION_GRANTED) {
                                if (isNetworkAvailable) {
                                    val speechRecognizerIntent =
                                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                                            putExtra(
                                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                            )
                                            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                                            putExtra(
                                                RecognizerIntent.EXTRA_PROMPT,
                                                context.getString(R.string.d_speak_now)
                                            )
                                        }
                                    try {
                                        showAd = false
                                        speechRecognizerLauncher.launch(speechRecognizerIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(context, R.string.d_sre_available, Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    showInternetDialog = true
                                }
                            } else {
                                showRequestDialog = true
                            }
                        },
                        onSearchClick = SearchClickAction(
                            keyboardController, context, mainAdsVM, isNetworkAvailableState,
                            showNoInternetImageState, wordToSearchState, dictionaryViewModel,
                            showInternetDialogState
                        )
                    )
                    DictionaryResponseContent(dictionaryResponse, showNoInternetImageState)
                }
            }
        }
        // The first lambda dismisses the sheet and the second starts the system permission prompt.
        // The sheet is closed by the result callback, not by the tap.
        AnimatedVisibility(visible = showRequestDialog) {
            PermissionRequestBottomSheet(
                { showRequestDialog = false },
                {
                    showAd = false
                    // Only RECORD_AUDIO is asked for, but through the multiple-permissions
                    // contract, which is why the result callback works on a map.
                    requestPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO
                        )
                    )
                },
                stringResource(R.string.m_mic_permission),
                stringResource(R.string.mic_permission_dsc),
                R.drawable.mic_permission
            )
        }
        // Shown only after a refusal for which the system gives no rationale. Its confirm action
        // opens this app's details page in system settings, where the permission can still be
        // granted.
        if (showRationaleDialog) {
            PermissionRequestBottomSheet(
                { showRationaleDialog = false },
                {
                    // Open the app's settings page so the permission can be granted there
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                    // Cleared right after the settings page starts; ON_RESUME then rereads the
                    // permission when the user returns.
                    showRationaleDialog = false
                },
                stringResource(R.string.m_mic_permission),
                stringResource(R.string.mic_permission_dsc),
                R.drawable.mic_permission
            )
        }
        // There is no dismiss button; outside taps or back clear the flag. OK goes through
        // getResultInternetLauncher rather than startActivity, so returning from settings triggers
        // the dictation retry.
        AnimatedVisibility(visible = showInternetDialog) {
            AlertDialog(
                onDismissRequest = { showInternetDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        getResultInternetLauncher.launch(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                        showInternetDialog = false
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                text = { Text(stringResource(R.string.you_are_not_connected_to_a_network)) }
            )
        }

    }

}


/**
 * Places the round mic button at the start and the search button after it. The search button's
 * background colour is passed in by the screen, while the mic colour is fetched here.
 */
@Composable
fun SearchLayoutOne(
    mainAdsVM: MainAdsViewViewModel,
    btnColor: Color,
    onMicClick: () -> Unit,
    onSearchClick: () -> Unit,
) {

    var micButtonColor by remember { mutableStateOf(primaryColor) }
    // Same parse and fallback as the screen's search colour, but it reads dictionaryMicColor; an
    // unreadable string leaves primaryColor in place.
    LaunchedEffect(Unit) {
        val micColor = mainAdsVM.dictionaryMicColor()
        try {
            micButtonColor = Color(android.graphics.Color.parseColor(micColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            micButtonColor = primaryColor
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With indication set to null the mic circle shows no press ripple. The analytics events
        // are logged before onMicClick, so they are recorded even if the callback only opens a
        // sheet or dialog.
        Box(modifier = Modifier
            .size(40.dp)
            .background(micButtonColor, CircleShape)
            .clip(CircleShape)
            .clickable(interactionSource = remember {
                MutableInteractionSource()
            }, indication = null) {
                Analytics.logger.logEvent("dictionary_mic_clicked")
                Analytics.logger.trackEvent("dictionary_mic_clicked")
                onMicClick()
            }, contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.mic_permission),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
        // Row measures the mic first, so this fraction applies to the width left after it. For
        // example, in a 360 dp row, 320 dp remain and the button gets 294.4 dp, and SpaceBetween
        // puts the remaining 25.6 dp between the two.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.92f)
                .height(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(btnColor, RoundedCornerShape(10.dp))
                .clickable {
                    // Here the search callback runs before its analytics events, the reverse of
                    // the mic button's order.
                    onSearchClick()
                    Analytics.logger.logEvent("word_search_clicked")
                    Analytics.logger.trackEvent("word_search_clicked")
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.search),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = robotoMedium
            )
        }

    }
}

/**
 * Mirror of SearchLayoutOne with the search button first and the mic pushed to the end. It uses
 * the same remote mic colour and the same callbacks.
 */
@Composable
fun SearchLayoutTwo(
    mainAdsVM: MainAdsViewViewModel,
    btnColor: Color,
    onMicClick: () -> Unit,
    onSearchClick: () -> Unit,
) {


    var micButtonColor by remember { mutableStateOf(primaryColor) }
    LaunchedEffect(Unit) {
        val micColor = mainAdsVM.dictionaryMicColor()
        try {
            micButtonColor = Color(android.graphics.Color.parseColor(micColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            micButtonColor = primaryColor
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Measured first, this fraction applies to the full row width; for example, 0.80 of 360 dp
        // gives 288 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.80f)
                .height(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(btnColor, RoundedCornerShape(10.dp))
                .clickable {
                    onSearchClick()
                    Analytics.logger.logEvent("word_search_clicked")
                    Analytics.logger.trackEvent("word_search_clicked")

                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.search),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = robotoMedium
            )


        }
        // The weighted spacer is measured after the fixed-size children and takes what they leave.
        // In a 360 dp row that is 360 − 288 − 40 = 32 dp, which keeps the mic flush at the end.
        Spacer(Modifier.weight(1f))
        // The mic circle has no ripple and logs its events before calling onMicClick, just as in
        // SearchLayoutOne.
        Box(modifier = Modifier
            .size(40.dp)
            .background(micButtonColor, CircleShape)
            .clip(CircleShape)
            .clickable(interactionSource = remember {
                MutableInteractionSource()
            }, indication = null) {
                Analytics.logger.logEvent("dictionary_mic_clicked")
                Analytics.logger.trackEvent("dictionary_mic_clicked")
                onMicClick()
            }, contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.mic_permission),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
    }
}
