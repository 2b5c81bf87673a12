/*
 * Builds horizontal pickers of background images for three kinds of key. Each kind has its own URL
 * field, its own folder under filesDir/images and its own preference. The public composables only
 * choose those inputs and a factory of download callbacks, and KeyImagesRow does the work. For
 * each card it checks whether the image is on disk. It then either writes the image's absolute
 * path into the preference or starts downloadAndSaveImagesSingle, which writes to the very path
 * the row checks.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.theme.primaryColor
import com.lantavel.voice.typing.keyboard.utlis.downloadAndSaveImagesSingle
import dev.garroren.florisboard.app.AppPrefs
import dev.garroren.florisboard.lib.observeAsState
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Image backgrounds for the letter keys (`keysImageBackground`), from the remote image list. */
@Composable
fun KeysImageBackgrounds(
    imagesList: List<ImageItem>,
    context: Context,
    coroutineScope: CoroutineScope,
    showKeys: Boolean,
    prefs: AppPrefs,
    isNetworkAvailable: Boolean
) {
    // The observed preference recomposes the row when the stored path changes, so the highlight
    // follows the setting. The trailing lambda builds this kind's (onComplete, onProgress) pair
    // for one tapped card.
    KeyImagesRow(
        imagesList.map { it to it.key_background_url }, "keys", prefs.keyboard.keysImageBackground.observeAsState().value,
        { prefs.keyboard.keysImageBackground.set(it) },         context, coroutineScope, showKeys, isNetworkAvailable, lambda1
    ) { map, item, downloading, progress ->
        KeysImageDownloadStatus(map, item, downloading) to KeysImageDownloadProgress(progress)
    }
}

/** Image backgrounds for the function keys (`hotKeysImageBackground`). */
@Composable
fun HotKeysImageBackgrounds(
    imagesList: List<ImageItem>,
    context: Context,
    coroutineScope: CoroutineScope,
    showHotKeys: Boolean,
    prefs: AppPrefs,
    isNetworkAvailable: Boolean
) {
    // The "hot_keys" folder keeps these files apart from the letter and space images, even when
    // two kinds use the same file name.
    KeyImagesRow(
        imagesList.map { it to it.hot_key_background_url }, "hot_keys", prefs.keyboard.hotKeysImageBackground.observeAsState().value,
        { prefs.keyboard.hotKeysImageBackground.set(it) },         context, coroutineScope, showHotKeys, isNetworkAvailable, lambda2
    ) { map, item, downloading, progress ->
        HotKeysImageDownloadStatus(map, item, downloading) to HotKeysImageDownloadProgress(progress)
    }
}

/** Image backgrounds for the space bar (`spaceImageBackground`). */
@Composable
fun SpaceKeysImageBackgrounds(
    imagesList: List<ImageItem>,
    context: Context,
    coroutineScope: CoroutineScope,
    showHotKeys: Boolean,
    prefs: AppPrefs,
    isNetworkAvailable: Boolean
) {
    KeyImagesRow(
        imagesList.map { it to it.space_key_background_url }, "space_keys", prefs.keyboard.spaceImageBackground.observeAsState().value,
        { prefs.keyboard.spaceImageBackground.set(it) },         context, coroutineScope, showHotKeys, isNetworkAvailable, lambda3
    ) { map, item, downloading, progress ->
        SpaceKeysImageDownloadStatus(map, item, downloading) to SpaceKeysImageDownloadProgress(progress)
    }
}

/**
 * A row whose first card (a block sign) clears the chosen image ([select] "") and whose other
 * cards are the images of [images] (item to its url for this kind of key). A stored image is applied at once; another one
 * is downloaded into filesDir/images/[folder] first, one download at a time and only online. The
 * row takes no taps while the keys it styles are hidden ([enabled] false).
 */
@Composable
private fun KeyImagesRow(
    images: List<Pair<ImageItem, String>>,
    folder: String,
    selected: String,
    select: (String) -> Unit,
    context: Context,
    coroutineScope: CoroutineScope,
    enabled: Boolean,
    isNetworkAvailable: Boolean,
    noneContent: @Composable ColumnScope.() -> Unit,
    callbacks: (SnapshotStateMap<String, Boolean>, ImageItem, MutableState<Boolean>, MutableIntState) -> Pair<(Boolean) -> Unit, (Int) -> Unit>
) {
    // Holds the urls whose download outcome has been reported, and is shared with the callback
    // factory. Compose does not observe file.exists(), so a write into this snapshot map is what
    // recomposes a card to show the stored image. A missing entry or false counts as not stored
    // unless the file exists.
    val downloadStatusMap = remember { mutableStateMapOf<String, Boolean>() }
    // One flag covers the whole row. While it is true, taps on other unstored cards are ignored,
    // so at most one download runs per row.
    val anyDownloading = remember { mutableStateOf(false) }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            KeyImageCard(selected == "", enabled, { select("") }, noneContent)
        }
        // Items with an empty url for this kind of key get no card.
        items(images.filter { it.second.isNotEmpty() }) { (item, url) ->
            val file = File(File(context.filesDir, "images/$folder"), url.substringAfterLast("/"))
            // Keyed by url, so the spinner and percentage stay with their image when the list
            // changes.
            val downloading = remember(url) { mutableStateOf(false) }
            val progress = remember(url) { mutableIntStateOf(0) }
            val stored = downloadStatusMap[url] == true || file.exists()
            // The preference holds the absolute path, so a card is highlighted only when that
            // string equals this file's path exactly.
            KeyImageCard(selected == file.toString(), enabled, {
                if (stored) {
                    select(file.toString())
                } else if (!isNetworkAvailable) {
                    Toast.makeText(context, R.string.no_internet_connection_please_turn_on_your_internet, Toast.LENGTH_SHORT).show()
                } else if (!anyDownloading.value) {
                    anyDownloading.value = true
                    downloading.value = true
                    // The factory is called once per download and gets this card's own state
                    // holders.
                    val (onComplete, onProgress) = callbacks(downloadStatusMap, item, downloading, progress)
                    // onProgress is called on the IO dispatcher inside downloadImage. The
                    // completion wrapper runs after downloadImage returns and clears the row flag
                    // after onComplete, whatever the result, so a failed download frees the row
                    // too.
                    downloadAndSaveImagesSingle(context, url, folder, coroutineScope, {
                        onComplete(it)
                        anyDownloading.value = false
                    }, onProgress)
                }
            }) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Until the image is stored, the card previews the remote url; after that it
                    // reads the local file.
                    Image(
                        painter = rememberAsyncImagePainter(if (stored) file else url),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    if (downloading.value) {
                        // progress holds 0..100, while the indicator takes 0..1. downloadImage
                        // reports read*99/total, so 4096 of 8192 bytes gives 49, drawn as 0.49. It
                        // reports 100 only after the move. With no content length, the value does
                        // not change until that final 100.
                        CircularProgressIndicator(progress = { progress.intValue / 100f }, color = primaryColor)
                    }
                }
            }
        }
    }
}

/**
 * A fixed 60 by 50 dp card with a light primary tint. Its border is always 2 dp and only the
 * colour changes, so selecting a card never shifts the row. A disabled card ignores taps.
 */
@Composable
private fun KeyImageCard(
    isSelected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier
            .height(50.dp)
            .width(60.dp),
        colors = CardDefaults.cardColors(containerColor = primaryColor.copy(alpha = 0.15f)),
        border = BorderStroke(2.dp, if (isSelected) primaryColor else Color.Transparent),
        content = content
    )
}
