/*
 * Handles a tap on a background item. If the image file is already present and this item's
 * downloading flag is false, it applies the file as the keyboard background, as
 * ApplyCustomBackgroundAction does. Otherwise, when networkAvailable is true and no item is
 * downloading, it starts one download whose callbacks update the same shared Compose states; with
 * no network it shows a toast instead.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.utlis.downloadAndSaveImagesSingle
import dev.garroren.florisboard.FlorisImeService
import dev.garroren.florisboard.app.AppPrefs
import java.io.File
import analytics.Analytics

class DownloadItemClickCallback(
    private val isDownloaded: Boolean,
    private val imageFile: File,
    private val prefs: AppPrefs,
    private val context: Context,
    private val imageItem: ImageItem,
    private val coroutineScope: CoroutineScope,
    private val downloading: MutableState<Boolean>,
    private val networkAvailable: MutableState<Boolean>,
    private val anyDownloading: MutableState<Boolean>,
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>,
    private val downloadingProgress: MutableIntState
) : (ImageItem) -> Unit {
    override fun invoke(items: ImageItem) {
        Analytics.logger.apply {
            logEvent("bg_item_clicked")
            trackEvent("bg_item_clicked")
        }
        // isDownloaded is fixed when this callback is built, so imageFile.exists() also catches a
        // file saved after that.
        if ((isDownloaded || imageFile.exists()) && !downloading.value) {
            prefs.keyboard.newKeyboardBackground.set(9999)
            prefs.keyboard.customColorBackground.set("")
            prefs.keyboard.customBackground.set(imageFile.toString())
            FlorisImeService.showUi()
        } else {
            if (networkAvailable.value) {
                // anyDownloading is shared across items, so only one download runs at a time; a
                // tap while another is in flight does nothing and shows no toast.
                if (!anyDownloading.value) {
                    // Set before the download call so a repeat tap is blocked at once.
                    anyDownloading.value = true
                    downloading.value = true
                    downloadAndSaveImagesSingle(
                        context,
                        imageItem.background_url,
                        "background",
                        coroutineScope,
                        DownloadCompleteCallback(
                            downloadStatusMap,
                            imageItem,
                            downloadingProgress,
                            downloading,
                            anyDownloading
                        ),
                        DownloadProgressCallback(downloadingProgress)
                    )
                }
            } else {
                Toast.makeText(
                    context,
                    R.string.no_internet_connection_please_turn_on_your_internet,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
