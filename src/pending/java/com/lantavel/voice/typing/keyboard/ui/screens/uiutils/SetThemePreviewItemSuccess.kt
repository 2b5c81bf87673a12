package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import o2.i_2

/**
 * Unlike its start and error siblings, this logs under plain "AsyncImage".
 */
object SetThemePreviewItemSuccess : (i_2) -> Unit {
    override fun invoke(it: i_2) {
        Log.d("AsyncImage", "Image loaded successfully")
    }
}
