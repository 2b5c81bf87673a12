/*
 * Base type of a keyboard, which only has to give its mode.
 */
package dev.garroren.florisboard.ime.keyboard

abstract class Keyboard {
    abstract val mode: KeyboardMode
}
