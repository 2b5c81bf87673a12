package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.Composable

/**
 * INSTANCE of ComposableSingletons used to hold Composable lambdas
 */
internal object ComposableSingletonsCameraPhotoTranslator {
    /**
     * Emits no UI. Held once in this object, so every caller shares one lambda instance.
     */
    val emptyContent = @Composable {

    }
}
