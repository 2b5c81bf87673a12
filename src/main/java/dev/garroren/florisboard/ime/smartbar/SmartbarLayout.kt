package dev.garroren.florisboard.ime.smartbar

/**
 * How the smart bar shares its row between suggestions and quick actions.
 */
enum class SmartbarLayout {
    SUGGESTIONS_ACTIONS_SHARED,
    ACTIONS_ONLY,
}
