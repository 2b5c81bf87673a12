/*
 * Builds the key rows of a text keyboard for a mode and a language. The two symbol modes get fixed
 * rows that are built here, and every other mode converts the language's key matrix. The row
 * helper splits a space-separated string into character keys and inserts extra keys at given
 * positions. The shared system keys (page switches, delete, space, enter) are placed only on the
 * symbol pages. build then wraps each key data in a TextKey and the rows in a TextKeyboard tagged
 * with the mode.
 */
package dev.garroren.florisboard.ime.text.keyboard

import com.lantavel.voice.typing.keyboard.data.EnglishKeysMatrixKt
import com.lantavel.voice.typing.keyboard.data.KeysCode
import dev.garroren.florisboard.ime.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.text.key.KeyType

/**
 * The keys of the text keyboard: the characters come from the key matrix of the typing language
 * (data/EnglishKeysMatrixKt, chosen by language code as the language dialog previews it), the
 * two symbol pages are the same for every language.
 */
internal object TextKeyboardLayouts {

    /**
     * Any code not listed, including "en" and an empty string, falls back to the English matrix;
     * "da" shares the German one.
     */
    private fun matrixFor(language: String): Array<Array<KeysCode>> = when (language) {
        "ar" -> EnglishKeysMatrixKt.getArabicCodeKeysMatrix()
        "da", "de" -> EnglishKeysMatrixKt.getGermanCodeKeysMatrix()
        "es" -> EnglishKeysMatrixKt.getSpanishCodeKeyMatrix()
        "hi" -> EnglishKeysMatrixKt.getHindiCodeKeysMatrix()
        "ja" -> EnglishKeysMatrixKt.getJapaneseCodeKeyMatrix()
        "ur" -> EnglishKeysMatrixKt.getUrduCodeKeysMatrix()
        else -> EnglishKeysMatrixKt.getEnglishCodeKeysMatrix()
    }

    private fun row(chars: String, vararg extra: Pair<Int, TextKeyData>): List<TextKeyData> {
        // Each space-separated token becomes one character key, so "1 2 3" gives three keys.
        val keys = chars.split(" ").map { TextKeyData.char(it) }.toMutableList()
        // Extras are inserted in the order given, so each index applies to the list as earlier
        // insertions left it; a negative index appends. Example: the seven keys of "* \" ' : ; !
        // ?" become eight with 0 to viewSymbols2 in front, then -1 appends delete at index 8,
        // giving nine.
        for ((index, data) in extra) keys.add(if (index < 0) keys.size else index, data)
        return keys
    }

    /**
     * These key data instances are shared by every keyboard built here; build wraps each one in a
     * new TextKey.
     */
    private val viewCharacters = TextKeyData(KeyType.SYSTEM_GUI, TextKeyData.VIEW_CHARACTERS, "ABC")
    private val viewSymbols = TextKeyData(KeyType.SYSTEM_GUI, TextKeyData.VIEW_SYMBOLS, "?123")
    private val viewSymbols2 = TextKeyData(KeyType.SYSTEM_GUI, TextKeyData.VIEW_SYMBOLS2, "=\\<")
    private val delete = TextKeyData(KeyType.ENTER_EDITING, TextKeyData.DELETE, "")
    private val space = TextKeyData(KeyType.CHARACTER, TextKeyData.SPACE, " ")
    private val enter = TextKeyData(KeyType.ENTER_EDITING, TextKeyData.ENTER, "")

    /**
     * The third row opens with the key to the second symbol page and ends with delete; the bottom
     * row is listed directly rather than split from a string.
     */
    private fun symbols(): List<List<TextKeyData>> = listOf(
        row("1 2 3 4 5 6 7 8 9 0"),
        row("@ # $ _ & - + ( ) /"),
        row("* \" ' : ; ! ?", 0 to viewSymbols2, -1 to delete),
        listOf(viewCharacters, TextKeyData.char(","), space, TextKeyData.char("."), enter),
    )

    /**
     * Mirrors the first page, but its third row leads back to the first symbol page.
     */
    private fun symbols2(): List<List<TextKeyData>> = listOf(
        row("~ ` | • √ π ÷ × ¶ ∆"),
        row("£ ¢ € ¥ ^ ° = { } \\"),
        row("% © ® ™ ✓ [ ]", 0 to viewSymbols, -1 to delete),
        listOf(viewCharacters, TextKeyData.char("<"), space, TextKeyData.char(">"), enter),
    )

    fun build(mode: KeyboardMode, language: String): TextKeyboard {
        val rows = when (mode) {
            KeyboardMode.SYMBOLS -> symbols()
            KeyboardMode.SYMBOLS2 -> symbols2()
            else -> matrixFor(language).map { r -> r.map { TextKeyData.fromMatrix(it.code, it.label) } }
        }
        // Every row gets fresh TextKey objects on each call, so no key state carries over from an
        // earlier keyboard.
        return TextKeyboard(rows.map { r -> r.map { TextKey(it) } }, mode)
    }
}
