package dev.garroren.florisboard.neweditings.enums

/** The keyboard's built-in themes. */
enum class Themes {
    SOLID_THEME1,
}
