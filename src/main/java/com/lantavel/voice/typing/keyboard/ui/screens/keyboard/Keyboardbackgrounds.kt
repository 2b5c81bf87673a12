/*
 * Lets the user choose a keyboard background from a remote image list, a gallery photo sent
 * through the cropper, the camera (after a permission request) or a colour, with changes shown
 * live through prefs. On entry it snapshots five background prefs. A derivedStateOf compares that
 * snapshot with the observed values to detect unsaved changes. While changes exist, back sets
 * showButton instead of leaving, and restoreInitialValues writes the snapshot back. Launchers and
 * state flags fed by permission results, lifecycle events and network changes go into
 * KeyboardBackgrounds10, whose result is invoked with the Scaffold's inner padding.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.Manifest
import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.BackgroundSliders
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ShowKeyboardFloatingAction
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyboardBackgrounds(
    navController: NavHostController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel
) {
    val context = LocalContext.current
    context.adjustFontScale()
    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current
    val showButton = remember { mutableStateOf(false) }
    // True whenever the IME inset has a bottom height, meaning the soft keyboard is visible. It is
    // recomputed on each recomposition and drives the slider bar and the floating button.
    val checkUi = WindowInsets.ime.getBottom(density = LocalDensity.current) > 0
    val currentIME = LocalSoftwareKeyboardController.current
    val imagesList = remember { mutableStateOf<List<ImageItem>>(emptyList()) }
    val downloadProgress = remember { mutableStateMapOf<String, Boolean>() }
    var isApplyed by remember { mutableStateOf(false) }
    val isNetworkAvailable = remember { mutableStateOf(false) }
    val imageLoadState = remember { mutableStateOf<ImageLoadState>(ImageLoadState.Loading) }
    val isAnyDownloading = remember { mutableStateOf(false) }
    var shouldShowRequestPermissionRationale by remember { mutableStateOf(true) }
    // Values at screen entry, used to detect and revert unsaved changes
    val intSelectedBg = remember { prefs.keyboard.newKeyboardBackground.get() }
    val intCustomBackground = remember { prefs.keyboard.customBackground.get() }
    val intCustomColorBackground = remember { prefs.keyboard.customColorBackground.get() }
    val intBackgroundOpacity = remember { prefs.keyboard.keyboardBackgroundOpacity.get() }
    val intBackgroundBlurPos = remember { prefs.keyboard.keyboardBackgroundBlur.get() }
    val newSelectedBg by prefs.keyboard.newKeyboardBackground.observeAsState()
    // Unlike its neighbours this is kept as a State rather than a delegate, because it is handed
    // to the content and read through .value.
    val newCustomBackground = prefs.keyboard.customBackground.observeAsState()
    val newCustomColorBackground by prefs.keyboard.customColorBackground.observeAsState()
    val newBackgroundOpacity by prefs.keyboard.keyboardBackgroundOpacity.observeAsState()
    val newBackgroundBlurPos by prefs.keyboard.keyboardBackgroundBlur.observeAsState()
    val showRequestDialog = remember { mutableStateOf(false) }
    val showRationaleDialog = remember { mutableStateOf(false) }
    val showAd = remember { mutableStateOf(true) }
    val isScreenLoaded = remember { mutableStateOf(false) }
    val showColorPicker = remember { mutableStateOf(false) }
    // Holds the raw grant result from checkSelfPermission, not a Boolean. ON_RESUME refreshes it,
    // so a permission granted outside the app is seen when the user returns.
    val cameraPermissionState = remember {
        mutableIntStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            )
        )
    }

    val requestPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            showAd.value = true
            // Keeps only the refused entries; for example {CAMERA=false} leaves CAMERA as a key,
            // so the else branch runs.
            val deniedPermissions = permissions.filter { !it.value }
            if (deniedPermissions.keys.isEmpty()) {
                navController.navigate(NavScreens.CreateKeyboardCamera.route)
            } else {
                // shouldShowRequestPermissionRationale is false after the user picks "don't ask
                // again", so that case falls through to the rationale dialog instead of a toast.
                val canAskAgain =
                    deniedPermissions.keys.any {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            it
                        )
                    }
                if (canAskAgain) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.permission_denied_dsc),
                        Toast.LENGTH_LONG
                    ).show()
                    showRequestDialog.value = false
                } else {
                    showRationaleDialog.value = true
                }
            }

            // Runs for every outcome, so the request dialog is closed whether the camera opens, a
            // toast shows or the rationale dialog takes over.
            showRequestDialog.value = false
        }

    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(foregroundOnly = true)
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(foregroundOnly = true)

    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()
        // A background coming back from the cropper becomes the custom background, as on the
        // create screen (CreateKeyboardBackground).
        if (prefs.keyboard.tempCustomBackgroundHolder.get() != "") {
            prefs.keyboard.customBackground.set(prefs.keyboard.tempCustomBackgroundHolder.get())
            prefs.keyboard.newKeyboardBackground.set(9999)
            prefs.keyboard.customColorBackground.set("")
        }
    }

    // Keyed only on selection, so it re-runs when that changes; both flags are still checked, and
    // either one being false sends the user to the enable screen.
    LaunchedEffect(isVoiceKeyboardSelected) {
        if (!isVoiceKeyboardEnabled || !isVoiceKeyboardSelected) {
            navController.navigate(NavScreens.KeyboardEnableScreen.route)
        }
    }

    DisposableEffect(Unit) {
        // ON_STOP closes both permission dialogs so they are not left open while the screen is
        // hidden.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    showRequestDialog.value = false
                    showRationaleDialog.value = false
                }

                Lifecycle.Event.ON_RESUME -> {
                    cameraPermissionState.intValue =
                        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                }

                else -> Unit
            }
        }
        lifecycle.lifecycle.addObserver(observer)
        // Removes the observer so it does not outlive this composable, and closes the dialogs
        // again when the screen leaves composition.
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
            showRequestDialog.value = false
            showRationaleDialog.value = false
        }
    }

    // The delegated values are State reads inside the lambda, so the comparison re-runs whenever
    // any of the five prefs changes. For example, opacity 80 at entry moved to 60 gives true, and
    // moving it back to 80 gives false again if nothing else differs.
    val hasChanges = remember {
        derivedStateOf {
            intSelectedBg != newSelectedBg ||
                    intCustomBackground != newCustomBackground.value ||
                    intCustomColorBackground != newCustomColorBackground ||
                    intBackgroundOpacity != newBackgroundOpacity ||
                    intBackgroundBlurPos != newBackgroundBlurPos
        }
    }

    // After these writes the observed values equal the snapshot, so hasChanges turns false and the
    // BackHandler disables itself.
    val restoreInitialValues = {
        prefs.keyboard.newKeyboardBackground.set(intSelectedBg)
        prefs.keyboard.customBackground.set(intCustomBackground)
        prefs.keyboard.customColorBackground.set(intCustomColorBackground)
        prefs.keyboard.keyboardBackgroundOpacity.set(intBackgroundOpacity)
        prefs.keyboard.keyboardBackgroundBlur.set(intBackgroundBlurPos)
    }

    // On loss of connection the downloading flag is cleared, so the content does not stay in a
    // downloading state that can no longer finish.
    NetworkObserver { isConnected ->
        isNetworkAvailable.value = isConnected
        if (!isConnected) {
            isAnyDownloading.value = false
        }
    }

    LaunchedEffect(Unit) {
        // Fetches on the IO dispatcher through the remembered scope; a null result is treated as
        // an empty list.
        coroutineScope.launch(Dispatchers.IO) {
            imagesList.value = mainAdsVM.backgroundImages() ?: emptyList()
            // No item reports a load state for an empty list, so the spinner is stopped here.
            if (imagesList.value.isEmpty()) imageLoadState.value = ImageLoadState.Error
        }
    }

    // Enabled only while changes exist, so with nothing changed the back press falls through to
    // normal navigation. With changes it just raises showButton, which SaveBackgroundButton and
    // the content both receive.
    BackHandler(enabled = hasChanges.value) {
        coroutineScope.launch {
            if (hasChanges.value) {
                showButton.value = true
            }
        }
    }

    // Cleared by the picker callback on every result, cancelled or not.
    val photoPickerShown = remember { mutableStateOf(false) }

    val singlePhotoPickerLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            photoPickerShown.value = false
            // The picker returns null when the user backs out without choosing, and then nothing
            // is stored.
            if (uri != null) {
                // The URI waits in the holder for the cropper; the first LaunchedEffect copies it
                // into customBackground when this screen starts.
                prefs.keyboard.tempCustomBackgroundHolder.set(uri.toString())
                navController.navigate(NavScreens.KeyboardImageCropper.route)
            }
        }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            Box {
                TopAppBar(
                    title = {

                    },
                    navigationIcon = {

                    },
                    actions = {
                        SaveBackgroundButton(hasChanges, context, mainAdsVM, navController, showButton)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
            }
        },
        bottomBar = {
            if (checkUi && newCustomBackground.value != "") {
                // Shown only while the soft keyboard is up and a custom image is set, since an
                // empty customBackground hides the bar.
                BackgroundSliders(prefs)
            }
        },
        floatingActionButton = {
            ShowKeyboardFloatingAction(isWindowShown = checkUi) {
                // Toggles the keyboard against its current visibility; if no keyboard controller
                // is provided, the calls are skipped.
                if (checkUi) {
                    currentIME?.hide()
                } else {
                    currentIME?.show()
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End
    ) { innerPadding ->
        KeyboardBackgrounds10(
            mainAdsVM, isScreenLoaded, context, checkUi, singlePhotoPickerLauncher, photoPickerShown,
            navController, cameraPermissionState, showRequestDialog, showColorPicker, isNetworkAvailable,
            prefs, newCustomBackground, imagesList, downloadProgress, coroutineScope, isAnyDownloading,
            imageLoadState, requestPermissionLauncher, showAd, showRationaleDialog, showButton,
            restoreInitialValues
        )(innerPadding)
    }


}
