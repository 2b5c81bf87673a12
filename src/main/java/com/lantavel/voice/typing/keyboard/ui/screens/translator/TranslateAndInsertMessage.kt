/*
 * Translates text between two selected languages, then stores the original and translated text as
 * a new message in the view model.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.database.Message
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel
import dev.garroren.florisboard.neweditings.translate.LanguageTranslator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun translateAndInsertMessage(
    text: String,
    isSentByCurrentUser: MutableState<Boolean>,
    fromLang: State<String>,
    toLang: State<String>,
    conversationViewModel: ConversationViewModel,
    originalText: MutableState<String>
) {
    // The language arguments swap for a received message: with from "en" and to "es", the call
    // gets "es" then "en".
    val the_translated_text =
        LanguageTranslator.translate(
            text,
            if (!isSentByCurrentUser.value) toLang.value else fromLang.value,
            if (!isSentByCurrentUser.value) fromLang.value else toLang.value
        )

    // Only the insert switches to the main dispatcher; the translation runs in the caller's
    // context.
    withContext(Dispatchers.Main) {
        // Languages are stored unswapped whatever the sender, and the chat id is fixed.
        conversationViewModel.insertMessage(
            Message(
                content = originalText.value,
                translated = the_translated_text.toString(),
                isSentByCurrentUser = isSentByCurrentUser.value,
                srcLanguage = fromLang.value,
                trgLanguage = toLang.value,
                chatId = "default_chat_id"
            )
        )
    }

}
