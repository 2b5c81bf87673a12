/*
 * Handles a tap on a remote background image. It logs the click, then either starts a single
 * download, with completion and progress handlers sharing the same Compose state, or, if the image
 * is already on disk, applies it as the custom keyboard background. Across items, only one
 * download runs at a time, gated by the shared isAnyDownloading flag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import kotlinx.coroutines.CoroutineScope
import analytics.Analytics
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.utlis.downloadAndSaveImagesSingle
import dev.garroren.florisboard.app.AppPrefs
import java.io.File

class ImageItemClickHandler(
    private val imageItem: ImageItem,
    private val isDownloaded: Boolean,
    private val imageFile: File,
    private val prefs: AppPrefs,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val downloading: MutableState<Boolean>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val isAnyDownloading: MutableState<Boolean>,
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>,
    private val downloadingProgress: MutableIntState,
) : (ImageItem) -> Unit {
    override fun invoke(it: ImageItem): Unit {
        val logger = Analytics.logger
        logger.logEvent("bg_item_${imageItem.id}_clicked")
        logger.trackEvent("bg_item_${imageItem.id}_clicked")

        // A download starts when the item is neither marked downloaded nor present on disk, or
        // when its own downloading flag is set. With isDownloaded false, the file present and no
        // flag set, the else branch applies the file.
        if ((!isDownloaded && imageFile.exists().not()) || downloading.value) {
            if (isNetworkAvailable.value) {
                // While another download is running, the tap is ignored with no feedback.
                if (isAnyDownloading.value.not()) {
                    isAnyDownloading.value = true
                    // Both flags are set before starting; DownloadCompletionHandler frees the
                    // shared one when the download ends, and clears this item's on success.
                    downloading.value = true

                    downloadAndSaveImagesSingle(
                        context,
                        imageItem.background_url,
                        "background",
                        coroutineScope,
                        DownloadCompletionHandler(
                            downloadStatusMap,
                            imageItem,
                            downloadingProgress,
                            downloading,
                            isAnyDownloading,
                        ),
                        DownloadProgressHandler(downloadingProgress),
                    )
                }
            } else {
                // A tap while offline only shows a short toast built from a string resource.
                Toast.makeText(
                    context,
                    2131952182,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // These are the same three writes as ApplyOfflineBackgroundAction, here using this
            // item's local file path.
            prefs.keyboard.newKeyboardBackground.set(9999)
            prefs.keyboard.customColorBackground.set("")
            prefs.keyboard.customBackground.set(imageFile.toString())
        }
    }
}
