/*
 * Maps keyboard UI modes to integer codes and back, and fromInt returns TEXT for any code no entry
 * has.
 */
package dev.garroren.florisboard.ime

enum class ImeUiMode(
    val value: Int
) {
    TEXT(
        value = 0x00,
    ),
    MEDIA(
        value = 0x01,
    ),
    CLIPBOARD(
        value = 0x02,
    ),
    THEMES(
        value = 0x03,
    );

    fun toInt(): Int {
        return value
    }


    companion object {
        fun fromInt(value: Int): ImeUiMode {
            return entries.firstOrNull { it.value == value } ?: TEXT
        }
    }
}
