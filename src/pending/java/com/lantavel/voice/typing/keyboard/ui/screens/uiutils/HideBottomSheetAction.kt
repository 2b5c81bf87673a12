/*
 * Hides the bottom sheet in the given coroutine scope, then calls onDismissReq only if the sheet
 * is no longer visible once that job finishes, even by cancellation.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissReq: () -> Unit,
): () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            if (!sheetState.isVisible) onDismissReq()
        }
    }
}
