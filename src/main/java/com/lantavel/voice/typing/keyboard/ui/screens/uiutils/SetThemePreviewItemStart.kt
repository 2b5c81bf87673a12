/*
 * Stateless singleton callback for an AsyncImagePainter Loading state that only writes a debug log
 * message, under a tag with trailing underscores rather than the plain "AsyncImage" tag.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import android.util.Log
import coil.compose.AsyncImagePainter

object SetThemePreviewItemStart : (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Loading) {
        Log.d("AsyncImage______", "Loading image...")
    }
}
