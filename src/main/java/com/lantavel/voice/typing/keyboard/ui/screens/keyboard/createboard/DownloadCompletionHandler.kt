/*
 * Records the end of one image download in shared Compose state: the per-URL result map, this
 * item's downloading flag, and the flag that holds back other downloads.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem

class DownloadCompletionHandler(
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>,
    private val imageItem: ImageItem,
    private val downloadingProgress: MutableIntState,
    private val downloading: MutableState<Boolean>,
    private val isAnyDownloading: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean): Unit {
        // A success counts once progress reaches 100; a failure counts at any progress.
        if (downloadingProgress.intValue == 100 || !success) {
            downloadStatusMap[imageItem.background_url] = success
            // On failure this item's flag stays true. For example, success=false at progress 40
            // stores false for the URL and leaves downloading true, so the next click on the item
            // retries the download.
            downloading.value = !success
            isAnyDownloading.value = false
        }
    }
}
