/*
 * Click handler for the camera entry that checks the camera permission each time it runs. If
 * access is granted, it opens the photo translator capture screen behind an interstitial;
 * otherwise it raises a flag that asks for a permission dialog. The check result is stored in the
 * shared cameraPermissionState, so other code that reads it sees the latest value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens

private class CameraClickAction(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val cameraPermissionState: MutableIntState,
    private val navController: NavHostController,
    private val showRequestDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        cameraPermissionState.intValue =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        // Any other result, such as PERMISSION_DENIED, sets showRequestDialog to true instead. The
        // cast of context to Activity throws if the context is not an Activity.
        if (cameraPermissionState.intValue == PackageManager.PERMISSION_GRANTED) {
            InterstitialClassCompose.showInterstitial(
                context as Activity,
                mainAdsVM.mainToCameraInterstitialAdItem(),
                "main_to_camera"
            ) { navController.navigate(NavScreens.PhotoTranslatorCapture.route) }
        } else showRequestDialog.value = true
    }
}
