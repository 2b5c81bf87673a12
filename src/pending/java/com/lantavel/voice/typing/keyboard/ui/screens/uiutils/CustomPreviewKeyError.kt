package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import androidx.fragment.app.z0_2
import o2.g_2

/**
 * Error callback; reads only exception.b and logs cause, message and b.b.a() separately.
 */
object CustomPreviewKeyError : (g_2) -> Unit {
    override fun invoke(exception: g_2) {
        Log.e("AsyncImage", "Failed to load image cause: ${exception.b.c.cause}")
        z0_2.w("Failed to load image message: ", exception.b.c.message, "AsyncImage")
        Log.e("AsyncImage", "Failed to load image error: ${exception.b.b.a()}")
    }
}
