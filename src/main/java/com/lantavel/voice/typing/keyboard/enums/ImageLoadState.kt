/*
 * Models an image load as exactly one of three states: still loading, succeeded, or failed.
 */
package com.lantavel.voice.typing.keyboard.enums

sealed class ImageLoadState {
    data object Success : ImageLoadState()
    data object Error : ImageLoadState()
    data object Loading : ImageLoadState()
}
