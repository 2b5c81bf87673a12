package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import o2.i_2

/**
 * Identical to CustomPreviewKeySuccess; a separate object, so changes here affect nothing else.
 */
object SetThemeKeyItemSuccess : (i_2) -> Unit {
    override fun invoke(it: i_2) {
        Log.d("AsyncImage", "Image loaded successfully")
    }
}
