package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import o2.h_2

/**
 * Identical to CustomPreviewKeyStart but a separate object, so edits stay local.
 */
object SetThemeKeyItemStart : (h_2) -> Unit {
    override fun invoke(it: h_2) {
        Log.d("AsyncImage", "Loading image...")
    }
}
