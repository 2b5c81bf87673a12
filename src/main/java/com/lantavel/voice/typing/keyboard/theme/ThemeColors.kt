/*
 * Exposes the app's colour palette to Compose. Each getter below reads a packed long from ColorKt
 * on every access and rebuilds a Color from it, so nothing is cached. Color(ULong) takes those
 * bits exactly as they are. That means each long must already be a packed Compose Color value, not
 * an ARGB number like the constants at the end of the file. The three fixed colours at the end are
 * built once, when the file's properties are first loaded.
 */
package com.lantavel.voice.typing.keyboard.theme

import androidx.compose.ui.graphics.Color

// Compose views of the palette that ColorKt (Java) holds as packed longs.
val backgroundColor: Color get() = Color(ColorKt.getBackgroundColor().toULong())
/**
 * Every getter follows the same pattern: a call into ColorKt, then toULong, which keeps the 64
 * bits unchanged and only reinterprets their sign.
 */
val black10Percent: Color get() = Color(ColorKt.getBlack10Percent().toULong())
val boardingPagerIconColor: Color get() = Color(ColorKt.getBoardingPagerIconColor().toULong())
val disabledBtnColor: Color get() = Color(ColorKt.getDisabledBtnColor().toULong())
val disabledTxtColor: Color get() = Color(ColorKt.getDisabledTxtColor().toULong())
val dividerColor: Color get() = Color(ColorKt.getDividerColor().toULong())
val enableButtonColor: Color get() = Color(ColorKt.getEnableButtonColor().toULong())
val homeScreenTitleColor: Color get() = Color(ColorKt.getHomeScreenTitleColor().toULong())
val horizontalDividerColor: Color get() = Color(ColorKt.getHorizontalDividerColor().toULong())
val inactiveTrackColor: Color get() = Color(ColorKt.getInactiveTrackColor().toULong())
val lightPrimary: Color get() = Color(ColorKt.getLightPrimary().toULong())
val newHomeScreenTitleColor: Color get() = Color(ColorKt.getNewHomeScreenTitleColor().toULong())
val newTextPlaceholderColor: Color get() = Color(ColorKt.getNewTextPlaceholderColor().toULong())
val premiumIconBg: Color get() = Color(ColorKt.getPremiumIconBg().toULong())
val premiumScreenPrimary: Color get() = Color(ColorKt.getPremiumScreenPrimary().toULong())
val premiumScreenSecondary: Color get() = Color(ColorKt.getPremiumScreenSecondary().toULong())
val premiumTextPlaceholder: Color get() = Color(ColorKt.getPremiumTextPlaceholder().toULong())
val premiumTextPrimary: Color get() = Color(ColorKt.getPremiumTextPrimary().toULong())
val primaryColor: Color get() = Color(ColorKt.getPrimaryColor().toULong())
val searchContentEmptyColor: Color get() = Color(ColorKt.getSearchContentEmptyColor().toULong())
val searchDisableBtn: Color get() = Color(ColorKt.getSearchDisableBtn().toULong())
val secondaryColor2: Color get() = Color(ColorKt.getSecondaryColor2().toULong())
val secondaryColor3: Color get() = Color(ColorKt.getSecondaryColor3().toULong())
val secondaryTextColor: Color get() = Color(ColorKt.getSecondaryTextColor().toULong())
val textColor: Color get() = Color(ColorKt.getTextColor().toULong())
val textPlaceholderColor: Color get() = Color(ColorKt.getTextPlaceholderColor().toULong())
val unSelectedColor: Color get() = Color(ColorKt.getUnSelectedColor().toULong())

// Title and subtitle shades of the older enable screen, and its step icon tint.
val black1 = Color(0xFF111111)
/**
 * These use Color's Long ARGB overload rather than the packed form above. The leading 0xFF byte is
 * the alpha, so each colour is fully opaque.
 */
val black3 = Color(0xFF555555)
val navBarColor = Color(0xFF396AFC)
