/*
 * Lays out a banner ad slot and, beneath it, a scrolling panel where the keyboard background is
 * picked from the gallery, the camera, a solid color or a grid of custom images. All state comes
 * in through the constructor as Compose state objects owned by the caller, and this class only
 * reads and writes them. Offline, the grid lists image files already on disk. Online, it lists
 * imagesList, where a tap either selects the image's local file or downloads it first. A pick is
 * written to prefs.keyboard.customBackground, and the highlight follows newCustomBackground, so
 * the two only agree once that state reflects the preference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.net.Uri
import android.os.Build
import android.widget.FrameLayout
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import androidx.compose.foundation.layout.width
import com.lantavel.voice.typing.keyboard.ads.addHeightSpacer
import com.lantavel.voice.typing.keyboard.ads.clipRounded
import com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard.CameraPermissionAction
import com.lantavel.voice.typing.keyboard.utlis.downloadImage
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ItemsDownloaded
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ItemsFirebasePlaceHolder
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.utlis.fetchBackgroundImages
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Must be built with the ConstraintLayoutScope it draws into, because invoke creates its refs and
 * constraints on that scope. isScreenLoaded is a one-time flag for the banner. isAnyDownloading
 * and downloadStatusMap, keyed by background URL, are shared by every grid tile to track
 * downloads.
 */
class KeyboardBackgroundsConstraintContent(private val scope: ConstraintLayoutScope, private val mainAdsVM: MainAdsViewViewModel, private val isScreenLoaded: MutableState<Boolean>, private val context: android.content.Context, private val checkUi: Boolean, private val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>, private val photoPickerShown: MutableState<Boolean>, private val navController: NavHostController, private val cameraPermissionState: MutableIntState, private val showRequestDialog: MutableState<Boolean>, private val showColorPicker: MutableState<Boolean>, private val isNetworkAvailable: MutableState<Boolean>, private val prefs: AppPrefs, private val newCustomBackground: State<String>, private val imagesList: MutableState<List<ImageItem>>, private val downloadStatusMap: SnapshotStateMap<String, Boolean>, private val coroutineScope: CoroutineScope, private val isAnyDownloading: MutableState<Boolean>, private val imageLoadState: MutableState<ImageLoadState>) {
    /**
     * Has to be called from composable code inside the ConstraintLayout content. It reads the
     * state fields directly, so changes to them recompose this panel.
     */
    @Composable
    operator fun invoke() {
        scope.apply {
            // The first ref places the scrolling options column and the second places the ad
            // container, so the column's top can be tied to the ad's bottom.
            val (ref_ConstLayFolderScreen, ref_constSheetFolderScreen) = createRefs()


        // The factory builds an empty FrameLayout once, and the view model fills it with the
        // banner. The update block can run many times, so it is guarded by the flag below.
        AndroidView(
            modifier = Modifier.fillMaxWidth().constrainAs(ref_constSheetFolderScreen) {
                top.linkTo(parent.top)
            }, factory = { context ->
                FrameLayout(context)
            }, update = { adContainer ->
                if (!isScreenLoaded.value) {
                    // The flag is set before the load, so later update passes skip it and the
                    // banner is requested only once while isScreenLoaded stays true.
                    isScreenLoaded.value = true
                    // Here context is the constructor's context, not the factory lambda's
                    // parameter.
                    mainAdsVM.loadBannerAd(context, adContainer)
                }
            })

                Column(verticalArrangement = Arrangement.Top, modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState(), enabled = true)
                    .constrainAs(ref_ConstLayFolderScreen) {
                        // Starting the column at the ad's bottom keeps the scrolling options from
                        // drawing under the banner.
                        top.linkTo(ref_constSheetFolderScreen.bottom)
                    },
                    horizontalAlignment = Alignment.Start
                ) {

                    //Gallery card
                    Card(
                        modifier =

                        Modifier
                                    .height(80.dp).clipRounded(10f).delayClick(tag = "background_img_pckr") {
                                // photoPickerShown is only read in this file. When it is true the
                                // picker asks for images only, and when it is false it asks for
                                // images and videos.
                                singlePhotoPickerLauncher.launch(
                                    if (photoPickerShown.value) {
                                        // Images only, used when photoPickerShown is true.
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

                                    } else {
                                        // Images and videos, used when photoPickerShown is false.
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)

                                    }

                                )
                            },
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White,
                        ),
                        content = {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(text = stringResource(R.string.gallery))
                            }
                        }
                    )
                    addHeightSpacer(16f, Modifier)
                    //image camera color option row
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(94.dp)
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Card(
                            modifier = Modifier
                                    .height(94.dp)
                                    .weight(1f).clipRounded(10f).clickable {

                                    // A new CameraPermissionAction is built on each click and
                                    // invoked at once. It gets the shared permission state and the
                                    // dialog flag so it can change them, and the null first
                                    // argument is passed as it stands.
                                    CameraPermissionAction(null, context, navController, cameraPermissionState, showRequestDialog)()


                                },
                            shape = RoundedCornerShape(10.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White,
                            ),
                            content = {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    Text(text = stringResource(R.string.camera))
                                }
                            }
                        )


                        Card(
                            modifier = Modifier
                                    .height(94.dp)
                                    .weight(1f).clipRounded(10f).delayClick(tag = "background_img_clr"){
                                // This card only raises the flag. The color picker itself is drawn
                                // by whatever code observes showColorPicker.
                                showColorPicker.value = true

                            },
                            shape = RoundedCornerShape(10.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White,
                            ),
                            content = {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    Text(text = stringResource(R.string.color))
                                }
                            }
                        )



                    }


                    //spacer
                    Spacer(modifier = Modifier.height(16.dp))

                    //text
                    Text(
                        text = stringResource(R.string.custom_backgrounds),
                        color = secondaryTextColor,
                        fontSize = 14.sp,
                        fontFamily = robotoMedium,
                    )

                    addHeightSpacer(16f, Modifier)

                    // The network flag picks the source for the grid: files on disk when offline,
                    // the remote list when online.
                    if (!isNetworkAvailable.value) {

                        // Called during composition, so the folder is read again on every
                        // recomposition of this column.
                        val backgroundFiles = fetchBackgroundImages(context, "background")

                        // If there are no saved files, a placeholder image and a message are shown
                        // instead of the grid.
                        if (backgroundFiles.isEmpty()) {
                            Column(
                                modifier = Modifier
                                    .padding(top = 70.dp)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(painter = painterResource(R.drawable.no_backgrounds_placeholder), contentDescription = null, modifier = Modifier.size(180.dp))
                                Text(
                                    text = stringResource(R.string.no_wallpapers),
                                    color = homeScreenTitleColor,
                                    fontSize = 14.sp,
                                    fontFamily = robotoRegular

                                )
                            }
                        } else {
                            // rows of up to three images
                            backgroundFiles.chunked(3).forEach { rowFiles ->
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Each tile stores its file path as the custom background. It
                                    // is marked selected when that path string equals
                                    // newCustomBackground exactly.
                                    rowFiles.forEach { file ->
                                        ItemsDownloaded(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(
                                                    vertical = 8.dp
                                                ),
                                            onClick = {
                                                prefs.keyboard.customBackground.set(file.toString())
                                            },
                                            selected = file.toString() == newCustomBackground.value,
                                            imageFilePath = file
                                        )
                                    }
                                    // Filler spacers keep short last rows in line with full rows.
                                    // With two tiles, a weight-1 spacer takes the empty third
                                    // slot, so each tile still gets a third of the width.
                                    if (rowFiles.size == 2) {
                                        Spacer(modifier = Modifier.weight(1f))
                                    }
                                    // A single tile has weight 1 against a weight-2 spacer, so it
                                    // takes about a third of the space left after the fixed gaps.
                                    // Here those gaps are the 8dp spacer plus two 16dp gaps from
                                    // spacedBy.
                                    if (rowFiles.size == 1) {
                                        Spacer(modifier = Modifier.width(8.dp))
                                        Spacer(modifier = Modifier.weight(2f))
                                    }

                                }
                            }
                        }

                    } else {
                        // rows of up to three images
                        imagesList.value.chunked(3).forEachIndexed { _, imageDataList ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Items with an empty background_url get no tile, so a row can
                                // show fewer tiles than it has items.
                                imageDataList.forEachIndexed { _, imageData ->

                                    if (imageData.background_url.isNotEmpty()) {
                                        // The local copy lives at filesDir/images/background/ plus
                                        // the URL's last path segment. For example, a URL ending
                                        // in /bg/sky.jpg maps to images/background/sky.jpg, so two
                                        // URLs with the same last segment share one file.
                                        val file =
                                            File(context.filesDir, "images/background")
                                                .absolutePath.let {
                                                    File(
                                                        it,
                                                        imageData.background_url.substringAfterLast(
                                                            "/"
                                                        )
                                                    )

                                                }
                                        // A URL with no entry in the map counts as not
                                        // downloading.
                                        val isDownloading =
                                            downloadStatusMap[imageData.background_url] ?: false
                                        // Remembered with the URL as key, so this state
                                        // belongs to a particular URL, not to a slot in the
                                        // grid.
                                        val isDownleadFinish = remember(imageData.background_url) {
                                            mutableStateOf(false)
                                        }
                                        // Also keyed by URL. It holds the last value passed to
                                        // downloadImage's progress callback and starts at 0 for a
                                        // URL that has not been downloaded.
                                        val isDownloadingProgress = remember(imageData.background_url) {
                                            mutableIntStateOf(0)
                                        }
                                        // downloaded is true once this composition saw a
                                        // successful download or the file is already on disk.
                                        // imageFilePath is passed only when the file exists.
                                        ItemsFirebasePlaceHolder(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(
                                                    vertical = 8.dp
                                                ),
                                            onClick = {
                                                if (file.exists()) {
                                                    // An existing local file is selected at once, with
                                                    // no network needed.
                                                    prefs.keyboard.customBackground.set(file.toString())
                                                } else if (!isDownloading && !isAnyDownloading.value && isNetworkAvailable.value) {
                                                    // A download starts only when this URL is not
                                                    // downloading, no other download is running and the
                                                    // network is up. Because isAnyDownloading is shared
                                                    // by all tiles, one tap at a time can start a
                                                    // download.
                                                    coroutineScope.launch {
                                                        // Both flags are raised first, so taps on other
                                                        // tiles are refused and this tile shows as
                                                        // downloading while the image loads.
                                                        isAnyDownloading.value = true
                                                        downloadStatusMap[imageData.background_url] = true
                                                        // The result of downloadImage becomes the finished
                                                        // flag for this URL, and each progress report
                                                        // updates the tile's progress value as it arrives.
                                                        isDownleadFinish.value = downloadImage(context, imageData.background_url, file) { progress ->
                                                            isDownloadingProgress.intValue = progress
                                                        }
                                                        // Both flags are cleared after downloadImage
                                                        // returns, whether it reported success or not, so
                                                        // another download can start.
                                                        downloadStatusMap[imageData.background_url] = false
                                                        isAnyDownloading.value = false
                                                    }
                                                }
                                            },
                                            image = imageData,
                                            selected = newCustomBackground.value == file.toString(),
                                            downloaded = isDownleadFinish.value || file.exists(),
                                            downloading = isDownloading,
                                            imageFilePath = if (file.exists()) file else null,
                                            isLoading = { loadState ->
                                                imageLoadState.value = loadState
                                            },
                                            isAnyDownloading = isAnyDownloading.value,
                                            downloadingProgress = isDownloadingProgress.intValue
                                        )

                                    }
                                }
                                if (imageDataList.size == 2) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                                if (imageDataList.size == 1) {
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Spacer(modifier = Modifier.weight(2f))
                                }
                            }
                        }

                        // Every tile writes its load state into the one shared imageLoadState, so
                        // the spinner follows whichever tile reported last.
                        if (imageLoadState.value == ImageLoadState.Loading) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = 150.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(50.dp),
                                    color = Color.White,
                                    trackColor = primaryColor
                                )
                            }
                        }
                    }
                    // Adds bottom room only when checkUi is true and a custom background is set:
                    // 110dp on Android 13 (TIRAMISU) and later, 60dp on older versions, and 0dp
                    // otherwise.
                    Spacer(
                        modifier = Modifier.height(
                            if (checkUi && newCustomBackground.value != "") {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    110.dp
                                } else {
                                    60.dp
                                }
                            } else 0.dp
                        )
                    )


                }


        }
    }
}
