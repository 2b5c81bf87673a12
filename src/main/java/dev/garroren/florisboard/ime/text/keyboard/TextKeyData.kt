package dev.garroren.florisboard.ime.text.keyboard

import dev.garroren.florisboard.ime.text.key.KeyType

/**
 * What a key of the text keyboard does: its [code] (a code point for characters, a negative
 * number for the keyboard's own functions) and the [label] it shows.
 */
data class TextKeyData(
    val type: KeyType = KeyType.CHARACTER,
    val code: Int = 0,
    val label: String = "",
) {
    companion object {
        const val ENTER = 10
        const val SPACE = 32
        const val DELETE = -7
        const val SHIFT = -11
        const val VIEW_CHARACTERS = -201
        const val VIEW_SYMBOLS = -202
        const val VIEW_SYMBOLS2 = -203
        const val LANGUAGE_SWITCH = -89999

        val UNSPECIFIED = TextKeyData(KeyType.CHARACTER, 0, "")

        /**
         * The key for an entry of a language's key matrix (data/EnglishKeysMatrixKt): the matrix
         * writes shift as -1, delete as -5 and the symbol switch as -15.
         */
        fun fromMatrix(code: Int, label: String): TextKeyData = when (code) {
            -1 -> TextKeyData(KeyType.MODIFIER, SHIFT, label)
            -5 -> TextKeyData(KeyType.ENTER_EDITING, DELETE, label)
            -15 -> TextKeyData(KeyType.SYSTEM_GUI, VIEW_SYMBOLS, label)
            ENTER -> TextKeyData(KeyType.ENTER_EDITING, ENTER, label)
            SPACE -> TextKeyData(KeyType.CHARACTER, SPACE, label)
            // Keys whose code does not name their character (code 0) type their label.
            0 -> TextKeyData(KeyType.CHARACTER, label.codePointAt(0), label)
            else -> TextKeyData(if (Character.isDigit(code)) KeyType.NUMERIC else KeyType.CHARACTER, code, label)
        }

        fun char(label: String): TextKeyData = fromMatrix(label.codePointAt(0), label)
    }
}
