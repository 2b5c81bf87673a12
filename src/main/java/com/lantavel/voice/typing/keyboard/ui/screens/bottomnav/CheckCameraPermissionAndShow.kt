/*
 * Acts as a click handler that first reads the current camera permission into shared state. If it
 * is granted, it hands the photo-capture navigation to the interstitial helper along with the
 * main-to-camera ad item; otherwise it raises a flag so the UI shows a permission request dialog.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.ads.InterstitialClassCompose
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel

internal class CheckCameraPermissionAndShow(
    private val context: Context,
    private val mainAdsVM: MainAdsViewViewModel,
    private val cameraPermissionState: MutableIntState,
    private val navController: NavHostController,
    private val showRequestDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        cameraPermissionState.intValue = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        // Zero is PackageManager.PERMISSION_GRANTED; a denial reads as -1 and takes the dialog
        // branch.
        if (cameraPermissionState.intValue == 0) {
            // The context must be an Activity, or this cast throws.
            InterstitialClassCompose.showInterstitial(context as Activity,
                    mainAdsVM.mainToCameraInterstitialAdItem(), "main_to_camera",
                    NavigateToPhotoTranslatorCapture(navController))
        } else {
            showRequestDialog.value = true
        }
    }
}
