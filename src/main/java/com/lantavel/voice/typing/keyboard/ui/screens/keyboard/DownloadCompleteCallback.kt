/*
 * Finishes one background download: when the result counts, it records the outcome in
 * downloadStatusMap under the item's background_url and releases the anyDownloading flag that
 * DownloadItemClickCallback sets before starting a download.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem

class DownloadCompleteCallback(
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>,
    private val imageItem: ImageItem,
    private val downloadingProgress: MutableIntState,
    private val downloading: MutableState<Boolean>,
    private val anyDownloading: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A success counts once progress is 100; a failure counts at any progress.
        if (downloadingProgress.intValue == 100 || !success) {
            // Keyed by URL, so a later completion for the same item overwrites the earlier
            // outcome.
            downloadStatusMap[imageItem.background_url] = success

            downloading.value = success.not()
            anyDownloading.value = false
        }
    }
}
