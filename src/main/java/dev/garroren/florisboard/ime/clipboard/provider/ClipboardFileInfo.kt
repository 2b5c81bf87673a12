package dev.garroren.florisboard.ime.clipboard.provider

/** A file kept for an image entry of the clipboard history (table `clipboard_files`). */
class ClipboardFileInfo(
    val id: Long,
    val displayName: String,
    val size: Long,
    val orientation: Int,
    val mimeTypes: Array<String>,
)
