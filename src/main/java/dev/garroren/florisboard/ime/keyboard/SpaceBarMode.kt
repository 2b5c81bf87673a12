package dev.garroren.florisboard.ime.keyboard

/**
 * What the space bar shows: nothing, its own label (the current language), or a space symbol.
 */
enum class SpaceBarMode {
    NOTHING,
    CURRENT_LANGUAGE,
    SPACE_BAR_KEY,
}
