package dev.garroren.florisboard.ime.onehanded

/**
 * Which side the keyboard is pushed to in one-handed mode; OFF uses the full width.
 */
enum class OneHandedMode {
    OFF,
    START,
    END,
}
