package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableIntState
import app.callbacks.DebugLog

class DownloadProgressCallback(
    private val downloadingProgress: MutableIntState
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // DownloadCompleteCallback reads this value and acts only once it equals 100.
        downloadingProgress.intValue = progress
        DebugLog.log(downloadingProgress.intValue, "KeyboardBackgrounds: ", "checkProgress____")
    }
}
