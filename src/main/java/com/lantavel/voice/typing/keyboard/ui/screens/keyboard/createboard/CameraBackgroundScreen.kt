/*
 * Shows a live camera preview with a torch toggle and a capture button, and hands the captured
 * photo to the image cropper screen. One remembered LifecycleCameraController is shared by the
 * preview, the torch toggle and the capture button. It is bound to the lifecycle when the
 * PreviewView is first created and unbound when the composable leaves composition. A captured
 * bitmap is turned into a URI, saved as a string in a temporary keyboard preference, and then the
 * cropper route is opened. An isCapturing flag ignores extra taps while a capture is still being
 * saved.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import analytics.EventLogger
import android.graphics.Bitmap
import android.widget.LinearLayout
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.utlis.bitmapToUri
import com.lantavel.voice.typing.keyboard.utlis.capturePhoto
import dev.garroren.florisboard.app.AppPrefs
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraBackgroundScreen(
    navController: NavHostController, prefs: AppPrefs
) {
    val context = LocalContext.current
    // This sits directly in the composable body, so it runs again on every recomposition, not just
    // once.
    context.adjustFontScale()
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps a single controller across recompositions. Without it, each recomposition
    // would build a new controller, and the preview, torch and capture would act on different
    // instances.
    val cameraController = remember { LifecycleCameraController(context) }
    // This local flag is the only torch state the screen keeps. It starts off, and the flash icon
    // picks its drawable from it rather than reading the torch state back from the controller.
    var cameraTorch by remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()
    // This is set before capturePhoto is called and cleared only in the coroutine's finally block,
    // so taps in between do nothing.
    var isCapturing by remember { mutableStateOf(false) }
    // Keyed on Unit, this effect is set up once per entry into composition. Its onDispose releases
    // the camera when the screen leaves, for example after popBackStack or after navigating to the
    // cropper.
    DisposableEffect(Unit) {
        onDispose {
            cameraController.unbind()
        }
    }
    Scaffold(topBar = {
        TopAppBar(
            title = {}, navigationIcon = {
                IconButton(onClick = {
                    EventLogger.logEvent("camera_back_clicked")
                    EventLogger.trackEvent("camera back clicked clicked")
                    navController.popBackStack()
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }, colors = TopAppBarDefaults.topAppBarColors(textColor)
        )
    }, bottomBar = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(textColor), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth(0.8f).fillMaxHeight(0.5f)
            ) {
                // These two references let the flash icon and the capture icon be placed
                // separately within the constraint layout.
                val (flash, capture) = createRefs()
                // Passing indication = null with a dedicated interaction source removes the ripple
                // on the flash icon.
                val interactionSource = remember { MutableInteractionSource() }
                Icon(painter = painterResource(id = if (!cameraTorch) R.drawable.ic_flash_off else R.drawable.ic_flash),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource, indication = null
                        ) {
                            EventLogger.logEvent("flash_clicked")
                            EventLogger.trackEvent("flashlight_clicked")
                            // The flag is flipped before enableTorch so the controller receives
                            // the new value. For example, false becomes true, the torch turns on
                            // and the icon switches to ic_flash.
                            cameraTorch = !cameraTorch
                            cameraController.enableTorch(cameraTorch)
                        }
                        .constrainAs(flash) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }, tint = Color.White
                )
                val interactionSourcePhoto = remember { MutableInteractionSource() }
                Icon(painter = painterResource(id = R.drawable.ic_take_photo_button),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSourcePhoto, indication = null
                        ) {
                            EventLogger.logEvent("image_capture_clicked")
                            EventLogger.trackEvent("image_capture_clicked")
                            // The check and the set happen together on the click, so a second tap
                            // before the save finishes is dropped.
                            if (!isCapturing) {
                                isCapturing = true  // Disable further captures
                                // The callback delivers the bitmap, and the rest of the work runs
                                // in the composition's coroutine scope. That scope is cancelled
                                // when the screen leaves composition.
                                capturePhoto(context, cameraController) { photoBitMap: Bitmap ->
                                    coroutineScope.launch {
                                        // The try/finally clears isCapturing even if the URI
                                        // conversion, the preference write or the navigation
                                        // throws. The exception still propagates after the flag is
                                        // reset.
                                        try {
                                            val uri = bitmapToUri(context, photoBitMap)
                                            // The URI is stored as a string in
                                            // tempCustomBackgroundHolder before the navigate call,
                                            // so the value is already in place when the cropper
                                            // route opens.
                                            prefs.keyboard.tempCustomBackgroundHolder.set(
                                                uri.toString()
                                            )
                                            navController.navigate(NavScreens.KeyboardImageCropper.route)
                                        } finally {
                                            // Re-enable capture after the operation completes
                                            isCapturing = false
                                        }
                                    }
                                }
                            }
                        }
                        .constrainAs(capture) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }, tint = Color.White
                )
            }
        }
    }, content = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .background(textColor), horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The factory runs only when the view is first created, so the controller is attached
            // and bound once rather than on each recomposition.
            AndroidView(
                factory = {
                    PreviewView(it).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        setBackgroundColor(android.graphics.Color.BLACK)
                        // COMPATIBLE makes CameraX render through a TextureView. FILL_START scales
                        // the preview to fill the view and aligns it to the top-start corner,
                        // cropping whatever overflows.
                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                        scaleType = PreviewView.ScaleType.FILL_START
                        controller = cameraController
                        // Binding to LocalLifecycleOwner starts and stops the camera with that
                        // lifecycle. The controller is set on the view before binding, and the
                        // binding is undone by the unbind in onDispose.
                        cameraController.bindToLifecycle(lifecycleOwner)
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
        }

    })
}
