/*
 * Builds the keyboard home page shown inside a pager. It places a native ad card above or below a
 * scrollable content column, and layers notification-permission and forced-update dialogs over it.
 * A one-time LaunchedEffect fetches remote ad values and decides whether to open the plain
 * permission dialog or the rationale sheet, based on a persisted "already requested" preference
 * and the current grant state. Dialog visibility lives in remembered Compose flags that the
 * launcher callbacks and dialog buttons flip, and a pending update dialog suppresses both
 * permission prompts. The ad view loads content only while the pager's offset fraction is exactly
 * zero.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ForceUpdateDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.RequestPermissionsDialog
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import dev.garroren.florisboard.lib.util.InputMethodUtils

@Composable
fun MainKeyboardScreen(
    navController: NavHostController, prefs: AppPrefs, pagerState: PagerState,
    mainAdsVM: MainAdsViewViewModel
) {
    val context = LocalContext.current
    context.adjustFontScale()

    // Held as the MutableState object itself rather than a delegated value, so LoadMainNativeAd
    // receives the state holder and not a snapshot of its value.
    val isScreenLoaded = remember { mutableStateOf(true) }

    val isVoiceKeyboardEnabled by InputMethodUtils.observeIsFlorisboardEnabled(
        foregroundOnly = true
    )
    val isVoiceKeyboardSelected by InputMethodUtils.observeIsFlorisboardSelected(
        foregroundOnly = true
    )
    var showRequestDialog by remember { mutableStateOf(false) }
    var showRationaleDialog by remember { mutableStateOf(false) }
    var showAd by remember { mutableStateOf(true) }

    val hasRequestedNotificationPermission by prefs.advanced.hasRequestedNotificationPermission.observeAsState()
    // Mirrors the checkSelfPermission codes, where 0 is PERMISSION_GRANTED and -1 is
    // PERMISSION_DENIED. Below Android 13 notifications need no runtime grant, so the value starts
    // at 0 and the startup prompt logic is skipped.
    var notificationPermission by remember {
        mutableIntStateOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) else {
                0
            }
        )
    }
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        showAd = true
        // Converts the boolean result back into the same 0/-1 codes that the initial check
        // produces.
        notificationPermission = if (isGranted) {
            0
        } else {
            -1
        }
        // Persisting the flag makes the startup effect skip the prompt on later launches, and the
        // observed preference also hides the rationale sheet in this composition.
        prefs.advanced.hasRequestedNotificationPermission.set(true)
        Log.d("checkLog___", "NewHomeScreen: called1")
        showRequestDialog = false
    }

    // Remembered so the same manager survives recomposition; the update dialog's button uses it to
    // query update info.
    val appUpdateManager = remember { AppUpdateManagerFactory.create(context) }
    var showUpdateDialog by remember { mutableStateOf(false) }
    val updateLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) {
            // Any result other than RESULT_OK, such as the user backing out of the immediate flow,
            // reopens the update dialog, so it keeps reappearing until the flow returns OK.
            showUpdateDialog = true
            Log.d("updateDialog____", "HomeScreen: updated successfully ")
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition; later changes to the
    // preference or the permission state do not re-run it.
    LaunchedEffect(Unit) {
        mainAdsVM.getRemoteValues()

        if (!hasRequestedNotificationPermission) {
            if (notificationPermission != 0) {
                // shouldShowRequestPermissionRationale returns true only after an earlier denial,
                // so a first request goes to the plain dialog and a repeat goes to the rationale
                // sheet. The cast requires the screen's context to be an Activity.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    showRationaleDialog = true
                } else {
                    showRequestDialog = true // Request for the first time if possible
                }
            }
        }
    }

    // Read during composition, so each pager scroll frame recomposes this screen and hands the ad
    // views' update blocks the new value.
    val currentPageOffset = pagerState.currentPageOffsetFraction
    LaunchedEffect(currentPageOffset) {
        // Example: an offset of 0.0 when the pager rests on a page gives true, while 0.25
        // mid-swipe gives false.
        showAd = (currentPageOffset == 0f)
    }

    var isNetworkAvailable by remember { mutableStateOf(true) }

    NetworkObserver(
        networkAvailable = { available ->
            isNetworkAvailable = available
        })

    // The ad is laid out above the content when its container position is "top", below it otherwise
    if (mainAdsVM.mainKeyboardAdItem().adContainerPosition == "top") {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // Both layout branches create the same pair of references; only the constraints
            // differ.
            val (contentRef, adRef) = createRefs()

            AndroidView(
                factory = AdCardViewFactory(),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(adRef) {
                        top.linkTo(parent.top)
                        // The ad's bottom is tied to the content's top while the content's top is
                        // tied to the ad's bottom, chaining the two vertically down from the
                        // parent top.
                        bottom.linkTo(contentRef.top)
                    },
                update = {
                    if (currentPageOffset == 0f) {
                        // LoadMainNativeAd returns a function that is applied to the inflated
                        // view; the zero-offset check keeps loads from firing while the pager is
                        // between pages.
                        LoadMainNativeAd(mainAdsVM, isScreenLoaded, context)(it)
                    }
                }
            )

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(contentRef) {
                        top.linkTo(adRef.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .delayClick("theme") {

                            mainAdsVM.mainKeyboardAdItem()


                        },
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                )
                {


                }

                Spacer(modifier = Modifier.height(16.dp))

                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                }
            }
        }
    } else {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            val (contentRef, adRef) = createRefs()

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(adRef.top)
                        // fillToConstraints stretches the scrolling column over exactly the space
                        // between the parent top and the ad, so long content scrolls instead of
                        // pushing the pinned ad off screen.
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .delayClick("themes") {

                            mainAdsVM.mainKeyboardAdItem()


                        },
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                )
                {


                }

                Spacer(modifier = Modifier.height(16.dp))

                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                }
            }

            AndroidView(
                factory = AdCardViewFactory(),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(adRef) {
                        // Only the bottom is constrained, so the ad keeps its own measured height
                        // and sits on the bottom edge.
                        bottom.linkTo(parent.bottom)
                    },
                update = {
                    if (currentPageOffset == 0f) {
                        LoadMainNativeAd(mainAdsVM, isScreenLoaded, context)(it)
                    }
                }
            )
        }
    }

    // Shown only when the startup effect asked for it, no update dialog is pending, and the device
    // runs Android 13 or newer.
    AnimatedVisibility(
        visible = showRequestDialog && !showUpdateDialog && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    ) {
        RequestPermissionsDialog(
            stringResource(R.string.permission_title),
            stringResource(R.string.permission_message),
            R.drawable.notif_permission,
            {
                // Clearing both flags before launching hides the ad and this dialog while the
                // system prompt is on screen; the launcher callback sets showAd back to true.
                showAd = false
                showRequestDialog = false
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            },
            {
                // Declining here still counts as requested, so the prompt is not offered again on
                // a later launch.
                prefs.advanced.hasRequestedNotificationPermission.set(true)
                showRequestDialog = false
            }
        )
    }

    // Also gated on the observed preference, so setting it in either callback below removes the
    // sheet on the next recomposition.
    if (showRationaleDialog && !hasRequestedNotificationPermission && !showUpdateDialog &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    ) {
        PermissionRequestBottomSheet(onDismissReq = {
            prefs.advanced.hasRequestedNotificationPermission.set(true)
            Log.d("checkLog___", "NewHomeScreen: called3")
            showRationaleDialog = false
            showRequestDialog = false
        }, onOpenSettings = {
            showRationaleDialog = false
            showRequestDialog = false
            prefs.advanced.hasRequestedNotificationPermission.set(true)
            Log.d("checkLog___", "NewHomeScreen: called4")
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                // A package-scheme URI built from this app's package name opens the app's own
                // details page in system settings, where the user can grant notifications by hand.
                data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }, title = stringResource(R.string.permission_title),
            desc = stringResource(R.string.permission_message),
            icon = R.drawable.notif_permission
        )
    }

    AnimatedVisibility(
        visible = showUpdateDialog
    ) {
        // onDismiss is empty, so the dialog closes only through the update button. That button
        // hides the dialog, fetches update info asynchronously and, on success, starts an
        // IMMEDIATE flow whose result reaches updateLauncher above.
        ForceUpdateDialog(
            onUpdate = {
                showUpdateDialog = false
                appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            },
            onDismiss = {}
        )
    }
}
