package dev.garroren.florisboard.app.apptheme

import androidx.compose.ui.graphics.Color

// Compose views of the palette that ColorKt (Java) holds as packed longs.
val primaryColor: Color get() = Color(ColorKt.getPrimaryColor().toULong())
val homeScreenTitleColor: Color get() = Color(ColorKt.getHomeScreenTitleColor().toULong())
val secondaryTextColor: Color get() = Color(ColorKt.getSecondaryTextColor().toULong())
val defaultKeyboardKeyBg: Color get() = Color(ColorKt.getDefaultKeyboardKeyBg().toULong())
