/*
 * Copies the image whose URI is stored in the keyboard's temporary background preference into
 * app-private storage, hands that copy to an image cropper, and shows the cropper's overlay,
 * loading and error dialogs. When a crop succeeds, the resulting bitmap is saved as a JPEG, its
 * content URI is written back into the same preference, and the user is taken back past the camera
 * screen. The preference therefore carries the source image in and the cropped image out. Backing
 * out clears it. Errors and a processing flag live in Compose state that drives the dialogs and
 * the enabled state of the bottom icons.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.Analytics
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.LoadingDialog
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.CropErrorDialog
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.rotLeft
import cropper.CropCancelled
import cropper.CropError
import cropper.CropItemImpl
import cropper.CropSuccess
import cropper.DefaultOutputSize
import cropper.crop
import cropper.rememberImageCropper
import cropperview.CropOverlay
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Screen composable whose result is a side effect: on success the preference holds a FileProvider
 * URI of the cropped JPEG, and on back it holds an empty string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyboardImageCropper(prefs: AppPrefs, navController: NavHostController) {
    val context = LocalContext.current
    context.adjustFontScale()
    // The item this cropper exposes through currentItem() is what the Scaffold content below
    // draws, and it stays null until crop() has loaded the image.
    val imageCropper = rememberImageCropper()
    val scope = rememberCoroutineScope()
    // Non-null shows the error dialog. It is set when copying the source fails or the cropper
    // reports an error, and cleared by dismissing the dialog.
    var error by remember { mutableStateOf<CropError?>(null) }
    // Observed as state, so writing the cropped URI on success also recomposes this screen with
    // the new value.
    val uri by prefs.keyboard.tempCustomBackgroundHolder.observeAsState()
    // Once the rotate icon sets this to true, clicks on both bottom icons are disabled.
    var isProcessing by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the screen enters composition and reads the URI as it
    // was then; later writes to the preference do not restart it.
    LaunchedEffect(Unit) {
        // An empty value means no image was picked, so the screen stays without an item and shows
        // no error.
        if (uri.isEmpty()) {
            Log.e("KeyboardImageCropper", "Initial URI is null or empty.")
            return@LaunchedEffect
        }

        // Open failures are turned into null so they take the same exit as a resolver that returns
        // no stream.
        val inputStream = try {
            context.contentResolver.openInputStream(uri.toUri())
        } catch (e: Exception) {
            Log.e("KeyboardImageCropper", "Failed to open input stream: ${e.message}", e)
            null
        }

        if (inputStream == null) {
            Log.e("KeyboardImageCropper", "InputStream is null. Cannot proceed.")
            return@LaunchedEffect
        }

        // The return inside apply leaves the whole effect because apply's lambda is inline; mkdir
        // only creates the last level, under filesDir.
        val imagesDir = File(context.filesDir, "images").apply {
            if (!exists() && !mkdir()) {
                Log.e("KeyboardImageCropper", "Failed to create directory: $absolutePath")
                return@LaunchedEffect
            }
        }

        // A random UUID in the name gives every visit a new file instead of overwriting an earlier
        // copy.
        val imageFile = File(imagesDir, "Jordan_${UUID.randomUUID()}.jpg")
        // The outer finally closes the source stream on both the success path and the early return
        // after a write failure.
        try {
            try {
                FileOutputStream(imageFile).use { output ->
                    inputStream.copyTo(output)
                }
                Log.d("KeyboardImageCropper", "File successfully saved at ${imageFile.absolutePath}")
            } catch (e: IOException) {
                Log.e("KeyboardImageCropper", "Failed to write to file: ${e.message}", e)
                // Shows the error dialog; the cropper is never started for a partial copy.
                error = CropError.LoadingError
                return@LaunchedEffect
            }
        } finally {
            inputStream.close()
        }
        try {
            scope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher with the private copy rather than the content URI.
                // Cancel leaves the screen as it is; an error shows the error dialog.
                when (val result = imageCropper.crop(DefaultOutputSize, imageFile)) {
                    CropCancelled -> {
                    }
                    is CropError -> {
                        error = result
                    }
                    is CropSuccess -> {
                        // Switches to the main dispatcher for the preference write and
                        // NavController calls, so saveBitmapToFile also runs on the main thread.
                        scope.launch(Dispatchers.Main) {
                            val bitmap = result.bitmap.asAndroidBitmap()
                            val imageUri = saveBitmapToFile(bitmap, context) // Save bitmap to file

                            // Writing into the preference that supplied the source lets the
                            // previous screen read the cropped image from it.
                            prefs.keyboard.tempCustomBackgroundHolder.set(imageUri.toString())
                            // Pops down to the camera screen while keeping it, then navigateUp
                            // removes that one too, so the user lands on the entry beneath the
                            // camera screen.
                            navController.popBackStack(route = NavScreens.CreateKeyboardCamera.route, inclusive = false)
                            navController.navigateUp()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("KeyboardImageCropperCropping", "Failed to write to file: ${e.message}", e)
        }
    }

    // System back discards the chosen image by clearing the preference, then pops only this
    // screen, unlike the success path.
    BackHandler(
        enabled = true
    ) {
           prefs.keyboard.tempCustomBackgroundHolder.set("")
            navController.popBackStack()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { CropperTitle() },
                navigationIcon = {
                    IconButton(onClick = {

                        prefs.keyboard.tempCustomBackgroundHolder.set("")
                    navController.popBackStack()

                    }) {
                        BackIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = textColor,
                )
            )
        },
        bottomBar = {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(textColor)
                    .padding(horizontal = 50.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With indication set to null, taps show no ripple. Clicks are ignored while
                // isProcessing is true.
                Icon(
                    painter = painterResource(id = R.drawable.ic_crop),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = !isProcessing
                        ) {
                            // The same event name is sent through both logger calls.
                            Analytics.logger.logEvent("crop_clicked")
                            Analytics.logger.trackEvent("crop_clicked")
                            // This icon's action is a left rotation of the current item. Nothing
                            // happens if it is tapped before the cropper has produced an item.
                            imageCropper.currentItem()?.rotLeft()

                        }
                        .size(44.dp),
                    tint = Color.White
                )
                // A tap first disables both icons, then marks the item as processing, and only
                // then asks the item to rotate.
                Icon(
                    painter = painterResource(id = R.drawable.ic_rotate),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = !isProcessing
                        ) {
                            Analytics.logger.logEvent("rotate_clicked")
                            Analytics.logger.trackEvent("rotate_clicked")
                            isProcessing = true
                            // Requires that the cropper already has an item and that the item is a
                            // CropItemImpl; otherwise this line or the cast throws.
                            val item = imageCropper.currentItem()!!
                            ((item) as CropItemImpl).processingState.value = true
                            item.onRotateCallback()
                        }
                        .size(24.dp),
                    tint = Color.White
                )
            }
        },
    ) { paddings ->
        val currentItem = imageCropper.currentItem()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.calculateTopPadding())
                .background(textColor),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top)
        {

            // The loading dialog appears only before an item exists and while the cropper reports
            // a loading value.
            if (currentItem == null) {
                imageCropper.loadingState.value?.let { item ->
                    LoadingDialog(
                        context = context,
                        item = item
                    )
                }
            }

            // clipToBounds keeps anything the overlay draws outside this box from painting over
            // the bars.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clipToBounds(),
                contentAlignment = Alignment.TopStart
            ) {

                if (currentItem != null) {
                    // The overlay takes 90% of the box's height, leaving the rest of the box
                    // empty.
                    CropOverlay(
                        item = currentItem,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.9f),
                    )
                }
            }

            // Dismissing resets the state to null, which removes the dialog on the next
            // recomposition.
            error?.let { currentError ->
                CropErrorDialog(
                    context = context,
                    item = currentError,
                    onDismiss = { error = null }
                )
            }
        }
    }
}

/**
 * Writes the bitmap as a JPEG at quality 100 to a new UUID-named file under filesDir/images. It
 * returns a content URI for that file, or null if an IOException occurs.
 */
private fun saveBitmapToFile(bitmap: Bitmap, context: Context): Uri? {
    return try {
        val imagesDir = File(context.filesDir, "images").apply {
            if (!exists()) mkdir()
        }
        val imageFile = File(imagesDir, "Jordan_${UUID.randomUUID()}.jpg")

        // use closes the stream even if compress throws.
        FileOutputStream(imageFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        // The authority is the package name plus ".provider". For a package named
        // com.lantavel.voice.typing.keyboard, it becomes
        // com.lantavel.voice.typing.keyboard.provider.
        FileProvider.getUriForFile(context, "${context.packageName}.provider", imageFile)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
