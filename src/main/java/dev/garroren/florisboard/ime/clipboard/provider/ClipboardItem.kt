package dev.garroren.florisboard.ime.clipboard.provider

/** What a clipboard entry holds; [value] is what the history table stores. */
enum class ItemType(val value: Int) {
    TEXT(1),
    IMAGE(2);

    companion object {
        fun fromInt(value: Int): ItemType = entries.first { it.value == value }
    }
}

/**
 * One entry of the clipboard history (table `clipboard_history`). A text entry holds its
 * [text]; an image entry points at its file in `clipboard_files` through [uri].
 */
data class ClipboardItem(
    val id: Long = 0,
    val type: ItemType,
    val text: String?,
    val uri: String? = null,
    val creationTimestampMs: Long = System.currentTimeMillis(),
    val isPinned: Boolean = false,
) {
    companion object {
        fun text(text: String): ClipboardItem = ClipboardItem(type = ItemType.TEXT, text = text)
    }
}
