/*
 * Shows the photo held by PhotoViewModel before translation. The bitmap arrives through the view
 * model's StateFlow and is drawn fitted on the dark textColor background. The top-bar arrow and
 * the bottom-bar cross both pop the back stack. The tick pushes the PhotoTranslator route and is
 * enabled only while a bitmap is present.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.viewmodel.PhotoViewModel

/**
 * Shows the captured or picked photo: back or the cross returns to the camera for another one, the
 * tick goes on to the photo translator, which reads the text of this photo.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraPhotoConfirm(navController: NavHostController, photoViewModel: PhotoViewModel) {
    // Collecting the flow as state recomposes the screen whenever a new bitmap is published. A
    // null value leaves the box empty and disables the tick below.
    val photoBitmap by photoViewModel.photoBitmap.collectAsState()

    // The top bar, the bottom bar and the content box all use textColor as background, so the
    // photo sits on one unbroken dark surface.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsCameraPhotoConfirm.emptyContent,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // Popping the back stack leaves the bitmap in the view model untouched.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = textColor)
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(textColor),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Does the same pop as the top-bar arrow, so both controls return to the screen
                // below this one.
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "Retake", modifier = Modifier.size(36.dp), tint = Color.White)
                }
                // Without a photo there is nothing to read, so only retaking is offered.
                IconButton(
                    onClick = { navController.navigate(NavScreens.PhotoTranslator.route) },
                    enabled = photoBitmap != null
                ) {
                    // navigate pushes the translator onto the stack, so back from the translator
                    // returns to this confirmation.
                    Icon(imageVector = Icons.Default.Check, contentDescription = "Confirm", modifier = Modifier.size(36.dp), tint = Color.White)
                }
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(textColor),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Fit keeps the aspect ratio. A 4000×3000 photo in a 1080×1600 box is
            // drawn at 1080×810, centred vertically by the box's alignment.
            photoBitmap?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
