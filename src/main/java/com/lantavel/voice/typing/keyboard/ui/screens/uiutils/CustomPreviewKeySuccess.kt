/*
 * Stateless singleton callback for an AsyncImagePainter Success state; it ignores the state and
 * only writes a debug log message.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import coil.compose.AsyncImagePainter

object CustomPreviewKeySuccess : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        Log.d("AsyncImage", "Image loaded successfully")
    }
}
