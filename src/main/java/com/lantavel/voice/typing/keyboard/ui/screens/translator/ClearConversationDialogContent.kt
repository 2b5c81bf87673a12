/*
 * Shows the dialog for clearing the conversation, using one shared visibility flag. Dismissing
 * only hides the dialog; confirming deletes the chat's messages through the view model and then
 * hides it.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.ClearConversationDialog
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel

internal class ClearConversationDialogContent(
    private val clearConversationDialog: MutableState<Boolean>,
    private val conversationViewModel: ConversationViewModel
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Remembered, so the same dismiss lambda is reused across recompositions.
        val arg0 = remember { { clearConversationDialog.value = false } }
        val arg1 = {
            conversationViewModel.deleteMessagesForChat()
            clearConversationDialog.value = false
        }
        ClearConversationDialog(arg0, arg1)
    }
}
