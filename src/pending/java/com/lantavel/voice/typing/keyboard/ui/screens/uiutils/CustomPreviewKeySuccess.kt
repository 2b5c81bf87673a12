package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import o2.i_2

/**
 * Success callback; its argument is unused, so it only writes one debug line.
 */
object CustomPreviewKeySuccess : (i_2) -> Unit {
    override fun invoke(it: i_2) {
        Log.d("AsyncImage", "Image loaded successfully")
    }
}
