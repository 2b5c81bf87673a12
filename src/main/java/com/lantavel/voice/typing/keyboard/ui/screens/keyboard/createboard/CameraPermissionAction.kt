/*
 * Handles a tap on the camera option: hides the soft keyboard, stores the current camera
 * permission result in shared state, and then either opens the camera screen or raises the request
 * dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import androidx.core.content.ContextCompat

class CameraPermissionAction(
    private val currentIME: SoftwareKeyboardController?,
    private val context: Context,
    private val navController: NavController,
    private val cameraPermissionState: MutableIntState,
    private val showRequestDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        currentIME?.hide()
        cameraPermissionState.intValue = ContextCompat.checkSelfPermission(
            context,
            "android.permission.CAMERA"
        )

        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when allowed and -1
        // (PERMISSION_DENIED) otherwise, so only a granted result navigates to the camera route.
        if (cameraPermissionState.intValue == 0) {
            navController.navigate(NavScreens.CreateKeyboardCamera.route)
        } else {
            showRequestDialog.value = true
        }
    }
}
