/*
 * Stateless singleton callback for an AsyncImagePainter Loading state; it ignores the state and
 * only writes a debug log message.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import coil.compose.AsyncImagePainter

object SetThemeKeyItemStart : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        Log.d("AsyncImage", "Loading image...")
    }
}
