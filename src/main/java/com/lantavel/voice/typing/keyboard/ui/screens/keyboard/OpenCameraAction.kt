/*
 * Handles the camera-background tap: logs it, calls FlorisImeService.hideUi(), then either
 * navigates to the CreateKeyboardCamera route or, without camera permission, raises
 * showRequestDialog for the screen to act on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.pm.PackageManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import dev.garroren.florisboard.FlorisImeService
import analytics.Analytics

class OpenCameraAction(
    private val navController: NavHostController,
    private val cameraPermissionState: MutableIntState,
    private val showRequestDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Analytics.logger.apply {
            logEvent("camera_bg_clicked")
            trackEvent("camera_bg_clicked")
        }
        // Runs before the permission check, so hideUi() is called on both branches, including when
        // only the dialog is shown.
        FlorisImeService.hideUi()
        if (cameraPermissionState.intValue == PackageManager.PERMISSION_GRANTED) {
            navController.navigate(NavScreens.CreateKeyboardCamera.route)
        } else {
            showRequestDialog.value = true
        }
    }
}
