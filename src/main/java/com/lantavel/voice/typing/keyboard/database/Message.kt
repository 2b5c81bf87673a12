/*
 * Holds one chat message: the original text, its translation, both languages, and the chat it
 * belongs to.
 */
package com.lantavel.voice.typing.keyboard.database

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Message(
    val id: Int = 0,
    val content: String,
    val translated: String,
    val isSentByCurrentUser: Boolean,
    val srcLanguage: String,
    val trgLanguage: String,
    val chatId: String
)
