/*
 * The key layouts a keyboard can be in; key taps switch among the first three.
 */
package dev.garroren.florisboard.ime.keyboard

enum class KeyboardMode {
    CHARACTERS,
    SYMBOLS,
    SYMBOLS2,
    NUMERIC_ADVANCED,
    PHONE;
}
