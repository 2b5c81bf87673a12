/*
 * Builds the body of the keyboard background picker as the content of a ConstraintLayout, placing
 * one scrolling column centred in the parent. The top of the column holds three tiles (pick image,
 * colour, camera), and each tile hands its tap to a handler object through delayClick with its own
 * key. Below them sits a three-wide grid of backgrounds: offline it lists the files returned by
 * fetchBackgroundImages, and online it lists imagesList and works out each item's local file under
 * filesDir/images/background. All mutable state arrives through the constructor and is owned by
 * the caller, and the handlers get those same objects, so their writes show up in the next
 * composition. Each composition ends by running a remembered SideEffectCallback built from scope,
 * start, end and channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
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

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Holds every state object and dependency that invoke needs, so the composable itself takes no
 * parameters. The States and the SnapshotStateMap are read during composition, so a change to any
 * of them recomposes the content. The same instances go into the click handlers, which are the
 * parts that write them.
 */
class CreateKeyboardBackgroundConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val context: Context,
    private val checkUi: Boolean,
    private val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val photoPickerShown: MutableState<Boolean>,
    private val showColorPicker: MutableState<Boolean>,
    private val currentIME: SoftwareKeyboardController?,
    private val navController: NavController,
    private val cameraPermissionState: MutableIntState,
    private val showRequestDialog: MutableState<Boolean>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val prefs: AppPrefs,
    private val selectedBg: State<String>,
    private val imagesList: MutableState<List<ImageItem>>,
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>,
    private val coroutineScope: CoroutineScope,
    private val isAnyDownloading: MutableState<Boolean>,
    private val imageLoadState: MutableState<ImageLoadState>
) {
    /**
     * Emits the whole screen, and each recomposition rebuilds it from the current state values.
     * The steps before Column prepare the ConstraintLayout scope, and the SideEffect at the end
     * runs after the content has been committed.
     */
    @Composable
    operator fun invoke() {
        // Writes contentTracker on every composition. Nothing in this class reads it back.
        contentTracker.value = Unit
        // Changes compositionSource only while it is still Unknown, so a value set elsewhere is
        // never overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's references before createRefs. Without this, each recomposition would
        // create references on top of those from earlier passes.
        scope.reset()
        // Only the first created reference is destructured, and it belongs to the single Column
        // below.
        val (layoutContent) = scope.createRefs()
        Column(
            modifier = with(scope) {
                // The modifiers apply in order: the 16dp padding sits outside the scroll area,
                // imePadding then shrinks the area by the IME inset, and verticalScroll lets the
                // content scroll when it is taller than what is left.
                Modifier.padding(16.dp).imePadding().verticalScroll(rememberScrollState())
                    .constrainAs(layoutContent) {
                        // Centres the column on the parent in both directions, with no other
                        // constraints.
                        centerTo(parent)
                    }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.select_background_text),
                color = secondaryTextColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both tile columns use weight(1f), so after the 12dp gap they split the row width
                // equally, and the weight sets the actual width. The 110dp height equals the right
                // column's 50dp + 10dp spacing + 50dp, so the left tile lines up with the stack
                // beside it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.48f)
                        .height(110.dp)  // Set a height if needed
                        .background(primaryColor, RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .weight(1f)
                        .delayClick(
                            "image_pick",
                            ImagePickClickHandler(
                                singlePhotoPickerLauncher,
                                photoPickerShown
                            )
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is tinted white, the same as the label under it.
                    Icon(
                        painter = painterResource(R.drawable.select_image_svg),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp), // Adjust size as necessary
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = stringResource(R.string.select_image),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontFamily = robotoMedium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Right side Column with two items
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.48f)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // First item in the right side column
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(primaryColor, RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp))
                            .delayClick(
                                "clr_picker",
                                remember { ColorPickerClick(showColorPicker) }
                            )
                            .padding(horizontal = 14.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Color.Unspecified keeps the drawable's own colours, while the other tile
                        // icons are forced to white.
                        Icon(
                            painter = painterResource(R.drawable.ic_color_picker_new),
                            contentDescription = null,
                            modifier = Modifier
                                .size(28.dp),
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(R.string.color),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontFamily = robotoMedium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }


                    // Second item in the right side column
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(primaryColor, RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp))
                            .delayClick(
                                "camera_pick",
                                CameraPickClick(
                                    currentIME,
                                    context,
                                    navController,
                                    cameraPermissionState,
                                    showRequestDialog
                                )
                            )
                            .padding(horizontal = 14.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Same layout as the colour row, but the icon is tinted white and the tap
                        // goes to CameraPickClick. That handler gets the IME controller,
                        // navController, cameraPermissionState and showRequestDialog.
                        Icon(
                            painter = painterResource(R.drawable.ic_camera_storage),
                            contentDescription = null,
                            modifier = Modifier
                                .size(28.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(R.string.camera),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontFamily = robotoMedium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Labels the grid below it, whose source depends on isNetworkAvailable.
            Text(
                text = stringResource(R.string.keyboard_background_space),
                color = secondaryTextColor,
                fontSize = 14.sp,
                fontFamily = robotoMedium
            )

            // Offline: show only the backgrounds already stored on the device
            if (!isNetworkAvailable.value) {
                // Reads the stored background files again on every composition of the offline
                // branch. Each file's toString() is later compared with selectedBg to mark the
                // selected file.
                val downloadedImages = fetchBackgroundImages(context, "background")
                // With no stored files, this shows a placeholder image and a message instead of
                // the grid.
                if (downloadedImages.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(top = 70.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.placeholder_image),
                            contentDescription = null,
                            Modifier.size(180.dp)
                        )
                        Text(
                            text = stringResource(R.string.images_downloaded),
                            color = homeScreenTitleColor,
                            fontSize = 14.sp,
                            fontFamily = robotoRegular
                        )
                    }
                } else {
                    // Splits the files into rows of three. For example, 7 files give rows of 3, 3
                    // and 1.
                    val chunkedImages = downloadedImages.chunked(3)
                    for (imageRow in chunkedImages) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            for (imageFile in imageRow) {
                                // Each tile takes weight 1f and its own DownloadedImageClick bound
                                // to that file and prefs. It counts as selected when selectedBg
                                // equals the file path.
                                ItemsDownloaded(
                                    Modifier
                                        .weight(1f)
                                        .padding(vertical = 8.dp),
                                    DownloadedImageClick(imageFile, prefs),
                                    selectedBg.value == imageFile.toString(),
                                    imageFile
                                )
                            }
                            // Fill the empty slots of an incomplete row
                            if (imageRow.size == 2) {
                                // In a two-item row, this spacer takes the third weight. With
                                // spacedBy(16dp) there are two 16dp gaps, so every tile gets
                                // (width − 32dp) / 3, the same as in a full row.
                                Spacer(modifier = Modifier.weight(1f))
                            }
                            if (imageRow.size == 1) {
                                // In a one-item row, the 8dp spacer and the 2f spacer fill the
                                // other slots. The tile gets (width − 32dp gaps − 8dp) / 3 of the
                                // row.
                                Spacer(modifier = Modifier.width(8.dp))
                                Spacer(modifier = Modifier.weight(2f))
                            }
                        }
                    }
                }
            } else {
                // The online grid is built from whatever imagesList currently holds. An empty list
                // emits no rows at all, and the spinner below is the only feedback.
                val chunkedImages = imagesList.value.chunked(3)
                for (imageRow in chunkedImages) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        for (imageItem in imageRow) {
                            // Items with an empty background_url emit nothing, but the row's
                            // filler check still counts them through imageRow.size.
                            if (imageItem.background_url.isNotEmpty()) {
                                // The local file name is the text after the last '/' of the URL,
                                // or the whole URL if it has none. For example, "a/b/c.jpg" maps
                                // to filesDir/images/background/c.jpg.
                                val downloadedFile = File(
                                    File(context.filesDir, "images/background"),
                                    imageItem.background_url.substringAfterLast(
                                        "/",
                                        imageItem.background_url
                                    )
                                )

                                // A URL missing from downloadStatusMap gives null, so the
                                // comparison with true treats it as not downloaded.
                                val isDownloaded =
                                    downloadStatusMap[imageItem.background_url] == true
                                // These remember calls are keyed by the image URL, so the state
                                // belongs to the image, not to the slot's position in the loop. If
                                // the list reorders, a slot showing another image gets fresh state.
                                val isFileDownloading = remember(imageItem.background_url) { mutableStateOf(false) }
                                // Starts at 0. The same instance goes to ImageItemClick and to the
                                // placeholder, so values the handler writes appear as the tile's
                                // progress.
                                val downloadingProgressState = remember(imageItem.background_url) {
                                    mutableIntStateOf(0)
                                }
                                // The tile counts as selected when selectedBg matches the computed
                                // local path. It counts as downloaded if either the map says so or
                                // the file exists. It receives the file only when the file exists
                                // on disk, and otherwise gets null. The global isAnyDownloading
                                // flag and this item's progress are passed along as plain values
                                // read now.
                                ItemsFirebasePlaceHolder(
                                    Modifier
                                        .weight(1f)
                                        .padding(horizontal = 0.dp, vertical = 8.dp),
                                    ImageItemClick(
                                        imageItem,
                                        isDownloaded,
                                        downloadedFile,
                                        prefs,
                                        context,
                                        coroutineScope,
                                        isFileDownloading,
                                        isNetworkAvailable,
                                        isAnyDownloading,
                                        downloadStatusMap,
                                        downloadingProgressState
                                    ),
                                    imageItem,
                                    selectedBg.value == downloadedFile.toString(),
                                    isDownloaded || downloadedFile.exists(),
                                    isFileDownloading.value,
                                    if (downloadedFile.exists()) downloadedFile else null,
                                    remember { ImageLoadStateChange(imageLoadState) },
                                    isAnyDownloading.value,
                                    downloadingProgressState.intValue
                                )
                            }
                        }
                        // Fill the empty slots of an incomplete row
                        if (imageRow.size == 2) {
                            // Same filler logic as the offline grid: a two-item row gets one
                            // weighted spacer so its tiles match full-row width.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                        if (imageRow.size == 1) {
                            // A one-item row gets an 8dp spacer plus a 2f spacer, so the single
                            // tile takes one of three weight shares.
                            Spacer(modifier = Modifier.width(8.dp))
                            Spacer(modifier = Modifier.weight(2f))
                        }
                    }
                }
                // While imageLoadState is Loading, a spinner appears under the rows already drawn;
                // this is in the online branch only.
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
            // Leaves room at the bottom when a background is selected and checkUi is set
            val bottomPadding = if (checkUi && selectedBg.value != "") {
                // TIRAMISU is API level 33. On that level and above the reserved space is 110dp,
                // and below it is 60dp.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 110.dp else 60.dp
            } else 0.dp
            // A 0dp spacer adds no height, so the column ends right after the grid when no padding
            // applies.
            Spacer(Modifier.height(bottomPadding))
        }
        // Keyed on scope and channel only, so a new SideEffectCallback is built when either of
        // those changes. New start or end state objects alone do not replace it.
        val state = remember(scope, channel) {
            SideEffectCallback(scope, start, end, channel)
        }
        // SideEffect runs the callback after every successful composition of this content, once
        // the layout changes above have been applied.
        SideEffect(state)
    }
}
