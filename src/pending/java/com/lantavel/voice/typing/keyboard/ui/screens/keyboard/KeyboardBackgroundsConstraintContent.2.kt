/*
 * Builds the keyboard-background chooser as composable content inside a ConstraintLayout: an ad
 * banner at the top and, below it, a scrolling column of action cards followed by a grid of
 * backgrounds. The three action cards pass control to openPhotoPicker, openCamera and the
 * showColorPicker flag. Which grid is shown depends on isNetworkAvailable. Offline, it lists what
 * fetchBackgroundImages finds on the device. Online, it lists imagesList and sends taps to
 * downloadBackgroundItem along with a target file under filesDir/images/background. The caller
 * creates all shared state, including newCustomBackground, downloadStatusMap, isAnyDownloading and
 * imageLoadState; callbacks change it here and later recompositions read it back.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.robotoRegular
import com.lantavel.voice.typing.keyboard.theme.secondaryTextColor
import com.lantavel.voice.typing.keyboard.theme.homeScreenTitleColor
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ItemsDownloaded
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ItemsFirebasePlaceHolder
import com.lantavel.voice.typing.keyboard.utlis.delayClick
import com.lantavel.voice.typing.keyboard.utlis.fetchBackgroundImages
import dev.garroren.florisboard.app.AppPrefs
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Holds screen state only by reference. The MutableState, MutableIntState and SnapshotStateMap
 * parameters come from the caller, so writes made here or inside the helper calls reach every
 * reader of that state and trigger their recomposition.
 */
class KeyboardBackgroundsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainAdsVM: MainAdsViewViewModel,
    private val isScreenLoaded: MutableState<Boolean>,
    private val context: Context,
    private val checkUi: Boolean,
    private val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val photoPickerShown: MutableState<Boolean>,
    private val navController: NavHostController,
    private val cameraPermissionState: MutableIntState,
    private val showRequestDialog: MutableState<Boolean>,
    private val showColorPicker: MutableState<Boolean>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val newCustomBackground: State<String>,
    private val imagesList: MutableState<List<ImageItem>>,
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>,
    private val coroutineScope: CoroutineScope,
    private val isAnyDownloading: MutableState<Boolean>,
    private val imageLoadState: MutableState<ImageLoadState>
){

    /**
     * Must be called from composition because it reads State values, writes contentTracker and
     * calls remember. with(scope) makes createRefs, reset and the constraint helpers resolve
     * against the ConstraintLayoutScope passed in.
     */
    @Composable
    fun invoke()= with(scope) {
        // Mark the content as changed and clear the previous constraints before declaring them again
        contentTracker.value = Unit
        reset()

        // Creates exactly two references: one for the ad banner and one for the content column,
        // which is placed relative to the banner through constrainBelow.
        val (
            bgOnPhone,
            banner,
        ) = createRefs()

        // adViewFactory creates the Android view. update runs after creation and again whenever
        // state it reads changes, passing mainAdsVM, isScreenLoaded and context to adViewUpdate
        // each time.
        AndroidView(
            adViewFactory,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(banner) {
                    fillTop()
                    fillStart()
                    fillEnd()

                },
            update = { view -> view.adViewUpdate(mainAdsVM, isScreenLoaded, context) }
        )

        // Only this column scrolls, so the banner stays in place above it. Because verticalScroll
        // leaves the column's height unbounded, fillMaxSize in the empty and loading placeholders
        // below cannot fill the height. Their top padding decides where they appear.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .constrainAs(bgOnPhone) {
                    constrainBelow(banner)
                    fillStart()
                },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            // Photo card: a tap opens the picker through the launcher the caller registered, and
            // photoPickerShown is handed along with it.
            Card(
                modifier = Modifier
                    .height(80.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .delayClick("background_img_pckr") {
                        openPhotoPicker(
                            singlePhotoPickerLauncher = singlePhotoPickerLauncher,
                            photoPickerShown = photoPickerShown
                        )
                    },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(Color.White)
            ) {
                cardContentOne()
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The row is fixed at 94dp. The two cards inside split its width equally through
            // weight(1f), each taking half of the width left after the 16dp gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(94.dp)
                    .wrapContentHeight()
            ){

                Card(
                    modifier = Modifier
                        .height(94.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable {
                            // openCamera gets navController together with cameraPermissionState
                            // and showRequestDialog. This card makes no permission decision
                            // itself.
                            openCamera(
                                navController = navController,
                                cameraPermissionState = cameraPermissionState,
                                showRequestDialog = showRequestDialog
                            )
                        },
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(Color.White)
                ) {
                    cardContentTwo()
                }

                Card(
                    modifier = Modifier
                        .height(94.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .delayClick("background_img_clr") {
                            // Only sets showColorPicker to true; nothing in this file resets it.
                            showColorPicker.value = true
                        },
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(Color.White)
                ) {
                    cardContentThree()
                }

            }
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.choose_photo),
                color = secondaryTextColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The branch is chosen again on each recomposition, so a change in isNetworkAvailable
            // swaps the whole grid between local files and remote entries.
            if(!isNetworkAvailable.value){
                // Runs directly during composition, so the lookup repeats every time this branch
                // recomposes.
                val downloadedBackgrounds = fetchBackgroundImages(context,"background")

                // With nothing stored locally, a placeholder image and message take the grid's
                // place.
                if (downloadedBackgrounds.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(top = 70.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.no_stickers),
                            contentDescription = null,
                            modifier = Modifier.size(180.dp)
                        )

                        Text(
                            text = stringResource(id = R.string.no_downloaded_backgrounds),
                            color = homeScreenTitleColor,
                            fontSize = 14.sp,
                            fontFamily = robotoRegular
                        )
                    }
                } else {
                    val downloadedList = downloadedBackgrounds

                    // Rows of three; spacers fill the gap left by a shorter last row
                    val rows = downloadedList.chunked(3)

                    // Worked example for the spacers below. A two-item row holds weights 1, 1 and
                    // a weight-1 spacer, joined by two 16dp gaps. That is the same layout as a
                    // full row, so each item still gets one third of (row width minus 32dp).
                    rows.forEach { rowItems ->
                        Row(
                            Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // An item shows as selected when the string in newCustomBackground
                            // equals the item's toString(). A tap passes prefs and the item to
                            // selectCustomBackground.
                            rowItems.forEach { downloadedItem ->

                                ItemsDownloaded(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(vertical = 8.dp, horizontal = 0.dp),
                                    onSelectBackground = {
                                        selectCustomBackground(prefs = prefs, ite = downloadedItem)
                                    },
                                    isSelectedBackground = newCustomBackground.value == downloadedItem.toString(),
                                    downloadItem = downloadedItem,
                                )

                            }
                            if (rowItems.size == 2) {
                                Spacer(modifier = Modifier.weight(1f))
                            }

                            // A lone item is followed by an 8dp spacer and a weight-2 spacer. With
                            // the two extra 16dp gaps from spacedBy, this row's fixed space is
                            // 40dp rather than 32dp.
                            if (rowItems.size == 1) {
                                Spacer(modifier = Modifier.width(8.dp))
                                Spacer(modifier = Modifier.weight(2f))
                            }

                        }

                    }

                }
            }else{
                // Rows of three; spacers fill the gap left by a shorter last row
                val rows = imagesList.value.chunked(3)

                // Entries come from imagesList, which the caller fills. An empty list renders no
                // rows, and only the loading indicator below can still appear.
                rows.forEach { rowItems ->
                    Row(
                        Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // An entry whose background_url is empty draws nothing, but it still
                        // counts in rowItems.size. The spacer choice after this loop therefore
                        // follows the chunk size, not the number of cards drawn.
                        rowItems.forEach { item ->

                            if(item.background_url.isNotEmpty()){
                                // The target file is filesDir/images/background plus the last URL
                                // segment. For a URL ending in /sky/blue.png, that gives
                                // images/background/blue.png. A URL with no slash uses its whole
                                // text as the name, and two URLs that end in the same name share
                                // one file.
                                val downloadItem = File(context.filesDir, "images/background").let {
                                    File(
                                        it,
                                        item.background_url.substringAfterLast("/")
                                    )
                                }

                                // A URL missing from the map counts as not downloaded. The map is
                                // keyed by the full URL, not by the file name.
                                val downloadedItem = downloadStatusMap[item.background_url] ?: false

                                // remember here is keyed by the item's URL, so if imagesList is
                                // reordered the expanded and progress state never show on another image.
                                val isExpanded = remember(item.background_url) {
                                    mutableStateOf(false)
                                }
                                val downloadProgress = remember(item.background_url) {
                                    mutableIntStateOf(0)
                                }

                                // isDownloadedBackground is true if the map flag is set or the
                                // file already exists, so a file on disk counts even when the map
                                // has no entry for it. The isDownloaded value given to
                                // downloadBackgroundItem, however, is only the map value read
                                // during this composition. downloadItemRawPath is the File only
                                // when it exists, otherwise null. Selection compares
                                // newCustomBackground with the File's path string.
                                ItemsFirebasePlaceHolder(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(vertical = 8.dp, horizontal = 0.dp),
                                    onSelectBackground = {
                                        downloadBackgroundItem(
                                            isDownloaded = downloadedItem,
                                            backgroundFile = downloadItem,
                                            prefs = prefs,
                                            context = context,
                                            imageItem = item,
                                            coroutineScope = coroutineScope,
                                            isExpanded = isExpanded,
                                            isNetworkAvailable = isNetworkAvailable,
                                            isAnyDownloading = isAnyDownloading,
                                            downloadStatusMap = downloadStatusMap,
                                            downloadProgress = downloadProgress,

                                            )

                                    },
                                    downloadItem = item,
                                    isSelectedBackground = newCustomBackground.value == downloadItem.toString(),
                                    isDownloadedBackground = downloadedItem || downloadItem.exists(),
                                    isExpanded = isExpanded.value,
                                    downloadItemRawPath = downloadItem.takeIf { it.exists() },
                                    previewOnClick  = {
                                        imageLoadState.value = ImageLoadState.Loading
                                    },
                                    isAnyDownloading = isAnyDownloading.value,
                                    downloadProgress = downloadProgress.intValue
                                )

                            }

                        }
                        if (rowItems.size == 2) {
                            Spacer(modifier = Modifier.weight(1f))
                        }

                        if (rowItems.size == 1) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Spacer(modifier = Modifier.weight(2f))
                        }

                    }
                }

                // previewOnClick sets imageLoadState to Loading, which shows this spinner after
                // the grid. Nothing in this file sets the state back.
                if(imageLoadState.value == ImageLoadState.Loading) {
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


            // Space under the list. When checkUi is true and newCustomBackground holds any
            // non-empty value, it is 110dp on Android 13 (TIRAMISU) and above and 60dp below that.
            // In every other case it is 0dp; for example, checkUi false always gives 0dp.
            val nextScreenPadding = when{
                checkUi && newCustomBackground.value!= "" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 110.dp else 60.dp
                }else -> 0.dp

            }
            Spacer(modifier = Modifier.height(nextScreenPadding))

        }

    }
}
