/*
 * Copies each reported image load state into a Compose state holder, so the newest report always
 * replaces the previous value.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.enums.ImageLoadState

internal class CreateKeyboardBackgroundImageLoadStateCallback(
    private val imageLoadState: MutableState<ImageLoadState>,
) : Function1<ImageLoadState, Unit> {

    override fun invoke(state: ImageLoadState) {
        imageLoadState.value = state
    }
}
