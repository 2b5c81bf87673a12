package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import androidx.fragment.app.z0_2
import o2.g_2

/**
 * All three error lines use "AsyncImage______", matching SetThemePreviewItemStart's tag.
 */
object SetThemePreviewItemError : (g_2) -> Unit {
    override fun invoke(exception: g_2) {
        Log.e("AsyncImage______", "Failed to load image cause: ${exception.b.c.cause}")
        z0_2.w("Failed to load image message: ", exception.b.c.message, "AsyncImage______")
        Log.e("AsyncImage______", "Failed to load image error: ${exception.b.b.a()}")
    }
}
