/*
 * Composes the screen where the user picks a keyboard background from four sources: a gallery
 * image, a plain color, a camera photo, or a grid of remote backgrounds that are downloaded into
 * app storage. Each choice is written to the keyboard preferences, and customBackground is
 * observed so the grid can mark the current pick. A gallery image is checked, stored in
 * tempCustomBackgroundHolder and sent to the cropper; when this screen next enters composition,
 * the holder's value is moved into customBackground. The camera path runs through a request
 * dialog, the system prompt and, after a permanent denial, a bottom sheet that opens app settings.
 * Lifecycle events keep the cached permission and the dialogs in step, and network availability
 * switches the grid between fetched items and files already on disk.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.EventLogger
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor as HomeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor as PrimaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium as RobotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular as RobotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor as SecondaryTextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ColorPicker
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ItemsDownloaded
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ItemsFirebasePlaceHolder
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.RequestPermissionsDialog
import com.lantavel.voice.typing.keyboard.utlis.NetworkObserver
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.utlis.downloadImage
import com.lantavel.voice.typing.keyboard.utlis.fetchBackgroundImages
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The suppression covers the cast of the composition's context to Activity in the permission
 * callback, so this screen must be hosted by an Activity context or that cast throws
 * ClassCastException.
 */
@SuppressLint("ContextCastToActivity")
@Composable
fun CreateKeyboardBackground(
    navController: NavController,
    prefs: AppPrefs,
    mainAdsVM: MainAdsViewViewModel
) {
    val context = LocalContext.current
    context.adjustFontScale()
    val lifecycle = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    var showColorPicker by remember { mutableStateOf(false) }
    var isNetworkAvailable by remember { mutableStateOf(false) }
    // The observed path is compared with each grid file's toString() to mark the selected cell,
    // and it is checked for being non-empty when sizing the bottom spacer.
    val selectedBg by prefs.keyboard.customBackground.observeAsState()
    var imagesList by remember { mutableStateOf<List<ImageItem>>(emptyList()) }
    var imagesFetched by remember { mutableStateOf(false) }
    // Keyed by background URL, this holds the result of each download started on this screen, so a
    // finished item counts as downloaded even before recomposition checks the file on disk.
    val downloadStatusMap = remember { mutableStateMapOf<String, Boolean>() }
    var imageLoadState by remember { mutableStateOf<ImageLoadState>(ImageLoadState.Loading) }
    // A bottom IME inset greater than zero means the soft keyboard is showing; this flag only
    // feeds the height of the spacer at the end of the column.
    val checkUi = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val currentIME = LocalSoftwareKeyboardController.current
    // One flag shared by every grid cell, so at most one download runs at a time; per-cell flags
    // alone could not stop taps on other cells.
    var isAnyDownloading by remember { mutableStateOf(false) }
    var photoPickerShown by remember { mutableStateOf(false) }

    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri: Uri? ->
            photoPickerShown = false
            uri?.let {
                // Any exception from opening or reading the picked URI is caught below, so a
                // picker result never crashes the screen.
                try {
                    // Only the bounds are decoded to check that the image is valid
                    context.contentResolver.openInputStream(it)?.use { inputStream ->
                        val options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeStream(inputStream, null, options)
                        // After a bounds-only decode, BitmapFactory leaves outWidth and outHeight
                        // at -1 when the stream is not a decodable image, so both must be positive
                        // before the URI is accepted.
                        if (options.outWidth > 0 && options.outHeight > 0) {
                            // The URI string is stored rather than applied directly, and the
                            // cropper route is opened; the value becomes the real background only
                            // through the holder check in the first LaunchedEffect.
                            prefs.keyboard.tempCustomBackgroundHolder.set(it.toString())
                            navController.navigate(NavScreens.KeyboardImageCropper.route)
                        } else {
                            // The elvis below sees the value returned by use, which is Unit from
                            // either branch here, so the "Unable to read" toast appears only when
                            // openInputStream returns null.
                            Toast.makeText(context, "Selected image is invalid or corrupted.", Toast.LENGTH_SHORT).show()
                        }
                    } ?: Toast.makeText(context, "Unable to read the image.", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // The exception message is shown to the user and the full stack trace is
                    // logged under the ImageCheck tag.
                    Toast.makeText(context, "Error loading image: ${e.message}", Toast.LENGTH_SHORT).show()
                    Log.e("ImageCheck", "Error reading image", e)
                }
            }
        }
    )

    NetworkObserver { isAvailable ->
        isNetworkAvailable = isAvailable
    }

    LaunchedEffect(Unit) {
        // Runs once each time this screen enters composition, before the holder check below.
        mainAdsVM.getRemoteValues()
        // A background coming back from the cropper becomes the custom background
        if (prefs.keyboard.tempCustomBackgroundHolder.get() != "") {
            // customBackground is written before the holder is emptied, and the holder is then set
            // to an empty string so the same cropped picture is applied only once.
            prefs.keyboard.customBackground.set(prefs.keyboard.tempCustomBackgroundHolder.get())
            prefs.keyboard.tempCustomBackgroundHolder.set("")
            prefs.keyboard.newKeyboardBackground.set(9999)
            // A stored color is cleared so it does not compete with the picture; every picture
            // selection on this screen makes these same three writes.
            prefs.keyboard.customColorBackground.set("")
        }
    }

    // Keying on isNetworkAvailable restarts the effect whenever connectivity changes; when it
    // turns false nothing runs, and the list from an earlier fetch stays in state.
    LaunchedEffect(Unit, isNetworkAvailable) {
        if (isNetworkAvailable) {
            // The fetch is launched in the screen's coroutine scope on the IO dispatcher, so it is
            // not tied to this effect's own restart.
            coroutineScope.launch(Dispatchers.IO) {
                // A null result becomes an empty list, and imagesFetched is still set, which lets
                // the loading indicator below disappear.
                imagesList = mainAdsVM.backgroundImages() ?: emptyList()
                imagesFetched = true
            }
        }
    }

    var showRequestDialog by remember { mutableStateOf(false) }
    var showRationaleDialog by remember { mutableStateOf(false) }
    var showAd by remember { mutableStateOf(true) }
    // Holds PERMISSION_GRANTED or PERMISSION_DENIED as returned by checkSelfPermission; it is read
    // on the camera tap and refreshed on every ON_RESUME.
    var cameraPermissionState by remember {
        mutableIntStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        )
    }

    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val deniedPermissions = permissions.filterValues { isGranted -> !isGranted }.keys
        if (deniedPermissions.isEmpty()) {
            // All requested permissions were granted
            navController.navigate(NavScreens.CreateKeyboardCamera.route)
        } else {
            // No rationale for any denied permission means they were all denied permanently
            val allPermissionsPermanentlyDenied =
                deniedPermissions.none { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        (context as Activity),
                        permission
                    )
                }

            // When the system would still show a rationale, nothing more happens here, and the
            // user can tap the camera button again to get the request dialog.
            if (allPermissionsPermanentlyDenied) {
                showRationaleDialog = true
            }
        }

        // Runs after both branches, so the request dialog is closed whatever the outcome.
        showRequestDialog = false
    }

    DisposableEffect(Unit) {
        // LifecycleRegistry brings a newly added observer up to the current state, so ON_CREATE
        // and ON_RESUME are delivered right after addObserver even though the owner is already
        // running.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    EventLogger.logEvent("background_screen_created")
                    EventLogger.trackEvent("background_screen_created")
                }

                Lifecycle.Event.ON_STOP -> {
                    // Both dialogs close when the screen stops, so neither is still showing when
                    // the user returns.
                    showRequestDialog = false
                    showRationaleDialog = false
                }

                Lifecycle.Event.ON_RESUME -> {
                    // The permission is checked again here so that a grant made in system
                    // settings, opened from the bottom sheet, is seen when the user comes back.
                    cameraPermissionState =
                        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    EventLogger.logEvent("background_screen_destroyed")
                    EventLogger.trackEvent("background_screen_destroyed")
                }

                else -> {}
            }
        }

        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            // The observer is removed with the composition, and the dialog flags are reset at the
            // same moment.
            lifecycle.lifecycle.removeObserver(observer)
            showRequestDialog = false
            showRationaleDialog = false
        }
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // Only one reference is needed, since the scrolling column is the layout's only
        // constrained child.
        val (content) = createRefs()

        Column(
            modifier = Modifier
                .padding(16.dp)
                .imePadding()
                .verticalScroll(rememberScrollState())
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints makes the column as wide as the space between the start
                    // and end links.
                    width = Dimension.fillToConstraints
                }
        ) {
            Text(
                text = stringResource(2131951835),
                color = SecondaryTextColor,
                fontSize = 14.sp,
                fontFamily = RobotoMedium
            )
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pick an image from the gallery
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.48f)
                        .height(110.dp)
                        .background(PrimaryColor, RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .weight(1f)
                        .delayClick("image_pick") {
                            // photoPickerShown is set before the picker opens and cleared at the
                            // start of its result callback.
                            photoPickerShown = true
                            // Only images are offered; the chosen URI goes to the result callback
                            // above, which validates it.
                            singlePhotoPickerLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(2131231361),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = stringResource(2131951831),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontFamily = RobotoMedium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.48f)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Plain color background
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(PrimaryColor, RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp))
                            .delayClick("clr_picker") {
                                // This only opens the color picker; the color is written by the
                                // picker's callback at the end of this function.
                                showColorPicker = true
                            }
                            .padding(horizontal = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(2131231549),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(2131951848),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontFamily = RobotoMedium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Take a photo with the camera
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(PrimaryColor, RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp))
                            .delayClick("camera_pick") {
                                // The soft keyboard is hidden before either navigating or showing
                                // the dialog.
                                currentIME?.hide()
                                // Uses the cached state instead of a fresh check; it was set at
                                // first composition and is updated on every ON_RESUME.
                                if (cameraPermissionState == PackageManager.PERMISSION_GRANTED) {
                                    navController.navigate(NavScreens.CreateKeyboardCamera.route)
                                } else {
                                    showRequestDialog = true
                                }
                            }
                            .padding(horizontal = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(2131231158),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(2131951836),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontFamily = RobotoMedium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(2131951832),
                color = SecondaryTextColor,
                fontSize = 14.sp,
                fontFamily = RobotoMedium
            )

            // The offline grid reads the background files from disk on every recomposition of this
            // branch.
            if (!isNetworkAvailable) {
                // Offline: only backgrounds downloaded before are shown
                val files = fetchBackgroundImages(context, "background")
                if (files.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(top = 70.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(2131231558),
                            contentDescription = null,
                            modifier = Modifier.size(180.dp)
                        )
                        Text(
                            text = stringResource(2131952438),
                            color = HomeScreenTitleColor,
                            fontSize = 14.sp,
                            fontFamily = RobotoRegular
                        )
                    }
                } else {
                    // Files are laid out three per row; for example, 7 files give rows of 3, 3 and
                    // 1, and only the last row needs filler.
                    files.chunked(3).forEach { rowFiles ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            rowFiles.forEach { file ->
                                ItemsDownloaded(
                                    Modifier
                                        .weight(1f)
                                        .padding(vertical = 8.dp),
                                    {
                                        // The file's path string is stored, which is the same form
                                        // compared with selectedBg to mark this cell as selected.
                                        prefs.keyboard.customBackground.set(file.toString())
                                        prefs.keyboard.newKeyboardBackground.set(9999)
                                        prefs.keyboard.customColorBackground.set("")
                                    },
                                    selectedBg == file.toString(),
                                    file
                                )
                            }
                            // Fill the empty cells of an incomplete row
                            if (rowFiles.size == 2) {
                                // With two cells, a spacer of weight 1 takes the place of the
                                // third cell, so both cells keep the width they have in a full
                                // row.
                                Spacer(modifier = Modifier.weight(1f))
                            }
                            if (rowFiles.size == 1) {
                                // With one cell, the 8 dp spacer plus a spacer of weight 2 fill
                                // the space of the two missing cells, keeping the lone cell near
                                // one third of the row.
                                Spacer(modifier = Modifier.width(8.dp))
                                Spacer(modifier = Modifier.weight(2f))
                            }
                        }
                    }
                }
            } else {
                // Online cells come from the fetched list, so before the fetch returns the grid is
                // empty and only the loading indicator below can show.
                imagesList.chunked(3).forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        rowItems.forEach { item ->
                            if (item.background_url.isNotEmpty()) {
                                val directory = File(context.filesDir, "images/background")
                                // The local file is named after the last path segment of the URL,
                                // so a URL ending in /sunset.jpg maps to
                                // images/background/sunset.jpg under filesDir, and two URLs with
                                // the same last segment share one file.
                                val file = File(directory, item.background_url.substringAfterLast("/"))
                                // A URL with no entry in the map counts as not downloaded;
                                // file.exists() is checked beside it wherever this value is used.
                                val isDownloaded = downloadStatusMap[item.background_url] ?: false
                                // This state is remembered per URL, not by position in the grid.
                                var isDownloading by remember(item.background_url) { mutableStateOf(false) }
                                // Updated from the download callback with the reported percentage
                                // and passed to the placeholder to draw progress.
                                var downloadProgress by remember(item.background_url) { mutableIntStateOf(0) }
                                ItemsFirebasePlaceHolder(
                                    Modifier
                                        .weight(1f)
                                        .padding(vertical = 8.dp),
                                    {
                                        // Either a download on this screen or a file already on
                                        // disk lets a tap select the picture instead of
                                        // downloading it again.
                                        if (isDownloaded || file.exists()) {
                                            prefs.keyboard.customBackground.set(file.toString())
                                            prefs.keyboard.newKeyboardBackground.set(9999)
                                            prefs.keyboard.customColorBackground.set("")
                                        } else if (isNetworkAvailable && !isAnyDownloading) {
                                            isDownloading = true
                                            isAnyDownloading = true
                                            // The download runs in the screen's scope, which is
                                            // cancelled when the screen leaves composition.
                                            coroutineScope.launch {
                                                val downloaded = downloadImage(context, item.background_url, file) { percent ->
                                                    downloadProgress = percent
                                                }
                                                // A false result is stored as well, so the cell
                                                // stays undownloaded and a later tap can try again.
                                                downloadStatusMap[item.background_url] = downloaded
                                                isDownloading = false
                                                isAnyDownloading = false
                                            }
                                        }
                                    },
                                    item,
                                    selectedBg == file.toString(),
                                    isDownloaded || file.exists(),
                                    isDownloading,
                                    if (file.exists()) file else null,
                                    { state -> imageLoadState = state },
                                    isAnyDownloading,
                                    downloadProgress
                                )
                            }
                        }
                        // Fill the empty cells of an incomplete row
                        if (rowItems.size == 2) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                        if (rowItems.size == 1) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Spacer(modifier = Modifier.weight(2f))
                        }
                    }
                }
                // imageLoadState starts as Loading and changes only through placeholder callbacks.
                // With an empty list no placeholder reports, so the indicator is hidden once the
                // fetch has returned an empty list.
                if (imageLoadState == ImageLoadState.Loading && !(imagesFetched && imagesList.isEmpty())) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 150.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(50.dp),
                            color = Color.White,
                            trackColor = PrimaryColor
                        )
                    }
                }
            }

            // Room for the keyboard preview while the keyboard is open
            Spacer(
                modifier = Modifier.height(
                    if (checkUi && selectedBg != "") {
                        // The extra height is added only while the soft keyboard is showing and a
                        // custom background path is stored; otherwise the spacer is zero.
                        if (Build.VERSION.SDK_INT >= 33) 110.dp else 60.dp
                    } else {
                        0.dp
                    }
                )
            )
        }
    }

    AnimatedVisibility(visible = showRequestDialog) {
        // The first callback is the confirm action, and the second only closes the dialog.
        RequestPermissionsDialog(
            stringResource(R.string.permission_title),
            stringResource(R.string.permission_description),
            R.drawable.camera_permission,
            {
                showRequestDialog = false
                showAd = false
                // Starts the system permission prompt; its result arrives in
                // requestPermissionLauncher's callback, which navigates to the camera or opens the
                // bottom sheet.
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            },
            {
                showRequestDialog = false
            }
        )
    }

    // Shown only after a request in which no denied permission still allows a rationale, so the
    // system prompt will not appear again.
    if (showRationaleDialog) {
        PermissionRequestBottomSheet(
            {
                showRationaleDialog = false
            },
            {
                showRationaleDialog = false
                // Opens this app's details page in system settings; the package URI selects the
                // app, and the ON_RESUME refresh picks up any change made there.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            },
            stringResource(R.string.permission_title),
            stringResource(R.string.permission_description),
            R.drawable.camera_permission
        )
    }

    // The first callback closes the picker; the second writes the chosen color's toString() to
    // customColorBackground and leaves customBackground as it is.
    AnimatedVisibility(visible = showColorPicker) {
        ColorPicker(
            { showColorPicker = false },
            { color ->
                prefs.keyboard.customColorBackground.set(color.toString())
            },
            2131952740
        )
    }
}
