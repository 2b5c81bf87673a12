package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import o2.h_2

/**
 * Logs under "AsyncImage______" rather than "AsyncImage", so its lines filter apart.
 */
object SetThemePreviewItemStart : (h_2) -> Unit {
    override fun invoke(it: h_2) {
        Log.d("AsyncImage______", "Loading image...")
    }
}
