package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableIntState
import android.util.Log

class DownloadProgressHandler(
    private val downloadingProgress: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(progress: Int): Unit {
        // Stores raw progress; the completion handler takes a success only at exactly 100.
        downloadingProgress.intValue = progress
        Log.d("checkProgress____", "KeyboardBackgrounds: " + downloadingProgress.intValue)
    }
}
