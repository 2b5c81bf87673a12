/*
 * Builds the body of the keyboard backgrounds screen as a callable that takes the scaffold's inner
 * padding. It owns no state: every flag, list and launcher comes from the caller and is kept as
 * the same object, so writes made by the child callables are seen by the caller. The
 * ConstraintLayout hosts the main content. Four flags then decide which extras are composed: the
 * permission request, the rationale bottom sheet, a button tied to restoreInitialValues and
 * navigation, and the color picker. Reading each flag's value during composition subscribes invoke
 * to it, so toggling a flag recomposes and shows or hides its part.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope

import android.content.Context

import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayout
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet

import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs

import androidx.activity.compose.ManagedActivityResultLauncher
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest


/**
 * Implementing the composable function type lets a caller build this once and pass it wherever a
 * (PaddingValues) -> Unit composable lambda is expected.
 */
internal class KeyboardBackgrounds10 : @Composable (PaddingValues) -> Unit {
    private val context: Context
    private val navController: NavHostController
    private val newCustomBackground: State<String>
    /**
     * Filled from the constructor's mutableIntState argument; here it is only forwarded to the
     * constraint content.
     */
    private val cameraPermissionState: MutableIntState
    private val mainAdsVM: MainAdsViewViewModel
    private val isScreenLoaded: MutableState<Boolean>
    /**
     * A plain Boolean fixed at construction, unlike the state holders around it, so a different
     * value needs a new instance.
     */
    private val checkUi: Boolean
    private val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
    private val photoPickerShown: MutableState<Boolean>
    private val showRequestDialog: MutableState<Boolean>
    private val showColorPicker: MutableState<Boolean>
    private val isNetworkAvailable: MutableState<Boolean>
    private val prefs: AppPrefs
    private val imagesList: MutableState<List<ImageItem>>
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>
    private val coroutineScope: CoroutineScope
    private val isAnyDownloading: MutableState<Boolean>
    private val imageLoadState: MutableState<ImageLoadState>
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
    private val showAd: MutableState<Boolean>
    private val showRationaleDialog: MutableState<Boolean>
    private val showButton: MutableState<Boolean>
    /**
     * Not called here; it is only handed to the KeyboardBackgrounds10_5 part that is shown with
     * showButton.
     */
    private val restoreInitialValues: () -> Unit

    constructor(
        mainAdsVM: MainAdsViewViewModel,
        isScreenLoaded: MutableState<Boolean>,
        context: Context,
        checkUi: Boolean,
        singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
        photoPickerShown: MutableState<Boolean>,
        navController: NavHostController,
        mutableIntState: MutableIntState,
        showRequestDialog: MutableState<Boolean>,
        showColorPicker: MutableState<Boolean>,
        isNetworkAvailable: MutableState<Boolean>,
        prefs: AppPrefs,
        newCustomBackground: State<String>,
        imagesList: MutableState<List<ImageItem>>,
        downloadStatusMap: SnapshotStateMap<String, Boolean>,
        coroutineScope: CoroutineScope,
        isAnyDownloading: MutableState<Boolean>,
        imageLoadState: MutableState<ImageLoadState>,
        requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        showAd: MutableState<Boolean>,
        showRationaleDialog: MutableState<Boolean>,
        showButton: MutableState<Boolean>,
        restoreInitialValues: () -> Unit
    ) {
        this.mainAdsVM = mainAdsVM
        this.isScreenLoaded = isScreenLoaded
        this.context = context
        this.checkUi = checkUi
        this.singlePhotoPickerLauncher = singlePhotoPickerLauncher
        this.photoPickerShown = photoPickerShown
        this.navController = navController
        this.cameraPermissionState = mutableIntState
        this.showRequestDialog = showRequestDialog
        this.showColorPicker = showColorPicker
        this.isNetworkAvailable = isNetworkAvailable
        this.prefs = prefs
        this.newCustomBackground = newCustomBackground
        this.imagesList = imagesList
        this.downloadStatusMap = downloadStatusMap
        this.coroutineScope = coroutineScope
        this.isAnyDownloading = isAnyDownloading
        this.imageLoadState = imageLoadState
        this.requestPermissionLauncher = requestPermissionLauncher
        this.showAd = showAd
        this.showRationaleDialog = showRationaleDialog
        this.showButton = showButton
        this.restoreInitialValues = restoreInitialValues
    }

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The body is laid out by an ordinary ConstraintLayout: a banner on top, the list below.
        ConstraintLayout(
            modifier = mainAdsVM.backgroundFromModel(Modifier.fillMaxSize().padding(top = innerPadding.calculateTopPadding()))
        ) {
            // The callable gets the ConstraintLayout scope as this, and the trailing () runs it at
            // once. It receives every state except requestPermissionLauncher, showAd,
            // showRationaleDialog, showButton and restoreInitialValues.
            KeyboardBackgroundsConstraintContent(
                this, mainAdsVM, isScreenLoaded, context, checkUi, singlePhotoPickerLauncher, photoPickerShown, navController, cameraPermissionState, showRequestDialog, showColorPicker, isNetworkAvailable, prefs, newCustomBackground, imagesList, downloadStatusMap, coroutineScope, isAnyDownloading, imageLoadState)()
        }

        // AnimatedVisibility keeps the content composed while it animates out, so the request part
        // stays briefly on screen after showRequestDialog turns false.
        AnimatedVisibility(
            visible = showRequestDialog.value,
            content = { KeyboardBackgrounds10_2(requestPermissionLauncher, showRequestDialog, showAd)(this) }
        )

        if (showRationaleDialog.value) {
            // remember keeps one instance while the sheet stays shown; when the flag turns false
            // the branch leaves composition, so the next showing builds a new one.
            val keyboardBackgrounds1031 = remember { KeyboardBackgrounds10_3_1(showRationaleDialog) }
            // Unlike the other extras, this sheet has no enter or exit animation and appears or
            // vanishes as soon as showRationaleDialog changes; both strings are looked up by
            // resource id on each composition.
            PermissionRequestBottomSheet(
                { keyboardBackgrounds1031() },
                { KeyboardBackgrounds10_4(context, showRationaleDialog)() },
                stringResource(2131951753),
                stringResource(2131951752),
                R.drawable.camera_permission
            )
        }

        AnimatedVisibility(
            visible = showButton.value,
            content = { KeyboardBackgrounds10_5(showButton, restoreInitialValues, navController)(this) }
        )
        // Only showColorPicker and prefs reach the color picker part; it is composed while the
        // flag is true and animated out afterwards.
        AnimatedVisibility(
            visible = showColorPicker.value,
            content = { KeyboardBackgrounds10_6(showColorPicker, prefs)(this) }
        )
    }
}
