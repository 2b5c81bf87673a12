package dev.garroren.florisboard.ime.input

/**
 * Shift state of the text keyboard. [value] is the Int form that theme styles are looked up by.
 */
enum class InputShiftState(val value: Int) {
    UNSHIFTED(0),
    SHIFTED(1),
    CAPS_LOCK(2);
}
