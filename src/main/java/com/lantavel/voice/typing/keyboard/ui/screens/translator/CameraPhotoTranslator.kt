/*
 * Shows a full-screen camera preview with a torch toggle, a capture button and a gallery picker,
 * and turns either a captured or a picked image into a bitmap. Both paths store that bitmap in
 * PhotoViewModel and then navigate to the photo confirmation route. One remembered
 * LifecycleCameraController is shared across the screen: the PreviewView factory binds it to the
 * lifecycle owner, the torch button drives it, and the DisposableEffect unbinds it when the screen
 * leaves composition. The same effect registers a lifecycle observer that sends screen-created and
 * screen-destroyed analytics events, and removes it on dispose.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.graphics.BitmapFactory
import android.widget.LinearLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import analytics.Analytics
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.calculateAdjustedDimensions
import com.lantavel.voice.typing.keyboard.utlis.calculateInSampleSize
import com.lantavel.voice.typing.keyboard.utlis.capturePhoto
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel
import kotlinx.coroutines.launch

/**
 * The opt-in is required because TopAppBar and TopAppBarDefaults are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraPhotoTranslator(navController: NavHostController, photoViewModel: PhotoViewModel) {
    val context = LocalContext.current
    // This sits in the composable body rather than in an effect, so it runs again on every
    // recomposition.
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembering keeps one controller across recompositions, so its lifecycle binding and torch
    // state are not lost when the UI redraws.
    val cameraController = remember { LifecycleCameraController(context) }
    // Holds the last torch state sent to the controller and picks the flash icon; it starts false,
    // which matches the torch being off.
    var cameraTorch by remember { mutableStateOf(false) }
    // Guards against overlapping captures when the capture button is tapped repeatedly.
    var isCapturing by remember { mutableStateOf(false) }
    // Coroutines launched here are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The picker returns null when the user backs out, and in that case nothing is decoded and no
    // navigation happens.
    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // First pass reads only the image bounds to pick a sample size for the real decode
                val inputStream = context.contentResolver.openInputStream(uri)
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(inputStream, null, options)
                val adjustedDimension = calculateAdjustedDimensions(options.outWidth, options.outHeight, 800)
                // The decoder rounds inSampleSize down to a power of two, so a computed value of 3
                // decodes at half size in each dimension.
                options.inSampleSize = calculateInSampleSize(options, adjustedDimension.first, adjustedDimension.second)
                // This must be reset, or the second decode would again return only bounds and no
                // bitmap.
                options.inJustDecodeBounds = false
               // The bounds pass has already consumed part of this stream, so a new stream is
               // opened for the real decode instead of reusing it.
               inputStream?.close()
               // This is null if the stream cannot be opened or the decode fails, and that null is
               // still handed to the view model before navigating.
               val decodedBitMap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
               photoViewModel.updatePhotoBitmap(decodedBitMap)
               navController.navigate(NavScreens.PhotoTranslatorConfirmation.route)
            }
        }

    // The Unit key makes the effect run once each time the screen enters composition, and its
    // onDispose runs once when it leaves.
    DisposableEffect(Unit) {
        // A newly added observer is replayed the events up to the owner's current state, so
        // ON_CREATE is still delivered even though the owner was created long before.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Analytics.logger.logEvent("camera_screen_created")
                    Analytics.logger.trackEvent("camera_screen_created")
                }

                // This only fires if the owner is destroyed while the observer is still
                // registered. If the screen leaves composition first, onDispose removes the
                // observer and the event never arrives.
                Lifecycle.Event.ON_DESTROY -> {
                    Analytics.logger.logEvent("camera_screen_destroyed")
                    Analytics.logger.trackEvent("camera_screen_destroyed")
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Unbinding releases the camera use cases so the camera stays closed after navigating
            // away, even though the lifecycle owner is still alive.
            cameraController.unbind()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }



    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsCameraPhotoTranslator.emptyContent,
                navigationIcon = {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.delayClick("photo_trnslt_bck") {
                        // With nothing behind this screen, popping would leave an empty back
                        // stack. Instead go to Home and clear the whole back stack inclusively so
                        // only Home remains.
                        if(navController.previousBackStackEntry == null){
                            navController.navigate(NavScreens.Home.route) {
                                popUpTo(navController.graph.id) {
                                    inclusive = true
                                }
                            }
                        }else{
                            navController.popBackStack()
                        }
                    }, tint = Color.White)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = textColor)
            )
        }, bottomBar = {
            val interactionSourceFlsh = remember { MutableInteractionSource() }
            val interactionSourceImgCapture = remember { MutableInteractionSource() }
            val interactionSourcePicker = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(textColor), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
            ) {
                // The inner row takes 80% of the width and half of the 120dp bar, which is 60dp,
                // and SpaceBetween pushes the three icons to the edges and the middle.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .fillMaxHeight(0.5f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The state is flipped first and the new value is then sent to the controller,
                    // so the icon and the torch always reflect the same value.
                    Icon(painter = painterResource(id = if(cameraTorch) R.drawable.ic_flash_on_filled else R.drawable.ic_flash_off), contentDescription = null, modifier = Modifier.clickable(interactionSource = interactionSourceFlsh, indication = null, onClick = {
                        Analytics.logger.logEvent("flash_clicked")
                        Analytics.logger.trackEvent("flash_clicked")
                        cameraTorch = !cameraTorch
                        cameraController.enableTorch(cameraTorch)
                    }), tint = Color.White)
                    Icon(painter = painterResource(id = R.drawable.ic_camera_capture), contentDescription = null, modifier = Modifier.clickable(interactionSource = interactionSourceImgCapture, indication = null, onClick = {
                        Analytics.logger.logEvent("image_capture_clicked")
                        Analytics.logger.trackEvent("image_capture_clicked")
                        if (!isCapturing) {
                            // The flag is set before the coroutine starts, so a second tap handled
                            // before it runs already sees true and is ignored.
                            isCapturing = true
                            coroutineScope.launch {
                                try {
                                    // The callback stores the bitmap and navigates, so navigation
                                    // happens only once a bitmap has been delivered.
                                    capturePhoto(context, cameraController) { photoBitmap ->
                                        photoViewModel.updatePhotoBitmap(photoBitmap)
                                        navController.navigate(NavScreens.PhotoTranslatorConfirmation.route)
                                    }
                                } finally {
                                    // Resetting the flag in finally unlocks the button even if the
                                    // capture throws or the coroutine is cancelled.
                                    isCapturing = false
                                }
                            }
                        }
                    }), tint = Color.White)
                    // This opens the system photo picker, and its result arrives in the launcher
                    // callback defined above.
                    Icon(painter = painterResource(id = R.drawable.ic_gallery_picker), contentDescription = null, modifier = Modifier.clickable(interactionSource = interactionSourcePicker, indication = null, onClick = {
                        Analytics.logger.logEvent("media_picker_clicked")
                        Analytics.logger.trackEvent("media_picker_clicked")
                        singlePhotoPickerLauncher.launch(PickVisualMediaRequest())
                    }), tint = Color.White)
                    
                }
            }
        }) { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(top = innerPadding.calculateTopPadding())
            .background(textColor), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            // The factory runs only when the view is created, so binding does not repeat on
            // recomposition.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(), factory = { ctx ->
                    PreviewView(ctx).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        setBackgroundColor(android.graphics.Color.BLACK)
                        // COMPATIBLE mode renders the preview through a TextureView.
                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                        // FILL_START scales the preview to fill the view and aligns it to the
                        // top-start corner, so any overflow is cropped at the bottom or end.
                        scaleType = PreviewView.ScaleType.FILL_START

                        // Assigning the controller connects the preview surface to it. Without
                        // this, the binding below would show nothing in this view.
                        controller = cameraController

                        // After binding, the camera opens when the owner starts and closes when it
                        // stops.
                        cameraController.bindToLifecycle(lifecycleOwner)
                    }
                }
            )
        }
    }
}
