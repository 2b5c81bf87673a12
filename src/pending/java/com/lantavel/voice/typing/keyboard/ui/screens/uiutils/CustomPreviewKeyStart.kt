package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import o2.h_2

/**
 * Stateless singleton used as a start callback; ignores its argument and only logs.
 */
object CustomPreviewKeyStart : (h_2) -> Unit {
    override fun invoke(it: h_2) {
        Log.d("AsyncImage", "Loading image...")
    }
}
