/*
 * Sorts text keys by role; layout sizes CHARACTER and NUMERIC keys alike.
 */
package dev.garroren.florisboard.ime.text.key

enum class KeyType {
    CHARACTER,
    NUMERIC,
    ENTER_EDITING,
    MODIFIER,
    SYSTEM_GUI;
}
