/*
 * Forwards each image load state it receives into a Compose MutableState, so composables reading
 * that state recompose on every change.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState

class ImageLoadStateCallback(
    private val imageLoadState: MutableState<ImageLoadState>
) : (ImageLoadState) -> Unit {
    override fun invoke(state: ImageLoadState) {
        imageLoadState.value = state
    }
}
