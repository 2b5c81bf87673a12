/*
 * Records a download's finished flag in a shared snapshot map, keyed by the item's
 * key_background_url, for Compose to observe.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import kotlin.jvm.internal.Lambda

internal class KeysImageDownloadStatus(
    private val downloadStatusMap: SnapshotStateMap<String, Boolean>,
    private val imageItem: ImageItem,
    private val downloading: MutableState<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        downloadStatusMap[imageItem.key_background_url] = finished
        // Always set to the inverse of finished, so a call with false marks the download as still
        // running.
        downloading.value = !finished
    }
}
