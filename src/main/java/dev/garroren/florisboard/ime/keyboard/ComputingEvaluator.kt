package dev.garroren.florisboard.ime.keyboard

/**
 * What a keyboard's keys are computed from: the keyboard shown and the state it is in.
 */
interface ComputingEvaluator {
    val keyboard: Keyboard
    val state: KeyboardState
}
