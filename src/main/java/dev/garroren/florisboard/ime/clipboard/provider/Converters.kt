package dev.garroren.florisboard.ime.clipboard.provider

/** Stores a file's mime types as one column, joined by commas. */
class Converters {
    fun mimeTypesToString(mimeTypes: Array<String>): String = mimeTypes.joinToString(",")

    fun stringToMimeTypes(str: String): Array<String> =
        if (str.isEmpty()) emptyArray() else str.split(",").toTypedArray()
}
