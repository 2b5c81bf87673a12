/*
 * Defines a fixed palette of Jetpack Compose colours as private static final long fields and
 * exposes each through a static getter that returns it unchanged. Every field is set once, in the
 * static initializer at the end, by passing a 32-bit ARGB literal to
 * androidx.compose.ui.graphics.ColorKt.Color(long); Java sees the resulting packed Compose Color
 * as a long because Color is a Kotlin inline value class. Nothing here takes arguments or changes
 * state after class initialization, which the JVM completes before the first getter returns, so
 * getters can be called in any order.
 */
package dev.garroren.florisboard.app.apptheme;

/**
 * Declares only static members and holds no instance state, so every reader sees one shared
 * palette. The fields are grouped only by name: scheme roles ending in Light or Dark, translucent
 * white and black steps, and numbered solid, gradiant, key, sticky key and custom key font
 * entries. Each field is assigned its own literal and none references another, so two fields that
 * hold equal values stay unlinked, and editing one leaves the other unchanged.
 */
public final class ColorKt {
    /**
     * Initialized from 4278190080L, the same literal used for scrimLight, scrimDark,
     * onPrimaryContainerDark, solidColor2, gradiant6Clr1 and customKeyFontColor2. In ARGB that is
     * 0xFF000000: an alpha byte of 0xFF with the red, green and blue bytes at zero.
     */
    private static final long amoledDark;
    /**
     * Set from 4279177742L, the same literal as surfaceDark, so the dark background and dark
     * surface hold the same Color value. onBackgroundDark and onSurfaceDark likewise share
     * 4292797657L.
     */
    private static final long backgroundDark;
    /**
     * Its literal 4294310895L is also assigned to surfaceLight and surfaceBrightLight. Its
     * counterpart onBackgroundLight equals onSurfaceLight and surfaceContainerLowDark at
     * 4279704854L.
     */
    private static final long backgroundLight;
    /**
     * The black15Color to black30Color literals are 637534208, 855638016, 1073741824 and
     * 1291845632. These are plain int literals below 2^31, which Java widens to long before the
     * call. In hex they are 0x26000000, 0x33000000, 0x40000000 and 0x4D000000, so only the top
     * (alpha) byte changes from step to step, and because that byte stays below 0x80 all four are
     * partly transparent.
     */
    private static final long black15Color;
    private static final long black20Color;
    private static final long black25Color;
    private static final long black30Color;
    /**
     * The 26 customKeyFontColor fields largely copy literals from the solid palette: from
     * customKeyFontColor9 through customKeyFontColor26, each value equals some solidColor literal,
     * for example customKeyFontColor13 and solidColor12 both use 4292895319L. The values are
     * copied literals rather than references, so changing a solid colour does not change its font
     * counterpart.
     */
    private static final long customKeyFontColor1;
    private static final long customKeyFontColor10;
    private static final long customKeyFontColor11;
    private static final long customKeyFontColor12;
    private static final long customKeyFontColor13;
    private static final long customKeyFontColor14;
    private static final long customKeyFontColor15;
    private static final long customKeyFontColor16;
    private static final long customKeyFontColor17;
    private static final long customKeyFontColor18;
    private static final long customKeyFontColor19;
    /**
     * Fields are declared in text order, so suffix 2 comes after 19 and is followed by 20.
     * Declaration order has no effect on any value, because each field gets its own assignment
     * line in the static block.
     */
    private static final long customKeyFontColor2;
    private static final long customKeyFontColor20;
    private static final long customKeyFontColor21;
    private static final long customKeyFontColor22;
    private static final long customKeyFontColor23;
    private static final long customKeyFontColor24;
    private static final long customKeyFontColor25;
    private static final long customKeyFontColor26;
    private static final long customKeyFontColor3;
    private static final long customKeyFontColor4;
    private static final long customKeyFontColor5;
    private static final long customKeyFontColor6;
    private static final long customKeyFontColor7;
    private static final long customKeyFontColor8;
    private static final long customKeyFontColor9;
    /**
     * Set to 4294967295L, which is 0xFFFFFFFF, so all four bytes, alpha included, are 0xFF.
     * onPrimaryLight, surfaceContainerLowestLight and customKeyFontColor1 use the same literal.
     */
    private static final long defaultKeyboardBg;
    /**
     * defaultKeyboardKeyBg, defaultKeyboardStickyBg and defaultTextColor each use a literal that
     * no other field in this class uses, so editing one of them affects only its own getter.
     */
    private static final long defaultKeyboardKeyBg;
    private static final long defaultKeyboardStickyBg;
    private static final long defaultTextColor;
    /**
     * errorContainerLight and onErrorContainerDark share 4294957782L, so the light container fill
     * and the dark on-container entry hold the same Color value. errorLight and errorDark use
     * different literals.
     */
    private static final long errorContainerDark;
    private static final long errorContainerLight;
    private static final long errorDark;
    private static final long errorLight;
    /**
     * The gradiantNClr1 and gradiantNClr2 fields come in pairs keyed by N from 1 to 34, and only N
     * = 16 has a third member, gradiant16Clr3. Names are declared in text order, so gradiant10
     * through gradiant19 appear before gradiant1; this order has no effect on any value.
     */
    private static final long gradiant10Clr1;
    private static final long gradiant10Clr2;
    private static final long gradiant11Clr1;
    private static final long gradiant11Clr2;
    private static final long gradiant12Clr1;
    private static final long gradiant12Clr2;
    private static final long gradiant13Clr1;
    private static final long gradiant13Clr2;
    private static final long gradiant14Clr1;
    private static final long gradiant14Clr2;
    private static final long gradiant15Clr1;
    private static final long gradiant15Clr2;
    private static final long gradiant16Clr1;
    private static final long gradiant16Clr2;
    /**
     * This is the only third entry in the gradiant set, and its literal 4280558654L appears
     * nowhere else among the gradiant literals.
     */
    private static final long gradiant16Clr3;
    private static final long gradiant17Clr1;
    private static final long gradiant17Clr2;
    /**
     * gradiant18Clr1 and gradiant18Clr2 are both set from 4292930300L, so this pair holds two
     * equal Color values. gradiant8Clr1 is the only gradiant entry written as a plain int literal.
     */
    private static final long gradiant18Clr1;
    private static final long gradiant18Clr2;
    private static final long gradiant19Clr1;
    private static final long gradiant19Clr2;
    private static final long gradiant1Clr1;
    private static final long gradiant1Clr2;
    private static final long gradiant20Clr1;
    private static final long gradiant20Clr2;
    private static final long gradiant21Clr1;
    private static final long gradiant21Clr2;
    private static final long gradiant22Clr1;
    private static final long gradiant22Clr2;
    private static final long gradiant23Clr1;
    private static final long gradiant23Clr2;
    private static final long gradiant24Clr1;
    private static final long gradiant24Clr2;
    private static final long gradiant25Clr1;
    private static final long gradiant25Clr2;
    private static final long gradiant26Clr1;
    private static final long gradiant26Clr2;
    private static final long gradiant27Clr1;
    private static final long gradiant27Clr2;
    private static final long gradiant28Clr1;
    private static final long gradiant28Clr2;
    private static final long gradiant29Clr1;
    private static final long gradiant29Clr2;
    private static final long gradiant2Clr1;
    private static final long gradiant2Clr2;
    private static final long gradiant30Clr1;
    private static final long gradiant30Clr2;
    private static final long gradiant31Clr1;
    private static final long gradiant31Clr2;
    private static final long gradiant32Clr1;
    private static final long gradiant32Clr2;
    private static final long gradiant33Clr1;
    private static final long gradiant33Clr2;
    private static final long gradiant34Clr1;
    private static final long gradiant34Clr2;
    private static final long gradiant3Clr1;
    private static final long gradiant3Clr2;
    private static final long gradiant4Clr1;
    private static final long gradiant4Clr2;
    private static final long gradiant5Clr1;
    private static final long gradiant5Clr2;
    private static final long gradiant6Clr1;
    private static final long gradiant6Clr2;
    private static final long gradiant7Clr1;
    private static final long gradiant7Clr2;
    private static final long gradiant8Clr1;
    private static final long gradiant8Clr2;
    private static final long gradiant9Clr1;
    private static final long gradiant9Clr2;
    /**
     * Set from 4282664004L, a literal no other field here uses.
     */
    private static final long homeScreenTitleColor;
    /**
     * inversePrimaryLight uses the same literal as primaryDark (4286110839L), and
     * inversePrimaryDark uses the same as primaryLight (4278218268L). inverseSurfaceLight matches
     * inverseOnSurfaceDark at 4281086506L, and inverseSurfaceDark matches onSurfaceDark at
     * 4292797657L. These are equal literals, not references, so editing primaryLight leaves
     * inversePrimaryDark as it was.
     */
    private static final long inverseOnSurfaceDark;
    private static final long inverseOnSurfaceLight;
    private static final long inversePrimaryDark;
    private static final long inversePrimaryLight;
    private static final long inverseSurfaceDark;
    private static final long inverseSurfaceLight;
    /**
     * The keyColor suffixes are labels, not a continuous run. After 1 to 10 they continue with 21
     * to 31, then 34, 36, 43, 44, 47, 48, 51, 52, 57, 61, 62, 63, 66, 69, 70, 213 and 218. Code
     * that builds a getter name from a counter will therefore hit numbers with no field.
     */
    private static final long keyColor1;
    private static final long keyColor10;
    private static final long keyColor2;
    /**
     * keyColor21 through keyColor31 and keyColor70 are int literals below 2^31, so they are partly
     * transparent. Most repeat the white and black steps: keyColor21 equals black30Color,
     * keyColor22 equals white20Color, keyColor23 and keyColor28 equal black25Color, keyColor24
     * equals black15Color, keyColor25 and keyColor70 equal white25Color, keyColor27 equals
     * white30Color, and keyColor29 and keyColor30 equal black20Color.
     */
    private static final long keyColor21;
    private static final long keyColor213;
    private static final long keyColor218;
    private static final long keyColor22;
    private static final long keyColor23;
    private static final long keyColor24;
    private static final long keyColor25;
    private static final long keyColor26;
    private static final long keyColor27;
    private static final long keyColor28;
    private static final long keyColor29;
    private static final long keyColor3;
    private static final long keyColor30;
    private static final long keyColor31;
    private static final long keyColor34;
    private static final long keyColor36;
    private static final long keyColor4;
    /**
     * keyColor43 and keyColor44 are both set from 4284329136L and hold equal values.
     */
    private static final long keyColor43;
    private static final long keyColor44;
    private static final long keyColor47;
    private static final long keyColor48;
    private static final long keyColor5;
    private static final long keyColor51;
    private static final long keyColor52;
    private static final long keyColor57;
    private static final long keyColor6;
    private static final long keyColor61;
    private static final long keyColor62;
    private static final long keyColor63;
    private static final long keyColor66;
    private static final long keyColor69;
    private static final long keyColor7;
    private static final long keyColor70;
    private static final long keyColor8;
    private static final long keyColor9;
    /**
     * In the light set, onPrimaryLight, onSecondaryLight, onSecondaryContainerLight,
     * onTertiaryLight and onErrorLight all use 4294967295L. In the dark set, onPrimaryDark and
     * onSecondaryDark share 4278204682L.
     */
    private static final long onBackgroundDark;
    private static final long onBackgroundLight;
    private static final long onErrorContainerDark;
    private static final long onErrorContainerLight;
    private static final long onErrorDark;
    private static final long onErrorLight;
    private static final long onPrimaryContainerDark;
    private static final long onPrimaryContainerLight;
    private static final long onPrimaryDark;
    private static final long onPrimaryLight;
    private static final long onSecondaryContainerDark;
    private static final long onSecondaryContainerLight;
    private static final long onSecondaryDark;
    private static final long onSecondaryLight;
    private static final long onSurfaceDark;
    private static final long onSurfaceLight;
    private static final long onSurfaceVariantDark;
    private static final long onSurfaceVariantLight;
    private static final long onTertiaryContainerDark;
    private static final long onTertiaryContainerLight;
    private static final long onTertiaryDark;
    private static final long onTertiaryLight;
    /**
     * outlineVariantLight (4290693817L) equals onSurfaceVariantDark, and outlineVariantDark
     * (4282337852L) equals both surfaceVariantDark and onSurfaceVariantLight.
     */
    private static final long outlineDark;
    private static final long outlineLight;
    private static final long outlineVariantDark;
    private static final long outlineVariantLight;
    /**
     * Stands outside the Light/Dark pairs. Its literal 4281953020L is the same as gradiant15Clr1
     * and differs from both primaryLight and primaryDark.
     */
    private static final long primaryColor;
    private static final long primaryContainerDark;
    private static final long primaryContainerLight;
    private static final long primaryDark;
    private static final long primaryLight;
    /**
     * scrimLight and scrimDark are set from the same literal, 4278190080L, so the light and dark
     * entries hold one Color value.
     */
    private static final long scrimDark;
    private static final long scrimLight;
    private static final long secondaryContainerDark;
    private static final long secondaryContainerLight;
    private static final long secondaryDark;
    private static final long secondaryLight;
    /**
     * Uses 4284900966L, the same literal assigned to gradiant6Clr2.
     */
    private static final long secondaryTextColor;
    /**
     * The 70 solidColor fields are numbered 1 to 70 with no gaps and contain repeated literals:
     * solidColor5 and solidColor11, solidColor10 and solidColor26, solidColor14 and solidColor67,
     * and solidColor29 and solidColor58 each hold equal values. A caller choosing by number gets
     * the same colour from either member of such a pair.
     */
    private static final long solidColor1;
    private static final long solidColor10;
    private static final long solidColor11;
    private static final long solidColor12;
    private static final long solidColor13;
    private static final long solidColor14;
    private static final long solidColor15;
    private static final long solidColor16;
    private static final long solidColor17;
    private static final long solidColor18;
    private static final long solidColor19;
    private static final long solidColor2;
    private static final long solidColor20;
    private static final long solidColor21;
    private static final long solidColor22;
    private static final long solidColor23;
    private static final long solidColor24;
    private static final long solidColor25;
    private static final long solidColor26;
    private static final long solidColor27;
    private static final long solidColor28;
    private static final long solidColor29;
    private static final long solidColor3;
    private static final long solidColor30;
    private static final long solidColor31;
    private static final long solidColor32;
    private static final long solidColor33;
    private static final long solidColor34;
    private static final long solidColor35;
    private static final long solidColor36;
    private static final long solidColor37;
    private static final long solidColor38;
    private static final long solidColor39;
    private static final long solidColor4;
    private static final long solidColor40;
    private static final long solidColor41;
    private static final long solidColor42;
    private static final long solidColor43;
    private static final long solidColor44;
    private static final long solidColor45;
    private static final long solidColor46;
    private static final long solidColor47;
    private static final long solidColor48;
    private static final long solidColor49;
    private static final long solidColor5;
    private static final long solidColor50;
    private static final long solidColor51;
    private static final long solidColor52;
    private static final long solidColor53;
    private static final long solidColor54;
    private static final long solidColor55;
    private static final long solidColor56;
    private static final long solidColor57;
    private static final long solidColor58;
    private static final long solidColor59;
    private static final long solidColor6;
    private static final long solidColor60;
    private static final long solidColor61;
    private static final long solidColor62;
    private static final long solidColor63;
    private static final long solidColor64;
    private static final long solidColor65;
    private static final long solidColor66;
    private static final long solidColor67;
    private static final long solidColor68;
    private static final long solidColor69;
    private static final long solidColor7;
    private static final long solidColor70;
    private static final long solidColor8;
    private static final long solidColor9;
    /**
     * The stickyKeyColor suffixes form three runs: 1 to 70 without 11, then 201 to 234, then 301
     * to 326. Several literals repeat across the runs; for example, stickyKeyColor1,
     * stickyKeyColor206 and stickyKeyColor306 all use 4278242007L, and stickyKeyColor2,
     * stickyKeyColor203 and stickyKeyColor208 all use 4293082172L.
     */
    private static final long stickyKeyColor1;
    private static final long stickyKeyColor10;
    private static final long stickyKeyColor12;
    private static final long stickyKeyColor13;
    private static final long stickyKeyColor14;
    private static final long stickyKeyColor15;
    private static final long stickyKeyColor16;
    private static final long stickyKeyColor17;
    private static final long stickyKeyColor18;
    private static final long stickyKeyColor19;
    private static final long stickyKeyColor2;
    private static final long stickyKeyColor20;
    /**
     * In the 201 to 234 run, stickyKeyColor204 and stickyKeyColor205 both hold 4294967295L, the
     * same literal as stickyKeyColor305. stickyKeyColor211 equals gradiant9Clr1 and
     * stickyKeyColor311 at 4294948864L.
     */
    private static final long stickyKeyColor201;
    private static final long stickyKeyColor202;
    private static final long stickyKeyColor203;
    private static final long stickyKeyColor204;
    private static final long stickyKeyColor205;
    private static final long stickyKeyColor206;
    private static final long stickyKeyColor207;
    private static final long stickyKeyColor208;
    private static final long stickyKeyColor209;
    private static final long stickyKeyColor21;
    private static final long stickyKeyColor210;
    private static final long stickyKeyColor211;
    private static final long stickyKeyColor212;
    private static final long stickyKeyColor213;
    private static final long stickyKeyColor214;
    private static final long stickyKeyColor215;
    private static final long stickyKeyColor216;
    private static final long stickyKeyColor217;
    private static final long stickyKeyColor218;
    private static final long stickyKeyColor219;
    private static final long stickyKeyColor22;
    private static final long stickyKeyColor220;
    private static final long stickyKeyColor221;
    private static final long stickyKeyColor222;
    private static final long stickyKeyColor223;
    private static final long stickyKeyColor224;
    private static final long stickyKeyColor225;
    private static final long stickyKeyColor226;
    private static final long stickyKeyColor227;
    private static final long stickyKeyColor228;
    private static final long stickyKeyColor229;
    private static final long stickyKeyColor23;
    private static final long stickyKeyColor230;
    private static final long stickyKeyColor231;
    private static final long stickyKeyColor232;
    private static final long stickyKeyColor233;
    private static final long stickyKeyColor234;
    private static final long stickyKeyColor24;
    private static final long stickyKeyColor25;
    private static final long stickyKeyColor26;
    private static final long stickyKeyColor27;
    private static final long stickyKeyColor28;
    private static final long stickyKeyColor29;
    private static final long stickyKeyColor3;
    private static final long stickyKeyColor30;
    /**
     * The 301 to 326 run reuses a few literals. 4278236351L is assigned to 313, 316, 319, 320, 321
     * and 323, as well as to stickyKeyColor223. 4294940928L goes to 301, 309 and 322. 4293933369L
     * goes to 303, 307 and 318, as well as to stickyKeyColor201. 4290854399L goes to 304 and 314,
     * and 4281838591L to 308 and 326.
     */
    private static final long stickyKeyColor301;
    private static final long stickyKeyColor302;
    private static final long stickyKeyColor303;
    private static final long stickyKeyColor304;
    private static final long stickyKeyColor305;
    private static final long stickyKeyColor306;
    private static final long stickyKeyColor307;
    private static final long stickyKeyColor308;
    private static final long stickyKeyColor309;
    private static final long stickyKeyColor31;
    private static final long stickyKeyColor310;
    private static final long stickyKeyColor311;
    private static final long stickyKeyColor312;
    private static final long stickyKeyColor313;
    private static final long stickyKeyColor314;
    private static final long stickyKeyColor315;
    private static final long stickyKeyColor316;
    private static final long stickyKeyColor317;
    private static final long stickyKeyColor318;
    private static final long stickyKeyColor319;
    private static final long stickyKeyColor32;
    private static final long stickyKeyColor320;
    private static final long stickyKeyColor321;
    private static final long stickyKeyColor322;
    private static final long stickyKeyColor323;
    private static final long stickyKeyColor324;
    private static final long stickyKeyColor325;
    private static final long stickyKeyColor326;
    private static final long stickyKeyColor33;
    private static final long stickyKeyColor34;
    private static final long stickyKeyColor35;
    private static final long stickyKeyColor36;
    private static final long stickyKeyColor37;
    private static final long stickyKeyColor38;
    private static final long stickyKeyColor39;
    private static final long stickyKeyColor4;
    private static final long stickyKeyColor40;
    private static final long stickyKeyColor41;
    private static final long stickyKeyColor42;
    private static final long stickyKeyColor43;
    private static final long stickyKeyColor44;
    private static final long stickyKeyColor45;
    private static final long stickyKeyColor46;
    private static final long stickyKeyColor47;
    private static final long stickyKeyColor48;
    private static final long stickyKeyColor49;
    private static final long stickyKeyColor5;
    private static final long stickyKeyColor50;
    private static final long stickyKeyColor51;
    private static final long stickyKeyColor52;
    private static final long stickyKeyColor53;
    private static final long stickyKeyColor54;
    private static final long stickyKeyColor55;
    private static final long stickyKeyColor56;
    private static final long stickyKeyColor57;
    private static final long stickyKeyColor58;
    private static final long stickyKeyColor59;
    private static final long stickyKeyColor6;
    private static final long stickyKeyColor60;
    private static final long stickyKeyColor61;
    private static final long stickyKeyColor62;
    private static final long stickyKeyColor63;
    private static final long stickyKeyColor64;
    private static final long stickyKeyColor65;
    private static final long stickyKeyColor66;
    private static final long stickyKeyColor67;
    private static final long stickyKeyColor68;
    private static final long stickyKeyColor69;
    private static final long stickyKeyColor7;
    private static final long stickyKeyColor70;
    private static final long stickyKeyColor8;
    private static final long stickyKeyColor9;
    /**
     * The light surface containers step down numerically from Lowest (4294967295L) to Highest
     * (4292797657L). From Low onward, each step subtracts 394758, 394758 and then 394757; 394758
     * is 0x060606, so red, green and blue drop by nearly the same amount each time. The dark
     * containers instead increase from Lowest (4278849545L) to Highest (4281349678L).
     */
    private static final long surfaceBrightDark;
    private static final long surfaceBrightLight;
    private static final long surfaceContainerDark;
    private static final long surfaceContainerHighDark;
    private static final long surfaceContainerHighLight;
    private static final long surfaceContainerHighestDark;
    private static final long surfaceContainerHighestLight;
    private static final long surfaceContainerLight;
    private static final long surfaceContainerLowDark;
    private static final long surfaceContainerLowLight;
    private static final long surfaceContainerLowestDark;
    private static final long surfaceContainerLowestLight;
    private static final long surfaceDark;
    private static final long surfaceDimDark;
    private static final long surfaceDimLight;
    private static final long surfaceLight;
    private static final long surfaceVariantDark;
    private static final long surfaceVariantLight;
    private static final long tertiaryContainerDark;
    private static final long tertiaryContainerLight;
    private static final long tertiaryDark;
    private static final long tertiaryLight;
    /**
     * white15Color to white35Color are the int literals 654311423, 872415231, 1090519039,
     * 1308622847 and 1509949439. Each is 16777215 (0xFFFFFF) plus a multiple of 2^24; for
     * white15Color that is 38 × 16777216 + 16777215. So the three colour bytes stay at 0xFF, and
     * only the alpha byte changes, staying below 0x80 throughout.
     */
    private static final long white15Color;
    private static final long white20Color;
    private static final long white25Color;
    private static final long white30Color;
    private static final long white35Color;
    /**
     * Unlike the translucent white steps, this field is set from an L literal (4293652466L) above
     * 4278190080L, so its alpha byte is 0xFF.
     */
    private static final long WhiteFaded;

    /**
     * Each getter is a plain static read of one field and returns the packed Compose Color value,
     * not the literal from the static block. Color(long) keeps the low 32 bits of its argument and
     * shifts them into the high half, so getPrimaryLight returns 4278218268L << 32 rather than
     * 4278218268L. For example, 4294967295L becomes 0xFFFFFFFF00000000, which a Java long prints
     * as -4294967296.
     */
    public static final long getPrimaryLight() {
        return primaryLight;
    }

    public static final long getOnPrimaryLight() {
        return onPrimaryLight;
    }

    public static final long getPrimaryContainerLight() {
        return primaryContainerLight;
    }

    public static final long getOnPrimaryContainerLight() {
        return onPrimaryContainerLight;
    }

    public static final long getSecondaryLight() {
        return secondaryLight;
    }

    public static final long getOnSecondaryLight() {
        return onSecondaryLight;
    }

    public static final long getSecondaryContainerLight() {
        return secondaryContainerLight;
    }

    public static final long getOnSecondaryContainerLight() {
        return onSecondaryContainerLight;
    }

    public static final long getTertiaryLight() {
        return tertiaryLight;
    }

    public static final long getOnTertiaryLight() {
        return onTertiaryLight;
    }

    public static final long getTertiaryContainerLight() {
        return tertiaryContainerLight;
    }

    public static final long getOnTertiaryContainerLight() {
        return onTertiaryContainerLight;
    }

    public static final long getErrorLight() {
        return errorLight;
    }

    public static final long getOnErrorLight() {
        return onErrorLight;
    }

    public static final long getErrorContainerLight() {
        return errorContainerLight;
    }

    public static final long getOnErrorContainerLight() {
        return onErrorContainerLight;
    }

    public static final long getBackgroundLight() {
        return backgroundLight;
    }

    public static final long getOnBackgroundLight() {
        return onBackgroundLight;
    }

    public static final long getSurfaceLight() {
        return surfaceLight;
    }

    public static final long getOnSurfaceLight() {
        return onSurfaceLight;
    }

    public static final long getSurfaceVariantLight() {
        return surfaceVariantLight;
    }

    public static final long getOnSurfaceVariantLight() {
        return onSurfaceVariantLight;
    }

    public static final long getOutlineLight() {
        return outlineLight;
    }

    public static final long getOutlineVariantLight() {
        return outlineVariantLight;
    }

    public static final long getScrimLight() {
        return scrimLight;
    }

    public static final long getInverseSurfaceLight() {
        return inverseSurfaceLight;
    }

    public static final long getInverseOnSurfaceLight() {
        return inverseOnSurfaceLight;
    }

    public static final long getInversePrimaryLight() {
        return inversePrimaryLight;
    }

    public static final long getSurfaceDimLight() {
        return surfaceDimLight;
    }

    public static final long getSurfaceBrightLight() {
        return surfaceBrightLight;
    }

    public static final long getSurfaceContainerLowestLight() {
        return surfaceContainerLowestLight;
    }

    public static final long getSurfaceContainerLowLight() {
        return surfaceContainerLowLight;
    }

    public static final long getSurfaceContainerLight() {
        return surfaceContainerLight;
    }

    public static final long getSurfaceContainerHighLight() {
        return surfaceContainerHighLight;
    }

    public static final long getSurfaceContainerHighestLight() {
        return surfaceContainerHighestLight;
    }

    /**
     * The Dark getters mirror the Light ones role for role, from getPrimaryDark down to
     * getSurfaceContainerHighestDark, with 35 on each side, so a caller can pick a scheme by
     * changing only the suffix.
     */
    public static final long getPrimaryDark() {
        return primaryDark;
    }

    public static final long getOnPrimaryDark() {
        return onPrimaryDark;
    }

    public static final long getPrimaryContainerDark() {
        return primaryContainerDark;
    }

    public static final long getOnPrimaryContainerDark() {
        return onPrimaryContainerDark;
    }

    public static final long getSecondaryDark() {
        return secondaryDark;
    }

    public static final long getOnSecondaryDark() {
        return onSecondaryDark;
    }

    public static final long getSecondaryContainerDark() {
        return secondaryContainerDark;
    }

    public static final long getOnSecondaryContainerDark() {
        return onSecondaryContainerDark;
    }

    public static final long getTertiaryDark() {
        return tertiaryDark;
    }

    public static final long getOnTertiaryDark() {
        return onTertiaryDark;
    }

    public static final long getTertiaryContainerDark() {
        return tertiaryContainerDark;
    }

    public static final long getOnTertiaryContainerDark() {
        return onTertiaryContainerDark;
    }

    public static final long getErrorDark() {
        return errorDark;
    }

    public static final long getOnErrorDark() {
        return onErrorDark;
    }

    public static final long getErrorContainerDark() {
        return errorContainerDark;
    }

    public static final long getOnErrorContainerDark() {
        return onErrorContainerDark;
    }

    public static final long getBackgroundDark() {
        return backgroundDark;
    }

    public static final long getOnBackgroundDark() {
        return onBackgroundDark;
    }

    public static final long getSurfaceDark() {
        return surfaceDark;
    }

    public static final long getOnSurfaceDark() {
        return onSurfaceDark;
    }

    public static final long getSurfaceVariantDark() {
        return surfaceVariantDark;
    }

    public static final long getOnSurfaceVariantDark() {
        return onSurfaceVariantDark;
    }

    public static final long getOutlineDark() {
        return outlineDark;
    }

    public static final long getOutlineVariantDark() {
        return outlineVariantDark;
    }

    public static final long getScrimDark() {
        return scrimDark;
    }

    public static final long getInverseSurfaceDark() {
        return inverseSurfaceDark;
    }

    public static final long getInverseOnSurfaceDark() {
        return inverseOnSurfaceDark;
    }

    public static final long getInversePrimaryDark() {
        return inversePrimaryDark;
    }

    public static final long getSurfaceDimDark() {
        return surfaceDimDark;
    }

    public static final long getSurfaceBrightDark() {
        return surfaceBrightDark;
    }

    public static final long getSurfaceContainerLowestDark() {
        return surfaceContainerLowestDark;
    }

    public static final long getSurfaceContainerLowDark() {
        return surfaceContainerLowDark;
    }

    public static final long getSurfaceContainerDark() {
        return surfaceContainerDark;
    }

    public static final long getSurfaceContainerHighDark() {
        return surfaceContainerHighDark;
    }

    public static final long getSurfaceContainerHighestDark() {
        return surfaceContainerHighestDark;
    }

    /**
     * Has no Light counterpart. It returns the same value as getScrimDark, getScrimLight and
     * getSolidColor2.
     */
    public static final long getAmoledDark() {
        return amoledDark;
    }

    /**
     * The white and black step getters return translucent values. Their literals are below 2^31,
     * so after the shift into the high half the packed long keeps a clear top bit and stays
     * positive, whereas every opaque entry comes back negative.
     */
    public static final long getWhite15Color() {
        return white15Color;
    }

    public static final long getWhite20Color() {
        return white20Color;
    }

    public static final long getWhite25Color() {
        return white25Color;
    }

    public static final long getWhite30Color() {
        return white30Color;
    }

    public static final long getWhite35Color() {
        return white35Color;
    }

    public static final long getBlack15Color() {
        return black15Color;
    }

    public static final long getBlack20Color() {
        return black20Color;
    }

    public static final long getBlack25Color() {
        return black25Color;
    }

    public static final long getBlack30Color() {
        return black30Color;
    }

    public static final long getWhiteFaded() {
        return WhiteFaded;
    }

    public static final long getDefaultTextColor() {
        return defaultTextColor;
    }

    public static final long getDefaultKeyboardBg() {
        return defaultKeyboardBg;
    }

    public static final long getDefaultKeyboardKeyBg() {
        return defaultKeyboardKeyBg;
    }

    public static final long getDefaultKeyboardStickyBg() {
        return defaultKeyboardStickyBg;
    }

    /**
     * Solid getters run from 1 to 70, one per number. getSolidColor2 returns the same value as
     * getAmoledDark and getScrimLight.
     */
    public static final long getSolidColor1() {
        return solidColor1;
    }

    public static final long getSolidColor2() {
        return solidColor2;
    }

    public static final long getSolidColor3() {
        return solidColor3;
    }

    public static final long getSolidColor4() {
        return solidColor4;
    }

    public static final long getSolidColor5() {
        return solidColor5;
    }

    public static final long getSolidColor6() {
        return solidColor6;
    }

    public static final long getSolidColor7() {
        return solidColor7;
    }

    public static final long getSolidColor8() {
        return solidColor8;
    }

    public static final long getSolidColor9() {
        return solidColor9;
    }

    public static final long getSolidColor10() {
        return solidColor10;
    }

    public static final long getSolidColor11() {
        return solidColor11;
    }

    public static final long getSolidColor12() {
        return solidColor12;
    }

    public static final long getSolidColor13() {
        return solidColor13;
    }

    public static final long getSolidColor14() {
        return solidColor14;
    }

    public static final long getSolidColor15() {
        return solidColor15;
    }

    public static final long getSolidColor16() {
        return solidColor16;
    }

    public static final long getSolidColor17() {
        return solidColor17;
    }

    public static final long getSolidColor18() {
        return solidColor18;
    }

    public static final long getSolidColor19() {
        return solidColor19;
    }

    public static final long getSolidColor20() {
        return solidColor20;
    }

    public static final long getSolidColor21() {
        return solidColor21;
    }

    public static final long getSolidColor22() {
        return solidColor22;
    }

    public static final long getSolidColor23() {
        return solidColor23;
    }

    public static final long getSolidColor24() {
        return solidColor24;
    }

    public static final long getSolidColor25() {
        return solidColor25;
    }

    public static final long getSolidColor26() {
        return solidColor26;
    }

    public static final long getSolidColor27() {
        return solidColor27;
    }

    public static final long getSolidColor28() {
        return solidColor28;
    }

    public static final long getSolidColor29() {
        return solidColor29;
    }

    public static final long getSolidColor30() {
        return solidColor30;
    }

    public static final long getSolidColor31() {
        return solidColor31;
    }

    public static final long getSolidColor32() {
        return solidColor32;
    }

    public static final long getSolidColor33() {
        return solidColor33;
    }

    public static final long getSolidColor34() {
        return solidColor34;
    }

    public static final long getSolidColor35() {
        return solidColor35;
    }

    public static final long getSolidColor36() {
        return solidColor36;
    }

    public static final long getSolidColor37() {
        return solidColor37;
    }

    public static final long getSolidColor38() {
        return solidColor38;
    }

    public static final long getSolidColor39() {
        return solidColor39;
    }

    public static final long getSolidColor40() {
        return solidColor40;
    }

    public static final long getSolidColor41() {
        return solidColor41;
    }

    public static final long getSolidColor42() {
        return solidColor42;
    }

    public static final long getSolidColor43() {
        return solidColor43;
    }

    public static final long getSolidColor44() {
        return solidColor44;
    }

    public static final long getSolidColor45() {
        return solidColor45;
    }

    public static final long getSolidColor46() {
        return solidColor46;
    }

    public static final long getSolidColor47() {
        return solidColor47;
    }

    public static final long getSolidColor48() {
        return solidColor48;
    }

    public static final long getSolidColor49() {
        return solidColor49;
    }

    public static final long getSolidColor50() {
        return solidColor50;
    }

    public static final long getSolidColor51() {
        return solidColor51;
    }

    public static final long getSolidColor52() {
        return solidColor52;
    }

    public static final long getSolidColor53() {
        return solidColor53;
    }

    public static final long getSolidColor54() {
        return solidColor54;
    }

    public static final long getSolidColor55() {
        return solidColor55;
    }

    public static final long getSolidColor56() {
        return solidColor56;
    }

    public static final long getSolidColor57() {
        return solidColor57;
    }

    public static final long getSolidColor58() {
        return solidColor58;
    }

    public static final long getSolidColor59() {
        return solidColor59;
    }

    public static final long getSolidColor60() {
        return solidColor60;
    }

    public static final long getSolidColor61() {
        return solidColor61;
    }

    public static final long getSolidColor62() {
        return solidColor62;
    }

    public static final long getSolidColor63() {
        return solidColor63;
    }

    public static final long getSolidColor64() {
        return solidColor64;
    }

    public static final long getSolidColor65() {
        return solidColor65;
    }

    public static final long getSolidColor66() {
        return solidColor66;
    }

    public static final long getSolidColor67() {
        return solidColor67;
    }

    public static final long getSolidColor68() {
        return solidColor68;
    }

    public static final long getSolidColor69() {
        return solidColor69;
    }

    public static final long getSolidColor70() {
        return solidColor70;
    }

    /**
     * Gradiant getters come in Clr1/Clr2 pairs for each number from 1 to 34, listed here in
     * numeric order, with getGradiant16Clr3 as the one extra.
     */
    public static final long getGradiant1Clr1() {
        return gradiant1Clr1;
    }

    public static final long getGradiant1Clr2() {
        return gradiant1Clr2;
    }

    public static final long getGradiant2Clr1() {
        return gradiant2Clr1;
    }

    public static final long getGradiant2Clr2() {
        return gradiant2Clr2;
    }

    public static final long getGradiant3Clr1() {
        return gradiant3Clr1;
    }

    public static final long getGradiant3Clr2() {
        return gradiant3Clr2;
    }

    public static final long getGradiant4Clr1() {
        return gradiant4Clr1;
    }

    public static final long getGradiant4Clr2() {
        return gradiant4Clr2;
    }

    public static final long getGradiant5Clr1() {
        return gradiant5Clr1;
    }

    public static final long getGradiant5Clr2() {
        return gradiant5Clr2;
    }

    public static final long getGradiant6Clr1() {
        return gradiant6Clr1;
    }

    public static final long getGradiant6Clr2() {
        return gradiant6Clr2;
    }

    public static final long getGradiant7Clr1() {
        return gradiant7Clr1;
    }

    public static final long getGradiant7Clr2() {
        return gradiant7Clr2;
    }

    public static final long getGradiant8Clr1() {
        return gradiant8Clr1;
    }

    public static final long getGradiant8Clr2() {
        return gradiant8Clr2;
    }

    public static final long getGradiant9Clr1() {
        return gradiant9Clr1;
    }

    public static final long getGradiant9Clr2() {
        return gradiant9Clr2;
    }

    public static final long getGradiant10Clr1() {
        return gradiant10Clr1;
    }

    public static final long getGradiant10Clr2() {
        return gradiant10Clr2;
    }

    public static final long getGradiant11Clr1() {
        return gradiant11Clr1;
    }

    public static final long getGradiant11Clr2() {
        return gradiant11Clr2;
    }

    public static final long getGradiant12Clr1() {
        return gradiant12Clr1;
    }

    public static final long getGradiant12Clr2() {
        return gradiant12Clr2;
    }

    public static final long getGradiant13Clr1() {
        return gradiant13Clr1;
    }

    public static final long getGradiant13Clr2() {
        return gradiant13Clr2;
    }

    public static final long getGradiant14Clr1() {
        return gradiant14Clr1;
    }

    public static final long getGradiant14Clr2() {
        return gradiant14Clr2;
    }

    public static final long getGradiant15Clr1() {
        return gradiant15Clr1;
    }

    public static final long getGradiant15Clr2() {
        return gradiant15Clr2;
    }

    public static final long getGradiant16Clr1() {
        return gradiant16Clr1;
    }

    public static final long getGradiant16Clr2() {
        return gradiant16Clr2;
    }

    /**
     * This is the only gradiant getter with a third index; a consumer that reads exactly two
     * entries per number never reaches it.
     */
    public static final long getGradiant16Clr3() {
        return gradiant16Clr3;
    }

    public static final long getGradiant17Clr1() {
        return gradiant17Clr1;
    }

    public static final long getGradiant17Clr2() {
        return gradiant17Clr2;
    }

    public static final long getGradiant18Clr1() {
        return gradiant18Clr1;
    }

    public static final long getGradiant18Clr2() {
        return gradiant18Clr2;
    }

    public static final long getGradiant19Clr1() {
        return gradiant19Clr1;
    }

    public static final long getGradiant19Clr2() {
        return gradiant19Clr2;
    }

    public static final long getGradiant20Clr1() {
        return gradiant20Clr1;
    }

    public static final long getGradiant20Clr2() {
        return gradiant20Clr2;
    }

    public static final long getGradiant21Clr1() {
        return gradiant21Clr1;
    }

    public static final long getGradiant21Clr2() {
        return gradiant21Clr2;
    }

    public static final long getGradiant22Clr1() {
        return gradiant22Clr1;
    }

    public static final long getGradiant22Clr2() {
        return gradiant22Clr2;
    }

    public static final long getGradiant23Clr1() {
        return gradiant23Clr1;
    }

    public static final long getGradiant23Clr2() {
        return gradiant23Clr2;
    }

    public static final long getGradiant24Clr1() {
        return gradiant24Clr1;
    }

    public static final long getGradiant24Clr2() {
        return gradiant24Clr2;
    }

    public static final long getGradiant25Clr1() {
        return gradiant25Clr1;
    }

    public static final long getGradiant25Clr2() {
        return gradiant25Clr2;
    }

    public static final long getGradiant26Clr1() {
        return gradiant26Clr1;
    }

    public static final long getGradiant26Clr2() {
        return gradiant26Clr2;
    }

    public static final long getGradiant27Clr1() {
        return gradiant27Clr1;
    }

    public static final long getGradiant27Clr2() {
        return gradiant27Clr2;
    }

    public static final long getGradiant28Clr1() {
        return gradiant28Clr1;
    }

    public static final long getGradiant28Clr2() {
        return gradiant28Clr2;
    }

    public static final long getGradiant29Clr1() {
        return gradiant29Clr1;
    }

    public static final long getGradiant29Clr2() {
        return gradiant29Clr2;
    }

    public static final long getGradiant30Clr1() {
        return gradiant30Clr1;
    }

    public static final long getGradiant30Clr2() {
        return gradiant30Clr2;
    }

    public static final long getGradiant31Clr1() {
        return gradiant31Clr1;
    }

    public static final long getGradiant31Clr2() {
        return gradiant31Clr2;
    }

    public static final long getGradiant32Clr1() {
        return gradiant32Clr1;
    }

    public static final long getGradiant32Clr2() {
        return gradiant32Clr2;
    }

    public static final long getGradiant33Clr1() {
        return gradiant33Clr1;
    }

    public static final long getGradiant33Clr2() {
        return gradiant33Clr2;
    }

    public static final long getGradiant34Clr1() {
        return gradiant34Clr1;
    }

    public static final long getGradiant34Clr2() {
        return gradiant34Clr2;
    }

    /**
     * Key getters use the same non-continuous suffixes as the fields, so no getter exists between
     * getKeyColor10 and getKeyColor21.
     */
    public static final long getKeyColor1() {
        return keyColor1;
    }

    public static final long getKeyColor2() {
        return keyColor2;
    }

    public static final long getKeyColor3() {
        return keyColor3;
    }

    public static final long getKeyColor4() {
        return keyColor4;
    }

    public static final long getKeyColor5() {
        return keyColor5;
    }

    public static final long getKeyColor6() {
        return keyColor6;
    }

    public static final long getKeyColor7() {
        return keyColor7;
    }

    public static final long getKeyColor8() {
        return keyColor8;
    }

    public static final long getKeyColor9() {
        return keyColor9;
    }

    public static final long getKeyColor10() {
        return keyColor10;
    }

    public static final long getKeyColor21() {
        return keyColor21;
    }

    public static final long getKeyColor22() {
        return keyColor22;
    }

    public static final long getKeyColor23() {
        return keyColor23;
    }

    public static final long getKeyColor24() {
        return keyColor24;
    }

    public static final long getKeyColor25() {
        return keyColor25;
    }

    public static final long getKeyColor26() {
        return keyColor26;
    }

    public static final long getKeyColor27() {
        return keyColor27;
    }

    public static final long getKeyColor28() {
        return keyColor28;
    }

    public static final long getKeyColor29() {
        return keyColor29;
    }

    public static final long getKeyColor30() {
        return keyColor30;
    }

    public static final long getKeyColor31() {
        return keyColor31;
    }

    public static final long getKeyColor34() {
        return keyColor34;
    }

    public static final long getKeyColor36() {
        return keyColor36;
    }

    public static final long getKeyColor43() {
        return keyColor43;
    }

    public static final long getKeyColor44() {
        return keyColor44;
    }

    public static final long getKeyColor47() {
        return keyColor47;
    }

    public static final long getKeyColor48() {
        return keyColor48;
    }

    public static final long getKeyColor51() {
        return keyColor51;
    }

    public static final long getKeyColor52() {
        return keyColor52;
    }

    public static final long getKeyColor57() {
        return keyColor57;
    }

    public static final long getKeyColor61() {
        return keyColor61;
    }

    public static final long getKeyColor62() {
        return keyColor62;
    }

    public static final long getKeyColor63() {
        return keyColor63;
    }

    public static final long getKeyColor66() {
        return keyColor66;
    }

    public static final long getKeyColor69() {
        return keyColor69;
    }

    public static final long getKeyColor70() {
        return keyColor70;
    }

    public static final long getKeyColor213() {
        return keyColor213;
    }

    public static final long getKeyColor218() {
        return keyColor218;
    }

    /**
     * Sticky key getters cover the same three suffix runs as the fields, beginning with 1 to 10.
     */
    public static final long getStickyKeyColor1() {
        return stickyKeyColor1;
    }

    public static final long getStickyKeyColor2() {
        return stickyKeyColor2;
    }

    public static final long getStickyKeyColor3() {
        return stickyKeyColor3;
    }

    public static final long getStickyKeyColor4() {
        return stickyKeyColor4;
    }

    public static final long getStickyKeyColor5() {
        return stickyKeyColor5;
    }

    public static final long getStickyKeyColor6() {
        return stickyKeyColor6;
    }

    public static final long getStickyKeyColor7() {
        return stickyKeyColor7;
    }

    public static final long getStickyKeyColor8() {
        return stickyKeyColor8;
    }

    public static final long getStickyKeyColor9() {
        return stickyKeyColor9;
    }

    public static final long getStickyKeyColor10() {
        return stickyKeyColor10;
    }

    /**
     * Suffix 11 is skipped, so this getter directly follows getStickyKeyColor10. A lookup by the
     * number 11 finds no method.
     */
    public static final long getStickyKeyColor12() {
        return stickyKeyColor12;
    }

    public static final long getStickyKeyColor13() {
        return stickyKeyColor13;
    }

    public static final long getStickyKeyColor14() {
        return stickyKeyColor14;
    }

    public static final long getStickyKeyColor15() {
        return stickyKeyColor15;
    }

    public static final long getStickyKeyColor16() {
        return stickyKeyColor16;
    }

    public static final long getStickyKeyColor17() {
        return stickyKeyColor17;
    }

    public static final long getStickyKeyColor18() {
        return stickyKeyColor18;
    }

    public static final long getStickyKeyColor19() {
        return stickyKeyColor19;
    }

    public static final long getStickyKeyColor20() {
        return stickyKeyColor20;
    }

    public static final long getStickyKeyColor21() {
        return stickyKeyColor21;
    }

    public static final long getStickyKeyColor22() {
        return stickyKeyColor22;
    }

    public static final long getStickyKeyColor23() {
        return stickyKeyColor23;
    }

    public static final long getStickyKeyColor24() {
        return stickyKeyColor24;
    }

    public static final long getStickyKeyColor25() {
        return stickyKeyColor25;
    }

    public static final long getStickyKeyColor26() {
        return stickyKeyColor26;
    }

    public static final long getStickyKeyColor27() {
        return stickyKeyColor27;
    }

    public static final long getStickyKeyColor28() {
        return stickyKeyColor28;
    }

    public static final long getStickyKeyColor29() {
        return stickyKeyColor29;
    }

    public static final long getStickyKeyColor30() {
        return stickyKeyColor30;
    }

    public static final long getStickyKeyColor31() {
        return stickyKeyColor31;
    }

    public static final long getStickyKeyColor32() {
        return stickyKeyColor32;
    }

    public static final long getStickyKeyColor33() {
        return stickyKeyColor33;
    }

    public static final long getStickyKeyColor34() {
        return stickyKeyColor34;
    }

    public static final long getStickyKeyColor35() {
        return stickyKeyColor35;
    }

    public static final long getStickyKeyColor36() {
        return stickyKeyColor36;
    }

    public static final long getStickyKeyColor37() {
        return stickyKeyColor37;
    }

    public static final long getStickyKeyColor38() {
        return stickyKeyColor38;
    }

    public static final long getStickyKeyColor39() {
        return stickyKeyColor39;
    }

    public static final long getStickyKeyColor40() {
        return stickyKeyColor40;
    }

    public static final long getStickyKeyColor41() {
        return stickyKeyColor41;
    }

    public static final long getStickyKeyColor42() {
        return stickyKeyColor42;
    }

    public static final long getStickyKeyColor43() {
        return stickyKeyColor43;
    }

    public static final long getStickyKeyColor44() {
        return stickyKeyColor44;
    }

    public static final long getStickyKeyColor45() {
        return stickyKeyColor45;
    }

    public static final long getStickyKeyColor46() {
        return stickyKeyColor46;
    }

    public static final long getStickyKeyColor47() {
        return stickyKeyColor47;
    }

    public static final long getStickyKeyColor48() {
        return stickyKeyColor48;
    }

    public static final long getStickyKeyColor49() {
        return stickyKeyColor49;
    }

    public static final long getStickyKeyColor50() {
        return stickyKeyColor50;
    }

    public static final long getStickyKeyColor51() {
        return stickyKeyColor51;
    }

    public static final long getStickyKeyColor52() {
        return stickyKeyColor52;
    }

    public static final long getStickyKeyColor53() {
        return stickyKeyColor53;
    }

    public static final long getStickyKeyColor54() {
        return stickyKeyColor54;
    }

    public static final long getStickyKeyColor55() {
        return stickyKeyColor55;
    }

    public static final long getStickyKeyColor56() {
        return stickyKeyColor56;
    }

    public static final long getStickyKeyColor57() {
        return stickyKeyColor57;
    }

    public static final long getStickyKeyColor58() {
        return stickyKeyColor58;
    }

    public static final long getStickyKeyColor59() {
        return stickyKeyColor59;
    }

    public static final long getStickyKeyColor60() {
        return stickyKeyColor60;
    }

    public static final long getStickyKeyColor61() {
        return stickyKeyColor61;
    }

    public static final long getStickyKeyColor62() {
        return stickyKeyColor62;
    }

    public static final long getStickyKeyColor63() {
        return stickyKeyColor63;
    }

    public static final long getStickyKeyColor64() {
        return stickyKeyColor64;
    }

    public static final long getStickyKeyColor65() {
        return stickyKeyColor65;
    }

    public static final long getStickyKeyColor66() {
        return stickyKeyColor66;
    }

    public static final long getStickyKeyColor67() {
        return stickyKeyColor67;
    }

    public static final long getStickyKeyColor68() {
        return stickyKeyColor68;
    }

    public static final long getStickyKeyColor69() {
        return stickyKeyColor69;
    }

    public static final long getStickyKeyColor70() {
        return stickyKeyColor70;
    }

    /**
     * Start of the 201 to 234 run. Every entry in this run is opaque, and getStickyKeyColor204 and
     * getStickyKeyColor205 return equal values.
     */
    public static final long getStickyKeyColor201() {
        return stickyKeyColor201;
    }

    public static final long getStickyKeyColor202() {
        return stickyKeyColor202;
    }

    public static final long getStickyKeyColor203() {
        return stickyKeyColor203;
    }

    public static final long getStickyKeyColor204() {
        return stickyKeyColor204;
    }

    public static final long getStickyKeyColor205() {
        return stickyKeyColor205;
    }

    public static final long getStickyKeyColor206() {
        return stickyKeyColor206;
    }

    public static final long getStickyKeyColor207() {
        return stickyKeyColor207;
    }

    public static final long getStickyKeyColor208() {
        return stickyKeyColor208;
    }

    public static final long getStickyKeyColor209() {
        return stickyKeyColor209;
    }

    public static final long getStickyKeyColor210() {
        return stickyKeyColor210;
    }

    public static final long getStickyKeyColor211() {
        return stickyKeyColor211;
    }

    public static final long getStickyKeyColor212() {
        return stickyKeyColor212;
    }

    public static final long getStickyKeyColor213() {
        return stickyKeyColor213;
    }

    public static final long getStickyKeyColor214() {
        return stickyKeyColor214;
    }

    public static final long getStickyKeyColor215() {
        return stickyKeyColor215;
    }

    public static final long getStickyKeyColor216() {
        return stickyKeyColor216;
    }

    public static final long getStickyKeyColor217() {
        return stickyKeyColor217;
    }

    public static final long getStickyKeyColor218() {
        return stickyKeyColor218;
    }

    public static final long getStickyKeyColor219() {
        return stickyKeyColor219;
    }

    public static final long getStickyKeyColor220() {
        return stickyKeyColor220;
    }

    public static final long getStickyKeyColor221() {
        return stickyKeyColor221;
    }

    public static final long getStickyKeyColor222() {
        return stickyKeyColor222;
    }

    public static final long getStickyKeyColor223() {
        return stickyKeyColor223;
    }

    public static final long getStickyKeyColor224() {
        return stickyKeyColor224;
    }

    public static final long getStickyKeyColor225() {
        return stickyKeyColor225;
    }

    public static final long getStickyKeyColor226() {
        return stickyKeyColor226;
    }

    public static final long getStickyKeyColor227() {
        return stickyKeyColor227;
    }

    public static final long getStickyKeyColor228() {
        return stickyKeyColor228;
    }

    public static final long getStickyKeyColor229() {
        return stickyKeyColor229;
    }

    public static final long getStickyKeyColor230() {
        return stickyKeyColor230;
    }

    public static final long getStickyKeyColor231() {
        return stickyKeyColor231;
    }

    public static final long getStickyKeyColor232() {
        return stickyKeyColor232;
    }

    public static final long getStickyKeyColor233() {
        return stickyKeyColor233;
    }

    public static final long getStickyKeyColor234() {
        return stickyKeyColor234;
    }

    /**
     * Start of the 301 to 326 run. Six of its getters (313, 316, 319, 320, 321 and 323) return the
     * same value as getStickyKeyColor223.
     */
    public static final long getStickyKeyColor301() {
        return stickyKeyColor301;
    }

    public static final long getStickyKeyColor302() {
        return stickyKeyColor302;
    }

    public static final long getStickyKeyColor303() {
        return stickyKeyColor303;
    }

    public static final long getStickyKeyColor304() {
        return stickyKeyColor304;
    }

    public static final long getStickyKeyColor305() {
        return stickyKeyColor305;
    }

    public static final long getStickyKeyColor306() {
        return stickyKeyColor306;
    }

    public static final long getStickyKeyColor307() {
        return stickyKeyColor307;
    }

    public static final long getStickyKeyColor308() {
        return stickyKeyColor308;
    }

    public static final long getStickyKeyColor309() {
        return stickyKeyColor309;
    }

    public static final long getStickyKeyColor310() {
        return stickyKeyColor310;
    }

    public static final long getStickyKeyColor311() {
        return stickyKeyColor311;
    }

    public static final long getStickyKeyColor312() {
        return stickyKeyColor312;
    }

    public static final long getStickyKeyColor313() {
        return stickyKeyColor313;
    }

    public static final long getStickyKeyColor314() {
        return stickyKeyColor314;
    }

    public static final long getStickyKeyColor315() {
        return stickyKeyColor315;
    }

    public static final long getStickyKeyColor316() {
        return stickyKeyColor316;
    }

    public static final long getStickyKeyColor317() {
        return stickyKeyColor317;
    }

    public static final long getStickyKeyColor318() {
        return stickyKeyColor318;
    }

    public static final long getStickyKeyColor319() {
        return stickyKeyColor319;
    }

    public static final long getStickyKeyColor320() {
        return stickyKeyColor320;
    }

    public static final long getStickyKeyColor321() {
        return stickyKeyColor321;
    }

    public static final long getStickyKeyColor322() {
        return stickyKeyColor322;
    }

    public static final long getStickyKeyColor323() {
        return stickyKeyColor323;
    }

    public static final long getStickyKeyColor324() {
        return stickyKeyColor324;
    }

    public static final long getStickyKeyColor325() {
        return stickyKeyColor325;
    }

    public static final long getStickyKeyColor326() {
        return stickyKeyColor326;
    }

    /**
     * Custom key font getters run from 1 to 26 without gaps. getCustomKeyFontColor1 and
     * getCustomKeyFontColor2 return the same values as getDefaultKeyboardBg and getAmoledDark
     * respectively.
     */
    public static final long getCustomKeyFontColor1() {
        return customKeyFontColor1;
    }

    public static final long getCustomKeyFontColor2() {
        return customKeyFontColor2;
    }

    public static final long getCustomKeyFontColor3() {
        return customKeyFontColor3;
    }

    public static final long getCustomKeyFontColor4() {
        return customKeyFontColor4;
    }

    public static final long getCustomKeyFontColor5() {
        return customKeyFontColor5;
    }

    public static final long getCustomKeyFontColor6() {
        return customKeyFontColor6;
    }

    public static final long getCustomKeyFontColor7() {
        return customKeyFontColor7;
    }

    public static final long getCustomKeyFontColor8() {
        return customKeyFontColor8;
    }

    public static final long getCustomKeyFontColor9() {
        return customKeyFontColor9;
    }

    public static final long getCustomKeyFontColor10() {
        return customKeyFontColor10;
    }

    public static final long getCustomKeyFontColor11() {
        return customKeyFontColor11;
    }

    public static final long getCustomKeyFontColor12() {
        return customKeyFontColor12;
    }

    public static final long getCustomKeyFontColor13() {
        return customKeyFontColor13;
    }

    public static final long getCustomKeyFontColor14() {
        return customKeyFontColor14;
    }

    public static final long getCustomKeyFontColor15() {
        return customKeyFontColor15;
    }

    public static final long getCustomKeyFontColor16() {
        return customKeyFontColor16;
    }

    public static final long getCustomKeyFontColor17() {
        return customKeyFontColor17;
    }

    public static final long getCustomKeyFontColor18() {
        return customKeyFontColor18;
    }

    public static final long getCustomKeyFontColor19() {
        return customKeyFontColor19;
    }

    public static final long getCustomKeyFontColor20() {
        return customKeyFontColor20;
    }

    public static final long getCustomKeyFontColor21() {
        return customKeyFontColor21;
    }

    public static final long getCustomKeyFontColor22() {
        return customKeyFontColor22;
    }

    public static final long getCustomKeyFontColor23() {
        return customKeyFontColor23;
    }

    public static final long getCustomKeyFontColor24() {
        return customKeyFontColor24;
    }

    public static final long getCustomKeyFontColor25() {
        return customKeyFontColor25;
    }

    public static final long getCustomKeyFontColor26() {
        return customKeyFontColor26;
    }

    /**
     * The last three getters serve the unsuffixed colours. getPrimaryColor is independent of
     * getPrimaryLight and getPrimaryDark, which use different literals.
     */
    public static final long getPrimaryColor() {
        return primaryColor;
    }

    public static final long getHomeScreenTitleColor() {
        return homeScreenTitleColor;
    }

    public static final long getSecondaryTextColor() {
        return secondaryTextColor;
    }

    static {
        // Runs once, during class initialization, and must assign every static final field exactly
        // once; Java refuses to compile the class if a field is left unassigned or assigned twice,
        // so each new field needs its own line here. Each call passes Color(long) an ARGB literal
        // whose top byte is alpha and whose next three bytes are red, green and blue. Literals of
        // 2^31 or more need the L suffix to compile as long.
        primaryLight = androidx.compose.ui.graphics.ColorKt.Color(4278218268L);
        onPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        primaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4284005467L);
        onPrimaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4278198788L);
        secondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4278214166L);
        onSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        secondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4281238836L);
        onSecondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        tertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4288039168L);
        onTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        tertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294936870L);
        onTertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4281603328L);
        errorLight = androidx.compose.ui.graphics.ColorKt.Color(4290386458L);
        onErrorLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        errorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
        onErrorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4282449922L);
        // backgroundLight, surfaceLight and surfaceBrightLight get identical literals on three
        // separate lines. Keeping them equal after an edit means changing all three lines.
        backgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294310895L);
        onBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4279704854L);
        surfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294310895L);
        onSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4279704854L);
        surfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4292536020L);
        onSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282337852L);
        outlineLight = androidx.compose.ui.graphics.ColorKt.Color(4285495915L);
        outlineVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4290693817L);
        // 4278190080L is exactly 0xFF000000 and is the smallest L literal in this block. Every
        // other L literal here is at or above it, so every colour written with L carries an alpha
        // byte of 0xFF.
        scrimLight = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        inverseSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4281086506L);
        inverseOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4293784551L);
        inversePrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4286110839L);
        surfaceDimLight = androidx.compose.ui.graphics.ColorKt.Color(4292271312L);
        surfaceBrightLight = androidx.compose.ui.graphics.ColorKt.Color(4294310895L);
        // 4294967295L is 2^32 − 1, the largest value that fits in the 32 bits Color(long) keeps,
        // and no literal in this block exceeds it.
        surfaceContainerLowestLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        surfaceContainerLowLight = androidx.compose.ui.graphics.ColorKt.Color(4293981930L);
        surfaceContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4293587172L);
        surfaceContainerHighLight = androidx.compose.ui.graphics.ColorKt.Color(4293192414L);
        surfaceContainerHighestLight = androidx.compose.ui.graphics.ColorKt.Color(4292797657L);
        // Assignment order in this block does not matter, because no initializer reads another
        // field: each line is a standalone call on a literal. So the dark entries can be reordered
        // or edited without touching the light ones.
        primaryDark = androidx.compose.ui.graphics.ColorKt.Color(4286110839L);
        onPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278204682L);
        primaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4282623560L);
        onPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        secondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4286765950L);
        onSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278204682L);
        secondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4281173043L);
        onSecondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        tertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4294948742L);
        onTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4283442176L);
        tertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4293555712L);
        onTertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4278386944L);
        errorDark = androidx.compose.ui.graphics.ColorKt.Color(4294948011L);
        onErrorDark = androidx.compose.ui.graphics.ColorKt.Color(4285071365L);
        errorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4287823882L);
        onErrorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
        backgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4279177742L);
        onBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4292797657L);
        surfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279177742L);
        onSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4292797657L);
        surfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282337852L);
        onSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4290693817L);
        outlineDark = androidx.compose.ui.graphics.ColorKt.Color(4287206532L);
        outlineVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282337852L);
        scrimDark = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        inverseSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4292797657L);
        inverseOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4281086506L);
        inversePrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278218268L);
        // surfaceDimDark (4279178510L) is 768 above backgroundDark's 4279177742L. That difference
        // is 0x300, which changes only the green byte, by 3.
        surfaceDimDark = androidx.compose.ui.graphics.ColorKt.Color(4279178510L);
        surfaceBrightDark = androidx.compose.ui.graphics.ColorKt.Color(4281678643L);
        surfaceContainerLowestDark = androidx.compose.ui.graphics.ColorKt.Color(4278849545L);
        surfaceContainerLowDark = androidx.compose.ui.graphics.ColorKt.Color(4279704854L);
        surfaceContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4279968026L);
        surfaceContainerHighDark = androidx.compose.ui.graphics.ColorKt.Color(4280691748L);
        surfaceContainerHighestDark = androidx.compose.ui.graphics.ColorKt.Color(4281349678L);
        amoledDark = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        // First of the int literals. 654311423 fits in a Java int, so it is written without L and
        // widened to long before Color receives it. Being positive and below 2^31, it widens to
        // the same value with no sign extension.
        white15Color = androidx.compose.ui.graphics.ColorKt.Color(654311423);
        white20Color = androidx.compose.ui.graphics.ColorKt.Color(872415231);
        white25Color = androidx.compose.ui.graphics.ColorKt.Color(1090519039);
        white30Color = androidx.compose.ui.graphics.ColorKt.Color(1308622847);
        white35Color = androidx.compose.ui.graphics.ColorKt.Color(1509949439);
        black15Color = androidx.compose.ui.graphics.ColorKt.Color(637534208);
        black20Color = androidx.compose.ui.graphics.ColorKt.Color(855638016);
        black25Color = androidx.compose.ui.graphics.ColorKt.Color(1073741824);
        black30Color = androidx.compose.ui.graphics.ColorKt.Color(1291845632);
        WhiteFaded = androidx.compose.ui.graphics.ColorKt.Color(4293652466L);
        defaultTextColor = androidx.compose.ui.graphics.ColorKt.Color(4281353333L);
        defaultKeyboardBg = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        defaultKeyboardKeyBg = androidx.compose.ui.graphics.ColorKt.Color(4294113018L);
        defaultKeyboardStickyBg = androidx.compose.ui.graphics.ColorKt.Color(4280583163L);
        // Solid colours are assigned in numeric order from 1 to 70. Repeated literals such as
        // solidColor5 and solidColor11 at 4294951009L produce separate fields whose packed longs
        // are equal, so comparing the returned values with == treats them as the same colour.
        solidColor1 = androidx.compose.ui.graphics.ColorKt.Color(4281677632L);
        solidColor2 = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        solidColor3 = androidx.compose.ui.graphics.ColorKt.Color(4280975567L);
        solidColor4 = androidx.compose.ui.graphics.ColorKt.Color(4280427042L);
        solidColor5 = androidx.compose.ui.graphics.ColorKt.Color(4294951009L);
        solidColor6 = androidx.compose.ui.graphics.ColorKt.Color(4281875332L);
        solidColor7 = androidx.compose.ui.graphics.ColorKt.Color(4283306824L);
        solidColor8 = androidx.compose.ui.graphics.ColorKt.Color(4289372632L);
        solidColor9 = androidx.compose.ui.graphics.ColorKt.Color(4294946769L);
        solidColor10 = androidx.compose.ui.graphics.ColorKt.Color(4284869105L);
        solidColor11 = androidx.compose.ui.graphics.ColorKt.Color(4294951009L);
        solidColor12 = androidx.compose.ui.graphics.ColorKt.Color(4292895319L);
        solidColor13 = androidx.compose.ui.graphics.ColorKt.Color(4294169219L);
        solidColor14 = androidx.compose.ui.graphics.ColorKt.Color(4286068282L);
        solidColor15 = androidx.compose.ui.graphics.ColorKt.Color(4278473811L);
        solidColor16 = androidx.compose.ui.graphics.ColorKt.Color(4281441089L);
        solidColor17 = androidx.compose.ui.graphics.ColorKt.Color(4279661685L);
        solidColor18 = androidx.compose.ui.graphics.ColorKt.Color(4285034144L);
        solidColor19 = androidx.compose.ui.graphics.ColorKt.Color(4292863198L);
        solidColor20 = androidx.compose.ui.graphics.ColorKt.Color(4294212931L);
        solidColor21 = androidx.compose.ui.graphics.ColorKt.Color(4284248392L);
        solidColor22 = androidx.compose.ui.graphics.ColorKt.Color(4278472582L);
        solidColor23 = androidx.compose.ui.graphics.ColorKt.Color(4283795362L);
        solidColor24 = androidx.compose.ui.graphics.ColorKt.Color(4291932052L);
        solidColor25 = androidx.compose.ui.graphics.ColorKt.Color(4279173967L);
        solidColor26 = androidx.compose.ui.graphics.ColorKt.Color(4284869105L);
        solidColor27 = androidx.compose.ui.graphics.ColorKt.Color(4280985223L);
        solidColor28 = androidx.compose.ui.graphics.ColorKt.Color(4282860391L);
        solidColor29 = androidx.compose.ui.graphics.ColorKt.Color(4284490313L);
        solidColor30 = androidx.compose.ui.graphics.ColorKt.Color(4287604431L);
        solidColor31 = androidx.compose.ui.graphics.ColorKt.Color(4279405156L);
        solidColor32 = androidx.compose.ui.graphics.ColorKt.Color(4291216803L);
        solidColor33 = androidx.compose.ui.graphics.ColorKt.Color(4278286211L);
        solidColor34 = androidx.compose.ui.graphics.ColorKt.Color(4294042836L);
        solidColor35 = androidx.compose.ui.graphics.ColorKt.Color(4284777866L);
        solidColor36 = androidx.compose.ui.graphics.ColorKt.Color(4294948785L);
        solidColor37 = androidx.compose.ui.graphics.ColorKt.Color(4280433246L);
        solidColor38 = androidx.compose.ui.graphics.ColorKt.Color(4283263634L);
        solidColor39 = androidx.compose.ui.graphics.ColorKt.Color(4278282419L);
        solidColor40 = androidx.compose.ui.graphics.ColorKt.Color(4287736018L);
        solidColor41 = androidx.compose.ui.graphics.ColorKt.Color(4278283857L);
        solidColor42 = androidx.compose.ui.graphics.ColorKt.Color(4288190116L);
        solidColor43 = androidx.compose.ui.graphics.ColorKt.Color(4288403675L);
        solidColor44 = androidx.compose.ui.graphics.ColorKt.Color(4278221956L);
        solidColor45 = androidx.compose.ui.graphics.ColorKt.Color(4286807934L);
        solidColor46 = androidx.compose.ui.graphics.ColorKt.Color(4283917421L);
        solidColor47 = androidx.compose.ui.graphics.ColorKt.Color(4290236906L);
        solidColor48 = androidx.compose.ui.graphics.ColorKt.Color(4293774786L);
        solidColor49 = androidx.compose.ui.graphics.ColorKt.Color(4289179294L);
        solidColor50 = androidx.compose.ui.graphics.ColorKt.Color(4288908140L);
        solidColor51 = androidx.compose.ui.graphics.ColorKt.Color(4293780176L);
        solidColor52 = androidx.compose.ui.graphics.ColorKt.Color(4292850074L);
        solidColor53 = androidx.compose.ui.graphics.ColorKt.Color(4278212005L);
        solidColor54 = androidx.compose.ui.graphics.ColorKt.Color(4285292429L);
        solidColor55 = androidx.compose.ui.graphics.ColorKt.Color(4289463862L);
        solidColor56 = androidx.compose.ui.graphics.ColorKt.Color(4289034341L);
        solidColor57 = androidx.compose.ui.graphics.ColorKt.Color(4292517949L);
        solidColor58 = androidx.compose.ui.graphics.ColorKt.Color(4284490313L);
        solidColor59 = androidx.compose.ui.graphics.ColorKt.Color(4278237344L);
        solidColor60 = androidx.compose.ui.graphics.ColorKt.Color(4284586157L);
        solidColor61 = androidx.compose.ui.graphics.ColorKt.Color(4290809041L);
        solidColor62 = androidx.compose.ui.graphics.ColorKt.Color(4289124565L);
        solidColor63 = androidx.compose.ui.graphics.ColorKt.Color(4288927991L);
        solidColor64 = androidx.compose.ui.graphics.ColorKt.Color(4287078277L);
        solidColor65 = androidx.compose.ui.graphics.ColorKt.Color(4283998105L);
        solidColor66 = androidx.compose.ui.graphics.ColorKt.Color(4289314225L);
        solidColor67 = androidx.compose.ui.graphics.ColorKt.Color(4286068282L);
        solidColor68 = androidx.compose.ui.graphics.ColorKt.Color(4290807874L);
        solidColor69 = androidx.compose.ui.graphics.ColorKt.Color(4293838552L);
        solidColor70 = androidx.compose.ui.graphics.ColorKt.Color(4286583746L);
        // Gradiant entries are assigned in pairs, Clr1 then Clr2 for each number. gradiant11Clr1
        // reuses solidColor5's 4294951009L, and gradiant12Clr1 reuses solidColor12's 4292895319L.
        gradiant1Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4290098613L);
        gradiant1Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4283387727L);
        gradiant2Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4286812159L);
        gradiant2Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4291253245L);
        gradiant3Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4278220287L);
        gradiant3Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4283490303L);
        gradiant4Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4294941179L);
        gradiant4Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4294902005L);
        gradiant5Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4289796891L);
        gradiant5Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4294933114L);
        gradiant6Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        gradiant6Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4284900966L);
        gradiant7Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4278233729L);
        gradiant7Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4279548895L);
        // This is the only int literal in the gradiant set. 860159909 is below 2^31, so this first
        // entry is partly transparent, while gradiant8Clr2 (4281188942L) is opaque.
        gradiant8Clr1 = androidx.compose.ui.graphics.ColorKt.Color(860159909);
        gradiant8Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4281188942L);
        gradiant9Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4294948864L);
        gradiant9Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4291834151L);
        gradiant10Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4285726711L);
        gradiant10Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4278231448L);
        gradiant11Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4294951009L);
        gradiant11Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4292840203L);
        gradiant12Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4292895319L);
        gradiant12Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4290253829L);
        gradiant13Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4281095012L);
        gradiant13Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4279181351L);
        gradiant14Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4287507938L);
        gradiant14Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4283039968L);
        gradiant15Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4281953020L);
        gradiant15Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4280895743L);
        gradiant16Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4279176233L);
        gradiant16Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4281346915L);
        gradiant16Clr3 = androidx.compose.ui.graphics.ColorKt.Color(4280558654L);
        gradiant17Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4281636070L);
        gradiant17Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4293684909L);
        gradiant18Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4292930300L);
        // Repeats gradiant18Clr1's literal exactly, so both entries of this pair produce the same
        // Color value.
        gradiant18Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4292930300L);
        gradiant19Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4292051730L);
        gradiant19Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4289213049L);
        gradiant20Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4283015325L);
        gradiant20Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4284427394L);
        gradiant21Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4294922543L);
        gradiant21Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4292682870L);
        gradiant22Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4281030774L);
        gradiant22Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4283319158L);
        gradiant23Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4284869105L);
        gradiant23Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4282091147L);
        gradiant24Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4280985223L);
        gradiant24Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4279396692L);
        gradiant25Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4292494419L);
        gradiant25Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4287177067L);
        gradiant26Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4293730618L);
        gradiant26Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4287834398L);
        gradiant27Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4294291225L);
        gradiant27Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4293994257L);
        gradiant28Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4282687629L);
        gradiant28Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4278793783L);
        gradiant29Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4283354564L);
        gradiant29Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4283785840L);
        gradiant30Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4285778089L);
        gradiant30Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4281809732L);
        gradiant31Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4294693865L);
        gradiant31Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4290459517L);
        gradiant32Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4282467141L);
        gradiant32Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4280493350L);
        gradiant33Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4289333099L);
        gradiant33Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4284548191L);
        gradiant34Clr1 = androidx.compose.ui.graphics.ColorKt.Color(4290222225L);
        gradiant34Clr2 = androidx.compose.ui.graphics.ColorKt.Color(4287918443L);
        // keyColor1 is written as the int 870443762, below 2^31, so it is partly transparent,
        // unlike keyColor2 to keyColor10. keyColor26, keyColor31, keyColor34 and keyColor36 are
        // likewise int literals that match none of the white and black steps.
        keyColor1 = androidx.compose.ui.graphics.ColorKt.Color(870443762);
        keyColor2 = androidx.compose.ui.graphics.ColorKt.Color(4282729547L);
        keyColor3 = androidx.compose.ui.graphics.ColorKt.Color(4286493439L);
        keyColor4 = androidx.compose.ui.graphics.ColorKt.Color(4284966254L);
        keyColor5 = androidx.compose.ui.graphics.ColorKt.Color(4294959281L);
        keyColor6 = androidx.compose.ui.graphics.ColorKt.Color(4287399886L);
        keyColor7 = androidx.compose.ui.graphics.ColorKt.Color(4285812598L);
        keyColor8 = androidx.compose.ui.graphics.ColorKt.Color(4291939057L);
        keyColor9 = androidx.compose.ui.graphics.ColorKt.Color(4294957053L);
        keyColor10 = androidx.compose.ui.graphics.ColorKt.Color(4289788671L);
        // From here through keyColor36 every literal is an int below 2^31. From keyColor43 the
        // lines switch back to L literals, until keyColor70, which is an int again.
        keyColor21 = androidx.compose.ui.graphics.ColorKt.Color(1291845632);
        keyColor22 = androidx.compose.ui.graphics.ColorKt.Color(872415231);
        keyColor23 = androidx.compose.ui.graphics.ColorKt.Color(1073741824);
        keyColor24 = androidx.compose.ui.graphics.ColorKt.Color(637534208);
        keyColor25 = androidx.compose.ui.graphics.ColorKt.Color(1090519039);
        keyColor26 = androidx.compose.ui.graphics.ColorKt.Color(1303161275);
        keyColor27 = androidx.compose.ui.graphics.ColorKt.Color(1308622847);
        keyColor28 = androidx.compose.ui.graphics.ColorKt.Color(1073741824);
        keyColor29 = androidx.compose.ui.graphics.ColorKt.Color(855638016);
        keyColor30 = androidx.compose.ui.graphics.ColorKt.Color(855638016);
        keyColor31 = androidx.compose.ui.graphics.ColorKt.Color(868338368);
        keyColor34 = androidx.compose.ui.graphics.ColorKt.Color(870367902);
        keyColor36 = androidx.compose.ui.graphics.ColorKt.Color(871132771);
        keyColor43 = androidx.compose.ui.graphics.ColorKt.Color(4284329136L);
        keyColor44 = androidx.compose.ui.graphics.ColorKt.Color(4284329136L);
        keyColor47 = androidx.compose.ui.graphics.ColorKt.Color(4286095559L);
        keyColor48 = androidx.compose.ui.graphics.ColorKt.Color(4293501836L);
        keyColor51 = androidx.compose.ui.graphics.ColorKt.Color(4292787073L);
        keyColor52 = androidx.compose.ui.graphics.ColorKt.Color(4292514929L);
        keyColor57 = androidx.compose.ui.graphics.ColorKt.Color(4290739986L);
        keyColor61 = androidx.compose.ui.graphics.ColorKt.Color(4288760764L);
        keyColor62 = androidx.compose.ui.graphics.ColorKt.Color(4281055921L);
        keyColor63 = androidx.compose.ui.graphics.ColorKt.Color(4283411682L);
        keyColor66 = androidx.compose.ui.graphics.ColorKt.Color(4287341973L);
        keyColor69 = androidx.compose.ui.graphics.ColorKt.Color(4293889722L);
        keyColor70 = androidx.compose.ui.graphics.ColorKt.Color(1090519039);
        keyColor213 = androidx.compose.ui.graphics.ColorKt.Color(4292060210L);
        keyColor218 = androidx.compose.ui.graphics.ColorKt.Color(4289776891L);
        // Sticky colours 1 to 70 are assigned in numeric order with suffix 11 skipped.
        // stickyKeyColor3 and stickyKeyColor6 share 4293821495L, and stickyKeyColor10 and
        // stickyKeyColor26 share 4279861897L.
        stickyKeyColor1 = androidx.compose.ui.graphics.ColorKt.Color(4278242007L);
        stickyKeyColor2 = androidx.compose.ui.graphics.ColorKt.Color(4293082172L);
        stickyKeyColor3 = androidx.compose.ui.graphics.ColorKt.Color(4293821495L);
        stickyKeyColor4 = androidx.compose.ui.graphics.ColorKt.Color(4279990015L);
        stickyKeyColor5 = androidx.compose.ui.graphics.ColorKt.Color(4290925647L);
        stickyKeyColor6 = androidx.compose.ui.graphics.ColorKt.Color(4293821495L);
        stickyKeyColor7 = androidx.compose.ui.graphics.ColorKt.Color(4294530802L);
        stickyKeyColor8 = androidx.compose.ui.graphics.ColorKt.Color(4284501426L);
        stickyKeyColor9 = androidx.compose.ui.graphics.ColorKt.Color(4294919806L);
        stickyKeyColor10 = androidx.compose.ui.graphics.ColorKt.Color(4279861897L);
        stickyKeyColor12 = androidx.compose.ui.graphics.ColorKt.Color(4293793549L);
        stickyKeyColor13 = androidx.compose.ui.graphics.ColorKt.Color(4292436769L);
        stickyKeyColor14 = androidx.compose.ui.graphics.ColorKt.Color(4290316307L);
        stickyKeyColor15 = androidx.compose.ui.graphics.ColorKt.Color(4278232740L);
        stickyKeyColor16 = androidx.compose.ui.graphics.ColorKt.Color(4282427541L);
        stickyKeyColor17 = androidx.compose.ui.graphics.ColorKt.Color(4280174150L);
        stickyKeyColor18 = androidx.compose.ui.graphics.ColorKt.Color(4282665866L);
        stickyKeyColor19 = androidx.compose.ui.graphics.ColorKt.Color(4281908253L);
        stickyKeyColor20 = androidx.compose.ui.graphics.ColorKt.Color(4287641613L);
        stickyKeyColor21 = androidx.compose.ui.graphics.ColorKt.Color(4284454697L);
        stickyKeyColor22 = androidx.compose.ui.graphics.ColorKt.Color(4287634375L);
        stickyKeyColor23 = androidx.compose.ui.graphics.ColorKt.Color(4284395740L);
        stickyKeyColor24 = androidx.compose.ui.graphics.ColorKt.Color(4294144007L);
        stickyKeyColor25 = androidx.compose.ui.graphics.ColorKt.Color(4284762108L);
        stickyKeyColor26 = androidx.compose.ui.graphics.ColorKt.Color(4279861897L);
        stickyKeyColor27 = androidx.compose.ui.graphics.ColorKt.Color(4278932032L);
        stickyKeyColor28 = androidx.compose.ui.graphics.ColorKt.Color(4284435702L);
        stickyKeyColor29 = androidx.compose.ui.graphics.ColorKt.Color(4289462380L);
        stickyKeyColor30 = androidx.compose.ui.graphics.ColorKt.Color(4278603987L);
        stickyKeyColor31 = androidx.compose.ui.graphics.ColorKt.Color(4278998591L);
        stickyKeyColor32 = androidx.compose.ui.graphics.ColorKt.Color(4289103382L);
        stickyKeyColor33 = androidx.compose.ui.graphics.ColorKt.Color(4292502286L);
        stickyKeyColor34 = androidx.compose.ui.graphics.ColorKt.Color(4291007318L);
        stickyKeyColor35 = androidx.compose.ui.graphics.ColorKt.Color(4282143832L);
        stickyKeyColor36 = androidx.compose.ui.graphics.ColorKt.Color(4290708998L);
        stickyKeyColor37 = androidx.compose.ui.graphics.ColorKt.Color(4279726067L);
        stickyKeyColor38 = androidx.compose.ui.graphics.ColorKt.Color(4279518343L);
        stickyKeyColor39 = androidx.compose.ui.graphics.ColorKt.Color(4279190410L);
        stickyKeyColor40 = androidx.compose.ui.graphics.ColorKt.Color(4280443348L);
        stickyKeyColor41 = androidx.compose.ui.graphics.ColorKt.Color(4278237832L);
        stickyKeyColor42 = androidx.compose.ui.graphics.ColorKt.Color(4284436163L);
        stickyKeyColor43 = androidx.compose.ui.graphics.ColorKt.Color(4279144648L);
        stickyKeyColor44 = androidx.compose.ui.graphics.ColorKt.Color(4278830802L);
        stickyKeyColor45 = androidx.compose.ui.graphics.ColorKt.Color(4282729026L);
        stickyKeyColor46 = androidx.compose.ui.graphics.ColorKt.Color(4280500050L);
        stickyKeyColor47 = androidx.compose.ui.graphics.ColorKt.Color(4278479822L);
        stickyKeyColor48 = androidx.compose.ui.graphics.ColorKt.Color(4294078017L);
        stickyKeyColor49 = androidx.compose.ui.graphics.ColorKt.Color(4285301073L);
        stickyKeyColor50 = androidx.compose.ui.graphics.ColorKt.Color(4286729999L);
        stickyKeyColor51 = androidx.compose.ui.graphics.ColorKt.Color(4293368118L);
        stickyKeyColor52 = androidx.compose.ui.graphics.ColorKt.Color(4290924051L);
        stickyKeyColor53 = androidx.compose.ui.graphics.ColorKt.Color(4280330695L);
        stickyKeyColor54 = androidx.compose.ui.graphics.ColorKt.Color(4287720941L);
        stickyKeyColor55 = androidx.compose.ui.graphics.ColorKt.Color(4294911075L);
        stickyKeyColor56 = androidx.compose.ui.graphics.ColorKt.Color(4288757526L);
        stickyKeyColor57 = androidx.compose.ui.graphics.ColorKt.Color(4292635933L);
        stickyKeyColor58 = androidx.compose.ui.graphics.ColorKt.Color(4291375761L);
        stickyKeyColor59 = androidx.compose.ui.graphics.ColorKt.Color(4280327965L);
        stickyKeyColor60 = androidx.compose.ui.graphics.ColorKt.Color(4284728037L);
        stickyKeyColor61 = androidx.compose.ui.graphics.ColorKt.Color(4287237357L);
        stickyKeyColor62 = androidx.compose.ui.graphics.ColorKt.Color(4280131448L);
        stickyKeyColor63 = androidx.compose.ui.graphics.ColorKt.Color(4278347775L);
        stickyKeyColor64 = androidx.compose.ui.graphics.ColorKt.Color(4283267145L);
        stickyKeyColor65 = androidx.compose.ui.graphics.ColorKt.Color(4280314725L);
        stickyKeyColor66 = androidx.compose.ui.graphics.ColorKt.Color(4278413612L);
        stickyKeyColor67 = androidx.compose.ui.graphics.ColorKt.Color(4293206317L);
        stickyKeyColor68 = androidx.compose.ui.graphics.ColorKt.Color(4290539280L);
        stickyKeyColor69 = androidx.compose.ui.graphics.ColorKt.Color(4293801353L);
        stickyKeyColor70 = androidx.compose.ui.graphics.ColorKt.Color(4293595861L);
        // Every literal in the 201 to 234 run is written with L and lies at or above 4278190080L,
        // so all 34 entries are opaque.
        stickyKeyColor201 = androidx.compose.ui.graphics.ColorKt.Color(4293933369L);
        stickyKeyColor202 = androidx.compose.ui.graphics.ColorKt.Color(4294917572L);
        stickyKeyColor203 = androidx.compose.ui.graphics.ColorKt.Color(4293082172L);
        stickyKeyColor204 = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        stickyKeyColor205 = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        stickyKeyColor206 = androidx.compose.ui.graphics.ColorKt.Color(4278242007L);
        stickyKeyColor207 = androidx.compose.ui.graphics.ColorKt.Color(4294480437L);
        stickyKeyColor208 = androidx.compose.ui.graphics.ColorKt.Color(4293082172L);
        stickyKeyColor209 = androidx.compose.ui.graphics.ColorKt.Color(4279741622L);
        stickyKeyColor210 = androidx.compose.ui.graphics.ColorKt.Color(4293134989L);
        stickyKeyColor211 = androidx.compose.ui.graphics.ColorKt.Color(4294948864L);
        stickyKeyColor212 = androidx.compose.ui.graphics.ColorKt.Color(4294924112L);
        stickyKeyColor213 = androidx.compose.ui.graphics.ColorKt.Color(4279473610L);
        stickyKeyColor214 = androidx.compose.ui.graphics.ColorKt.Color(4294574335L);
        stickyKeyColor215 = androidx.compose.ui.graphics.ColorKt.Color(4279770791L);
        stickyKeyColor216 = androidx.compose.ui.graphics.ColorKt.Color(4278206207L);
        stickyKeyColor217 = androidx.compose.ui.graphics.ColorKt.Color(4294583441L);
        stickyKeyColor218 = androidx.compose.ui.graphics.ColorKt.Color(4283799037L);
        stickyKeyColor219 = androidx.compose.ui.graphics.ColorKt.Color(4294901898L);
        stickyKeyColor220 = androidx.compose.ui.graphics.ColorKt.Color(4281627839L);
        stickyKeyColor221 = androidx.compose.ui.graphics.ColorKt.Color(4280593201L);
        stickyKeyColor222 = androidx.compose.ui.graphics.ColorKt.Color(4279208416L);
        stickyKeyColor223 = androidx.compose.ui.graphics.ColorKt.Color(4278236351L);
        stickyKeyColor224 = androidx.compose.ui.graphics.ColorKt.Color(4281028422L);
        stickyKeyColor225 = androidx.compose.ui.graphics.ColorKt.Color(4292297300L);
        stickyKeyColor226 = androidx.compose.ui.graphics.ColorKt.Color(4294912323L);
        stickyKeyColor227 = androidx.compose.ui.graphics.ColorKt.Color(4286852112L);
        stickyKeyColor228 = androidx.compose.ui.graphics.ColorKt.Color(4281839741L);
        stickyKeyColor229 = androidx.compose.ui.graphics.ColorKt.Color(4283352766L);
        stickyKeyColor230 = androidx.compose.ui.graphics.ColorKt.Color(4278694168L);
        stickyKeyColor231 = androidx.compose.ui.graphics.ColorKt.Color(4285731923L);
        stickyKeyColor232 = androidx.compose.ui.graphics.ColorKt.Color(4279333328L);
        stickyKeyColor233 = androidx.compose.ui.graphics.ColorKt.Color(4290843902L);
        stickyKeyColor234 = androidx.compose.ui.graphics.ColorKt.Color(4293938988L);
        // All 26 entries of the 301 to 326 run are opaque L literals, but only 15 distinct
        // literals appear among them, because several lines repeat values from this run and from
        // the 201 run.
        stickyKeyColor301 = androidx.compose.ui.graphics.ColorKt.Color(4294940928L);
        stickyKeyColor302 = androidx.compose.ui.graphics.ColorKt.Color(4293647177L);
        stickyKeyColor303 = androidx.compose.ui.graphics.ColorKt.Color(4293933369L);
        stickyKeyColor304 = androidx.compose.ui.graphics.ColorKt.Color(4290854399L);
        stickyKeyColor305 = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        stickyKeyColor306 = androidx.compose.ui.graphics.ColorKt.Color(4278242007L);
        stickyKeyColor307 = androidx.compose.ui.graphics.ColorKt.Color(4293933369L);
        stickyKeyColor308 = androidx.compose.ui.graphics.ColorKt.Color(4281838591L);
        stickyKeyColor309 = androidx.compose.ui.graphics.ColorKt.Color(4294940928L);
        stickyKeyColor310 = androidx.compose.ui.graphics.ColorKt.Color(4288176383L);
        stickyKeyColor311 = androidx.compose.ui.graphics.ColorKt.Color(4294948864L);
        stickyKeyColor312 = androidx.compose.ui.graphics.ColorKt.Color(4293424167L);
        stickyKeyColor313 = androidx.compose.ui.graphics.ColorKt.Color(4278236351L);
        stickyKeyColor314 = androidx.compose.ui.graphics.ColorKt.Color(4290854399L);
        stickyKeyColor315 = androidx.compose.ui.graphics.ColorKt.Color(4292763175L);
        stickyKeyColor316 = androidx.compose.ui.graphics.ColorKt.Color(4278236351L);
        stickyKeyColor317 = androidx.compose.ui.graphics.ColorKt.Color(4294901806L);
        stickyKeyColor318 = androidx.compose.ui.graphics.ColorKt.Color(4293933369L);
        stickyKeyColor319 = androidx.compose.ui.graphics.ColorKt.Color(4278236351L);
        stickyKeyColor320 = androidx.compose.ui.graphics.ColorKt.Color(4278236351L);
        stickyKeyColor321 = androidx.compose.ui.graphics.ColorKt.Color(4278236351L);
        stickyKeyColor322 = androidx.compose.ui.graphics.ColorKt.Color(4294940928L);
        stickyKeyColor323 = androidx.compose.ui.graphics.ColorKt.Color(4278236351L);
        stickyKeyColor324 = androidx.compose.ui.graphics.ColorKt.Color(4280725501L);
        stickyKeyColor325 = androidx.compose.ui.graphics.ColorKt.Color(4280588107L);
        stickyKeyColor326 = androidx.compose.ui.graphics.ColorKt.Color(4281838591L);
        // customKeyFontColor1 and customKeyFontColor2 take the largest and smallest L literals
        // used in this block, 4294967295L and 4278190080L.
        customKeyFontColor1 = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        customKeyFontColor2 = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        customKeyFontColor3 = androidx.compose.ui.graphics.ColorKt.Color(4294064955L);
        // customKeyFontColor8 is assigned before customKeyFontColor4 to 7. No field is read until
        // the whole block has finished, so this out-of-sequence line changes nothing.
        customKeyFontColor8 = androidx.compose.ui.graphics.ColorKt.Color(4280723084L);
        customKeyFontColor4 = androidx.compose.ui.graphics.ColorKt.Color(4294218074L);
        customKeyFontColor5 = androidx.compose.ui.graphics.ColorKt.Color(4281560811L);
        customKeyFontColor6 = androidx.compose.ui.graphics.ColorKt.Color(4281257073L);
        customKeyFontColor7 = androidx.compose.ui.graphics.ColorKt.Color(4288371126L);
        // From here through customKeyFontColor26, each literal repeats a solidColor literal, in an
        // order unrelated to the solid numbering; for example, customKeyFontColor11 matches
        // solidColor41 and customKeyFontColor12 matches solidColor56.
        customKeyFontColor9 = androidx.compose.ui.graphics.ColorKt.Color(4294951009L);
        customKeyFontColor10 = androidx.compose.ui.graphics.ColorKt.Color(4284869105L);
        customKeyFontColor11 = androidx.compose.ui.graphics.ColorKt.Color(4278283857L);
        customKeyFontColor12 = androidx.compose.ui.graphics.ColorKt.Color(4289034341L);
        customKeyFontColor13 = androidx.compose.ui.graphics.ColorKt.Color(4292895319L);
        customKeyFontColor14 = androidx.compose.ui.graphics.ColorKt.Color(4280985223L);
        customKeyFontColor15 = androidx.compose.ui.graphics.ColorKt.Color(4288190116L);
        customKeyFontColor16 = androidx.compose.ui.graphics.ColorKt.Color(4292517949L);
        customKeyFontColor17 = androidx.compose.ui.graphics.ColorKt.Color(4282860391L);
        customKeyFontColor18 = androidx.compose.ui.graphics.ColorKt.Color(4288403675L);
        customKeyFontColor19 = androidx.compose.ui.graphics.ColorKt.Color(4284490313L);
        customKeyFontColor20 = androidx.compose.ui.graphics.ColorKt.Color(4278221956L);
        customKeyFontColor21 = androidx.compose.ui.graphics.ColorKt.Color(4286807934L);
        customKeyFontColor22 = androidx.compose.ui.graphics.ColorKt.Color(4284586157L);
        customKeyFontColor23 = androidx.compose.ui.graphics.ColorKt.Color(4278473811L);
        customKeyFontColor24 = androidx.compose.ui.graphics.ColorKt.Color(4283917421L);
        customKeyFontColor25 = androidx.compose.ui.graphics.ColorKt.Color(4287078277L);
        customKeyFontColor26 = androidx.compose.ui.graphics.ColorKt.Color(4293838552L);
        // The last three assignments set the unsuffixed colours. Once the final line completes,
        // class initialization ends, and from then on every getter returns its final value.
        primaryColor = androidx.compose.ui.graphics.ColorKt.Color(4281953020L);
        homeScreenTitleColor = androidx.compose.ui.graphics.ColorKt.Color(4282664004L);
        secondaryTextColor = androidx.compose.ui.graphics.ColorKt.Color(4284900966L);
    }
}
