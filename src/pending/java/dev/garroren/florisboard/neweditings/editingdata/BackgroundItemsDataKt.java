package dev.garroren.florisboard.neweditings.editingdata;

import kotlin.collections.CollectionsKt;

import dev.garroren.florisboard.app.apptheme.ColorKt;

import java.util.List;

public final class BackgroundItemsDataKt {
    /**
     * Ids run from 101 to 126 without gaps, and each id uses the custom key font color with the
     * same number minus 100. For example, id 105 takes color 5. Keep this pairing when adding
     * entries. Every entry passes null as its third argument.
     */
    private static final List<SolidColor> keyboardKeysSolid = CollectionsKt.listOf(new SolidColor[]{new SolidColor(101, ColorKt.getCustomKeyFontColor1(), null), new SolidColor(102, ColorKt.getCustomKeyFontColor2(), null), new SolidColor(103, ColorKt.getCustomKeyFontColor3(), null), new SolidColor(104, ColorKt.getCustomKeyFontColor4(), null), new SolidColor(105, ColorKt.getCustomKeyFontColor5(), null), new SolidColor(106, ColorKt.getCustomKeyFontColor6(), null), new SolidColor(107, ColorKt.getCustomKeyFontColor7(), null), new SolidColor(108, ColorKt.getCustomKeyFontColor8(), null), new SolidColor(109, ColorKt.getCustomKeyFontColor9(), null), new SolidColor(110, ColorKt.getCustomKeyFontColor10(), null), new SolidColor(111, ColorKt.getCustomKeyFontColor11(), null), new SolidColor(112, ColorKt.getCustomKeyFontColor12(), null), new SolidColor(113, ColorKt.getCustomKeyFontColor13(), null), new SolidColor(114, ColorKt.getCustomKeyFontColor14(), null), new SolidColor(115, ColorKt.getCustomKeyFontColor15(), null), new SolidColor(116, ColorKt.getCustomKeyFontColor16(), null), new SolidColor(117, ColorKt.getCustomKeyFontColor17(), null), new SolidColor(118, ColorKt.getCustomKeyFontColor18(), null), new SolidColor(119, ColorKt.getCustomKeyFontColor19(), null), new SolidColor(120, ColorKt.getCustomKeyFontColor20(), null), new SolidColor(121, ColorKt.getCustomKeyFontColor21(), null), new SolidColor(122, ColorKt.getCustomKeyFontColor22(), null), new SolidColor(123, ColorKt.getCustomKeyFontColor23(), null), new SolidColor(124, ColorKt.getCustomKeyFontColor24(), null), new SolidColor(125, ColorKt.getCustomKeyFontColor25(), null), new SolidColor(126, ColorKt.getCustomKeyFontColor26(), null)});

    /**
     * Every call returns the same shared list instance.
     */
    public static final List<SolidColor> getKeyboardKeysSolid() {
        return keyboardKeysSolid;
    }
}
