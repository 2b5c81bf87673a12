package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableIntState
import android.util.Log

class DownloadProgressCallback(
    private val downloadingProgress: MutableIntState
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // DownloadCompleteCallback reads this value and takes a success only once it equals 100.
        downloadingProgress.intValue = progress
        Log.d("checkProgress____", "KeyboardBackgrounds: " + downloadingProgress.intValue)
    }
}
