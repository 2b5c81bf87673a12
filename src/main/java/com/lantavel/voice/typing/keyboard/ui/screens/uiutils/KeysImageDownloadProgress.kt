/*
 * Forwards each reported download progress value into a Compose int state, so composables reading
 * that state recompose.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Lambda

internal class KeysImageDownloadProgress(
    private val downloadingProgress: MutableIntState
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(progress: Int) {
        downloadingProgress.intValue = progress
    }
}
