package dev.garroren.florisboard.neweditings.enums

/** The keyboard's built-in themes; `selectTextColor` gives SOLID_THEME1 dark text. */
enum class Themes {
    SOLID_THEME1,
}
