/*
 * Error callback for an AsyncImagePainter that writes three error-level log entries: the
 * throwable's cause, its message, and the request's error() value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import coil.compose.AsyncImagePainter

object CustomPreviewKeyError : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(exception: AsyncImagePainter.State.Error) {
        Log.e("AsyncImage", "Failed to load image cause: ${exception.result.throwable.cause}")
        Log.e("AsyncImage", "Failed to load image message: " + exception.result.throwable.message)
        Log.e("AsyncImage", "Failed to load image error: ${exception.result.request.error()}")
    }
}
