@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope

import android.content.Context

import com.lantavel.voice.typing.keyboard.ads.backgroundFromModel
import com.lantavel.voice.typing.keyboard.ads.rememberConstraintSet
import com.lantavel.voice.typing.keyboard.ads.createLayoutScope
import com.lantavel.voice.typing.keyboard.ads.currentDensity
import com.lantavel.voice.typing.keyboard.ads.rememberDensityHolder
import com.lantavel.voice.typing.keyboard.ads.rememberMutableState
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.PermissionRequestBottomSheet

import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs

import androidx.activity.compose.ManagedActivityResultLauncher
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Screen content: a remembered measure policy lays out the main content, followed by the camera
 * permission, rationale, button and color picker overlays, each shown by its own flag.
 */
internal class KeyboardBackgrounds10 : @Composable (PaddingValues) -> Unit {
    private val context: Context
    private val navController: NavHostController
    private val newCustomBackground: State<String>
    private val cameraPermissionState: MutableIntState
    private val mainAdsVM: MainAdsViewViewModel
    private val isScreenLoaded: MutableState<Boolean>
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
        // The int state passed as mutableIntState is kept as cameraPermissionState and forwarded
        // to the layout content.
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

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val composer = currentComposer

        val modifierFillMaxSize = Modifier.fillMaxSize().padding(top = innerPadding.calculateTopPadding())
        val modifierBackgroundFromModel = backgroundFromModel(mainAdsVM, modifierFillMaxSize)

        val density = currentDensity(-1003410150, composer, 212064437) as Density

        // Each rememberedValue call reads the next slot, so these blocks must run in the same
        // order on every composition; reordering, adding or removing one hands a slot the wrong
        // object and breaks the casts.
        val rememberedMeasurer = composer.rememberedValue()
        // Only an empty slot builds a measurer from the current density; otherwise the remembered
        // one is reused.
        val measurer = (if (rememberedMeasurer == Composer.Empty) rememberDensityHolder(density, composer) else rememberedMeasurer) as Measurer2

        val rememberedScope = composer.rememberedValue()
        val constraintLayoutScope = (if (rememberedScope == Composer.Empty) createLayoutScope(composer) else rememberedScope) as ConstraintLayoutScope

        var rememberedRemeasureRequester = composer.rememberedValue()
        // Starts false; only changes to this flag matter, because the measure policy reads it and
        // the remeasure callback flips it.
        if (rememberedRemeasureRequester == Composer.Empty) {
            rememberedRemeasureRequester = mutableStateOf(false)
            composer.updateRememberedValue(rememberedRemeasureRequester)
        }
        val mutableState = rememberedRemeasureRequester as MutableState<Boolean>

        val rememberedConstraintSet = composer.rememberedValue()
        val constraintSetState = (if (rememberedConstraintSet == Composer.Empty) rememberConstraintSet(constraintLayoutScope, composer) else rememberedConstraintSet) as ConstraintSetForInlineDsl

        val rememberedContentTracker = composer.rememberedValue()
        val contentTracker = (if (rememberedContentTracker == Composer.Empty) rememberMutableState(Unit, composer) else rememberedContentTracker) as MutableState<Unit>

        // 257 is the optimization level handed to the measure policy
        val measurePolicyChanged = composer.changedInstance(measurer) or composer.changed(257)
        // Rebuilt only when the measurer instance differs from the last composition or nothing is
        // remembered yet; otherwise the same policy object is reused.
        var rememberedMeasurePolicy = composer.rememberedValue()
        if (measurePolicyChanged || rememberedMeasurePolicy == Composer.Empty) {
            rememberedMeasurePolicy = KeyboardBackgrounds10ConstraintLayout2(contentTracker, measurer, constraintSetState, 257, mutableState)
            composer.updateRememberedValue(rememberedMeasurePolicy)
        }
        val measurePolicy = rememberedMeasurePolicy as MeasurePolicy

        var objRememberLambda3 = composer.rememberedValue()
        // Created once, because it captures only the remeasure flag and constraint set, which come
        // from earlier remembered slots.
        if (objRememberLambda3 == Composer.Empty) {
            objRememberLambda3 = KeyboardBackgrounds10ConstraintLayout3(mutableState, constraintSetState)
            composer.updateRememberedValue(objRememberLambda3)
        }
        val lambdaInvoke = objRememberLambda3 as () -> Unit

        val semanticsChanged = composer.changedInstance(measurer)
        var objRememberLambda4 = composer.rememberedValue()
        // Rebuilt together with the measure policy whenever the measurer instance changes, so
        // semantics and layout always use the same measurer.
        if (semanticsChanged || objRememberLambda4 == Composer.Empty) {
            objRememberLambda4 = KeyboardBackgrounds10ConstraintLayout4(measurer)
            composer.updateRememberedValue(objRememberLambda4)
        }
        val function1 = objRememberLambda4 as (SemanticsPropertyReceiver) -> Unit

        // The content receives the same contentTracker and remeasure callback used by the measure
        // policy, so content changes and remeasure requests reach the same state objects.
        MultiMeasureLayout(
            modifier = modifierBackgroundFromModel.semantics(properties = function1),
            content = KeyboardBackgrounds10ConstraintLayout5(
                contentTracker, constraintLayoutScope, lambdaInvoke, mainAdsVM, isScreenLoaded, context, checkUi, singlePhotoPickerLauncher, photoPickerShown, navController, cameraPermissionState, showRequestDialog, showColorPicker, isNetworkAvailable, prefs, newCustomBackground, imagesList, downloadStatusMap, coroutineScope, isAnyDownloading, imageLoadState),
            measurePolicy = measurePolicy
        )
        composer.endReplaceGroup()

        // Visible only while showRequestDialog is true; the same flag is also passed to its
        // content.
        AnimatedVisibility(
            visible = showRequestDialog.value,
            content = KeyboardBackgrounds102(requestPermissionLauncher, showRequestDialog, showAd)
        )

        // This outer group wraps the conditional, so slot positions after it stay the same whether
        // or not the rationale sheet is shown.
        composer.startReplaceableGroup(-1699600779)
        if (showRationaleDialog.value) {
            // The dismiss callback is remembered only while the sheet is shown. It is dropped when
            // the flag turns false and created again the next time the sheet appears.
            composer.startReplaceableGroup(-1699600680)
            var rememberedDismiss = composer.rememberedValue()
            if (rememberedDismiss == Composer.Empty) {
                rememberedDismiss = KeyboardBackgrounds1031(showRationaleDialog)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val keyboardBackgrounds1031 = rememberedDismiss as () -> Unit
            composer.endReplaceableGroup()
            // Dismiss uses the remembered callback, while the second action is rebuilt on every
            // composition with context and the rationale flag.
            PermissionRequestBottomSheet(
                keyboardBackgrounds1031,
                KeyboardBackgrounds104(context, showRationaleDialog),
                stringResource(2131951753),
                stringResource(2131951752),
                R.drawable.camera_permission
            )
        }
        composer.endReplaceableGroup()

        // Each of these overlays follows only its own flag, so the button and the color picker can
        // be visible at the same time.
        AnimatedVisibility(
            visible = showButton.value,
            content = KeyboardBackgrounds105(showButton, restoreInitialValues, navController)
        )
        AnimatedVisibility(
            visible = showColorPicker.value,
            content = KeyboardBackgrounds106(showColorPicker, prefs)
        )
    }
}
