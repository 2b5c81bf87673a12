package dev.garroren.florisboard.ime.smartbar.quickaction

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Palette
import androidx.compose.ui.graphics.vector.ImageVector
import dev.garroren.florisboard.ime.smartbar.languageIcon

/** An action of the smart bar. */
enum class QuickAction(val icon: () -> ImageVector) {
    VOICE({ Icons.Filled.Mic }),
    LANGUAGE({ languageIcon }),
    MEDIA({ Icons.Filled.EmojiEmotions }),
    CLIPBOARD({ Icons.AutoMirrored.Filled.Assignment }),
    THEMES({ Icons.Filled.Palette });
}

/**
 * Which actions the smart bar shows, in order: [dynamicActions] while there is more than one
 * typing language, [hiddenActions] (the same without the language switch) otherwise; a
 * [stickyAction] keeps its own place.
 */
data class QuickActionArrangement(
    val stickyAction: QuickAction?,
    val dynamicActions: List<QuickAction>,
    val hiddenActions: List<QuickAction>,
) {
    /** The arrangement as stored: the three parts separated by ';', the actions of each by ','. */
    fun encode(): String =
        listOf(listOfNotNull(stickyAction), dynamicActions, hiddenActions).joinToString(";") { part -> part.joinToString(",") { it.name } }

    companion object {
        val Default = fromActions(listOf(QuickAction.VOICE, QuickAction.LANGUAGE, QuickAction.MEDIA, QuickAction.CLIPBOARD, QuickAction.THEMES))

        /** The arrangement that shows [actions]; the language switch only where there are languages to switch. */
        fun fromActions(actions: List<QuickAction>) =
            QuickActionArrangement(null, actions, actions - QuickAction.LANGUAGE)

        /** Reads an [encode]d arrangement; names no longer known are left out. */
        fun decode(value: String): QuickActionArrangement? {
            val parts = value.split(";")
            if (parts.size != 3) return null
            val lists = parts.map { part -> part.split(",").mapNotNull { name -> QuickAction.entries.firstOrNull { it.name == name } } }
            return QuickActionArrangement(lists[0].firstOrNull(), lists[1], lists[2])
        }
    }
}
