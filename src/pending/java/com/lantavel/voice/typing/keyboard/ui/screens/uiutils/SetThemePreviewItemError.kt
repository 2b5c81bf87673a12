/*
 * Logs a failed Coil image load as three error lines, read from the throwable and request held in
 * the error state's result.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import coil.compose.AsyncImagePainter

/**
 * All three error lines use "AsyncImage______", matching SetThemePreviewItemStart's tag.
 */
object SetThemePreviewItemError : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(exception: AsyncImagePainter.State.Error) {
        Log.e("AsyncImage______", "Failed to load image cause: ${exception.result.throwable.cause}")
        // A null message becomes the text null through string concatenation.
        Log.e("AsyncImage______", "Failed to load image message: " + exception.result.throwable.message)
        Log.e("AsyncImage______", "Failed to load image error: ${exception.result.request.error()}")
    }
}
