package dev.garroren.florisboard.neweditings.editingdata

import androidx.compose.ui.graphics.Color
import dev.garroren.florisboard.app.apptheme.ColorKt

/**
 * Ids run from 101 to 126 without gaps, and each id uses the custom key font color with the
 * same number minus 100. For example, id 105 takes color 5. Keep this pairing when adding
 * entries. One shared read-only list is handed to every caller.
 */
val keyboardKeysSolid: List<SolidColor> = listOf(
    SolidColor(101, Color(ColorKt.getCustomKeyFontColor1().toULong())),
    SolidColor(102, Color(ColorKt.getCustomKeyFontColor2().toULong())),
    SolidColor(103, Color(ColorKt.getCustomKeyFontColor3().toULong())),
    SolidColor(104, Color(ColorKt.getCustomKeyFontColor4().toULong())),
    SolidColor(105, Color(ColorKt.getCustomKeyFontColor5().toULong())),
    SolidColor(106, Color(ColorKt.getCustomKeyFontColor6().toULong())),
    SolidColor(107, Color(ColorKt.getCustomKeyFontColor7().toULong())),
    SolidColor(108, Color(ColorKt.getCustomKeyFontColor8().toULong())),
    SolidColor(109, Color(ColorKt.getCustomKeyFontColor9().toULong())),
    SolidColor(110, Color(ColorKt.getCustomKeyFontColor10().toULong())),
    SolidColor(111, Color(ColorKt.getCustomKeyFontColor11().toULong())),
    SolidColor(112, Color(ColorKt.getCustomKeyFontColor12().toULong())),
    SolidColor(113, Color(ColorKt.getCustomKeyFontColor13().toULong())),
    SolidColor(114, Color(ColorKt.getCustomKeyFontColor14().toULong())),
    SolidColor(115, Color(ColorKt.getCustomKeyFontColor15().toULong())),
    SolidColor(116, Color(ColorKt.getCustomKeyFontColor16().toULong())),
    SolidColor(117, Color(ColorKt.getCustomKeyFontColor17().toULong())),
    SolidColor(118, Color(ColorKt.getCustomKeyFontColor18().toULong())),
    SolidColor(119, Color(ColorKt.getCustomKeyFontColor19().toULong())),
    SolidColor(120, Color(ColorKt.getCustomKeyFontColor20().toULong())),
    SolidColor(121, Color(ColorKt.getCustomKeyFontColor21().toULong())),
    SolidColor(122, Color(ColorKt.getCustomKeyFontColor22().toULong())),
    SolidColor(123, Color(ColorKt.getCustomKeyFontColor23().toULong())),
    SolidColor(124, Color(ColorKt.getCustomKeyFontColor24().toULong())),
    SolidColor(125, Color(ColorKt.getCustomKeyFontColor25().toULong())),
    SolidColor(126, Color(ColorKt.getCustomKeyFontColor26().toULong())),
)
