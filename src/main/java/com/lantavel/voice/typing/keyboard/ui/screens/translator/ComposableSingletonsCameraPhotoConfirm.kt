package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.Composable

/**
 * INSTANCE of ComposableSingletons used to hold Composable lambdas
 */
internal object ComposableSingletonsCameraPhotoConfirm {
    /**
     * Emits no UI; for slots that need a composable but should show nothing.
     */
    val emptyContent = @Composable {

    }
}
