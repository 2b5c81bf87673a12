/*
 * Builds the main translator tab: it holds the input and output text, the feature icons picked
 * from remote values, the camera-permission flow and a banner ad container, and hands all of these
 * to ConstrainedContent. On first composition it fetches remote values from the ad view model and
 * picks a drawable for each icon. A lifecycle observer logs analytics on create and destroy,
 * rechecks the camera permission on resume and hides both permission dialogs on stop.
 * ConstrainedContent opens the permission dialog through onShowRequestDialog, and the system
 * request that follows either navigates to photo capture, shows a toast, or opens a sheet that
 * leads to the app's settings page. The ad container goes above or below the scrolling content
 * depending on the ad item's position.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.RequestPermissionsDialog
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import analytics.Analytics

@Composable
fun MainTranslatorScreen( navController: NavHostController,
                          prefs: AppPrefs,
                          pagerState: PagerState,mainAdsVM: MainAdsViewViewModel,) {
    val context = LocalContext.current
    // Runs on every composition of this function, not only the first.
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Plain remember, so the source text is lost when the activity is recreated, while
    // translatedText below survives because it uses rememberSaveable.
    var textToTranslate by remember { mutableStateOf("") }
    var translatedText by rememberSaveable { mutableStateOf("") }
    var showRequestDialog by remember { mutableStateOf(false) }
    var showRationaleDialog by remember { mutableStateOf(false) }
    // One-shot flag that stops the ad from loading more than once; because it is only remembered,
    // the screen loads the ad again each time it re-enters composition.
    var isScreenLoaded by remember { mutableStateOf(true) }

    // Holds a PERMISSION_GRANTED or PERMISSION_DENIED value, read once here and refreshed on every
    // ON_RESUME.
    var cameraPermissionState by remember {
        mutableIntStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            )
        )
    }
    // These static drawables show until the LaunchedEffect below replaces them from remote values.
    var conversationIcon by remember { mutableIntStateOf(R.drawable.main_translator_conversation_icon) }
    var cameraIcon by remember { mutableIntStateOf(R.drawable.main_translator_camera_icon) }
    var dictionaryIcon by remember { mutableIntStateOf(R.drawable.main_translator_dictionary_icon) }

    // The result is a map from permission name to whether it was granted, and only CAMERA is ever
    // requested here.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { perms ->
                val hasDenied = perms.filter { !it.value }.map { it.key }
                if (hasDenied.isEmpty()) {
                    // Reached only when no requested permission was denied.
                    navController.navigate(NavScreens.PhotoTranslatorCapture.route)
                } else {
                    // A denied permission that may still be asked for again only gets a toast;
                    // a permanently denied one leads to the settings sheet.
                    if (hasDenied.any { ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, it) }) {
                        Toast.makeText(context, context.getString(R.string.permission_denied_dsc), Toast.LENGTH_LONG).show()
                        // The early return skips the shared reset after the if, so the dialog flag
                        // is cleared here first.
                        showRequestDialog = false
                        return@rememberLauncherForActivityResult
                    } else {
                        showRationaleDialog = true
                    }
                }
                showRequestDialog = false
            },
        )

    // Read during composition and captured by the ad update lambdas; 0f means the pager rests
    // exactly on a page rather than partway through a swipe.
    val currentPageOffset = pagerState.currentPageOffsetFraction

    // The Unit key makes this run once each time the screen enters composition, and
    // getRemoteValues is called before any of the icon getters.
    LaunchedEffect(key1 = Unit) {
        mainAdsVM.getRemoteValues()
        // Only a value whose toInt() is 2 selects the animated conversation icon, and every other
        // value keeps the static one.
        conversationIcon = if (mainAdsVM.translatorConversationIcon().toInt() == 2){
            R.drawable.main_translator_conversation_gif_icon
        }else{
            R.drawable.main_translator_conversation_icon
        }
        // For example, 2 gives the gif icon, 3 gives the "none" variant, and 0, 1 or any other
        // value gives the default camera icon.
        cameraIcon = when(mainAdsVM.translatorCameraIcon().toInt()){
            2 ->  R.drawable.main_translator_camera_gif_icon
            3 -> R.drawable.main_translator_camera_icon_none
            else -> R.drawable.main_translator_camera_icon
        }
        dictionaryIcon = when(mainAdsVM.translatorDictionaryIcon().toInt()){
            2 ->  R.drawable.main_translator_dictionary_gif_icon
            3 -> R.drawable.main_translator_dictionary_icon_none
            else -> R.drawable.main_translator_dictionary_icon
        }

    }

    // The observer is registered on the host lifecycle and removed in onDispose, so it never
    // outlives this composable.
    DisposableEffect(key1 = Unit) {
        val observer = LifecycleEventObserver { _, event ->
            Log.d("checkEvent___", "MainTranslatorScreen: $event")

            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.trackEvent("main_translator_screen_created")
                    Analytics.logger.logEvent("main_translator_screen_created")
                }

                Lifecycle.Event.ON_START -> {

                }
                Lifecycle.Event.ON_RESUME -> {
                    // Refreshing here lets a grant made in system settings show up once the user
                    // returns, without recreating the screen.
                    cameraPermissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                }
                Lifecycle.Event.ON_PAUSE -> { }
                // Hides both permission prompts while the screen is not visible.
                Lifecycle.Event.ON_STOP -> {
                    showRequestDialog = false
                    showRationaleDialog = false
                }
                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.trackEvent("main_translator_screen_destroy")
                    Analytics.logger.logEvent("main_translator_screen_destroy")
                }
                Lifecycle.Event.ON_ANY -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Clears the dialog flags along with the observer, so leaving composition also leaves no
        // prompt pending.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            showRequestDialog = false
            showRationaleDialog = false
        }
    }


    var isNetworkAvailable by remember { mutableStateOf(true) }
    NetworkObserver { networkStatus ->
        isNetworkAvailable = networkStatus
    }

    // This is an exact string match, so any other position value, including a difference in letter
    // case, uses the bottom layout in the else branch.
    if (mainAdsVM.mainTranslatorAdItem().adContainerPosition == "top") {
        ConstraintLayout(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            val (contentRef, adRef) = createRefs()
            // The FrameLayout is made once by factory, while update runs again on recompositions
            // and loads the ad only when the pager is settled and the flag is still set.
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = Modifier.fillMaxWidth().constrainAs(adRef) {
                    top.linkTo(parent.top)
                },
                update = { adContainer ->
                    if (currentPageOffset == 0f && isScreenLoaded) {
                        // Set before the load so that later update passes skip it.
                        isScreenLoaded = false
                        mainAdsVM.loadMainTranslatorAd(context, adContainer)
                    }
                },
            )
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).constrainAs(contentRef) {
                    // The content starts below the ad, so the ad stays fixed while only the
                    // content scrolls.
                    top.linkTo(adRef.bottom)
                },
            ) {
                ConstrainedContent(
                    mainAdsVM = mainAdsVM,
                    prefs = prefs,
                    navController = navController,
                    context = context,
                    translatedText = translatedText,
                    onTranslatedTextChange = { translatedText = it },
                    textToTranslate = textToTranslate,
                    onTextToTranslateChange = { textToTranslate = it },
                    conversationIcon = conversationIcon,
                    cameraIcon = cameraIcon,
                    dictionaryIcon = dictionaryIcon,
                    cameraPermissionState = cameraPermissionState,
                    onShowRequestDialog = { showRequestDialog = it },
                )
            }
        }
    } else {
        ConstraintLayout(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            val (contentRef, adRef) = createRefs()
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).constrainAs(contentRef) {
                    // The content ends at the top of the bottom-anchored ad, so the ad stays
                    // visible below the scrolling area.
                    bottom.linkTo(adRef.top)
                },
            ) {
                ConstrainedContent(
                    mainAdsVM = mainAdsVM,
                    prefs = prefs,
                    navController = navController,
                    context = context,
                    translatedText = translatedText,
                    onTranslatedTextChange = { translatedText = it },
                    textToTranslate = textToTranslate,
                    onTextToTranslateChange = { textToTranslate = it },
                    conversationIcon = conversationIcon,
                    cameraIcon = cameraIcon,
                    dictionaryIcon = dictionaryIcon,
                    cameraPermissionState = cameraPermissionState,
                    onShowRequestDialog = { showRequestDialog = it },
                )
            }
            // Same one-time, settled-pager ad load as in the top layout.
            AndroidView(
                factory = { FrameLayout(it) },
                modifier = Modifier.fillMaxWidth().constrainAs(adRef) {
                    bottom.linkTo(parent.bottom)
                },
                update = { adContainer ->
                    if (currentPageOffset == 0f && isScreenLoaded) {
                        isScreenLoaded = false
                        mainAdsVM.loadMainTranslatorAd(context, adContainer)
                    }
                },
            )
        }
    }

    // In requestPermission the dialog is hidden before the system request is launched, so the two
    // are never on screen together.
    AnimatedVisibility(
        visible = showRequestDialog,
    ) {
        RequestPermissionsDialog(
            permissionName = stringResource(R.string.need_camera_permission),
            permissionDesc = stringResource(R.string.camera_permission_required),
            R.drawable.camera_permission,
            requestPermission = {
                showRequestDialog = false
                requestPermissionLauncher.launch(
                    arrayOf(Manifest.permission.CAMERA),
                )
            },
            denyAccess = {
                showRequestDialog = false
            },
        )
    }

    // Shown when a denial can no longer be asked again; onOpenSettings builds a package: URI from
    // this app's package name and opens its application details settings page.
    if (showRationaleDialog) {
        PermissionRequestBottomSheet(
            onDismissReq = {
                showRationaleDialog = false
            },
            onOpenSettings = {
                showRationaleDialog = false
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            },
            title = stringResource(R.string.need_camera_permission),
            desc = stringResource(R.string.camera_permission_required),
            icon = R.drawable.camera_permission,
        )
    }
}
