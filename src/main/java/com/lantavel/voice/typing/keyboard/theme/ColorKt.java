/*
 * Holds the app's fixed color palette as packed Compose colors. A static initializer turns each
 * decimal ARGB literal into a Compose Color once, when the class is first initialized, and stores
 * it in a private static final field. Public static getters return those values. No field is
 * reassigned, so every read returns the same value for the life of the process. Callers need no
 * setup call, because class initialization finishes before any getter returns. The long returned
 * is the unboxed form of a Compose Color, so treat it as that color type rather than as the
 * literal it came from.
 */
package com.lantavel.voice.typing.keyboard.theme;

/**
 * Every member is static, so callers reach it through the class name without creating an instance.
 */
public final class ColorKt {

    /**
     * Each field is assigned once, in the static block at the end of the class, and is read only
     * through its getter. A static final field cannot be assigned anywhere else, so changing a
     * color means editing its literal in that block.
     */
    private static final long Purple80;

    private static final long PurpleGrey80;

    private static final long Pink80;

    private static final long Purple40;

    private static final long PurpleGrey40;

    private static final long Pink40;

    /**
     * These fields are declared in the same order as they are assigned in the static block, which
     * makes it easy to match a field to its literal.
     */
    private static final long homeScreenTitleColor;

    private static final long newHomeScreenTitleColor;

    private static final long backgroundColor;

    private static final long textPlaceholderColor;

    private static final long disabledBtnColor;

    private static final long disabledTxtColor;

    private static final long textColor;

    private static final long secondaryTextColor;

    private static final long tabSecondaryColor;

    private static final long inactiveTrackColor;

    private static final long lightPrimary;

    private static final long dividerColor;

    private static final long primaryColor;

    private static final long secondaryColor2;

    private static final long secondaryColor3;

    private static final long unSelectedColor;

    private static final long arrowColor;

    /**
     * One of the colors set from an int literal, so it is at most half opaque; see its assignment
     * in the static block.
     */
    private static final long horizontalDividerColor;

    private static final long newTextPlaceholderColor;

    private static final long searchDisableBtn;

    private static final long searchContentEmptyColor;

    private static final long deleteColor;

    private static final long enableButtonColor;

    /**
     * drumIconBg through boomIconBg are all set from int literals without the L suffix. Like
     * horizontalDividerColor and black10Percent, each is drawn at most half opaque and lets the
     * surface beneath it show through.
     */
    private static final long drumIconBg;

    private static final long dropIconBg;

    private static final long splashIconBg;

    private static final long clickIconBg;

    private static final long bellIconBg;

    private static final long boomIconBg;

    private static final long boardingPagerIconColor;

    private static final long adsPlaceHolderColor;

    private static final long premiumScreenSecondary;

    private static final long premiumScreenPrimary;

    private static final long premiumTextPrimary;

    private static final long premiumTextPlaceholder;

    private static final long premiumIconBg;

    /**
     * Also set from an int literal, so its alpha byte is under 128.
     */
    private static final long black10Percent;


    /**
     * The getters are sorted by name, not in field order. Each field has one getter, and each
     * getter only returns its field, so repeated calls give the same value.
     */
    public static final long getAdsPlaceHolderColor() {
        return adsPlaceHolderColor;
    }

    public static final long getArrowColor() {
        return arrowColor;
    }

    public static final long getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns a see-through color, so what the caller draws shows whatever lies behind it.
     */
    public static final long getBellIconBg() {
        return bellIconBg;
    }

    /**
     * Returns a see-through color that is meant to be layered over other content rather than used
     * as a solid fill.
     */
    public static final long getBlack10Percent() {
        return black10Percent;
    }

    public static final long getBoardingPagerIconColor() {
        return boardingPagerIconColor;
    }

    public static final long getBoomIconBg() {
        return boomIconBg;
    }

    public static final long getClickIconBg() {
        return clickIconBg;
    }

    public static final long getDeleteColor() {
        return deleteColor;
    }

    public static final long getDisabledBtnColor() {
        return disabledBtnColor;
    }

    public static final long getDisabledTxtColor() {
        return disabledTxtColor;
    }

    public static final long getDividerColor() {
        return dividerColor;
    }

    public static final long getDropIconBg() {
        return dropIconBg;
    }

    public static final long getDrumIconBg() {
        return drumIconBg;
    }

    public static final long getEnableButtonColor() {
        return enableButtonColor;
    }

    public static final long getHomeScreenTitleColor() {
        return homeScreenTitleColor;
    }

    /**
     * Returns a see-through color, so a divider drawn with it takes on some of the background
     * beneath.
     */
    public static final long getHorizontalDividerColor() {
        return horizontalDividerColor;
    }

    public static final long getInactiveTrackColor() {
        return inactiveTrackColor;
    }

    public static final long getLightPrimary() {
        return lightPrimary;
    }

    public static final long getNewHomeScreenTitleColor() {
        return newHomeScreenTitleColor;
    }

    public static final long getNewTextPlaceholderColor() {
        return newTextPlaceholderColor;
    }

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPremiumIconBg() {
        return premiumIconBg;
    }

    public static final long getPremiumScreenPrimary() {
        return premiumScreenPrimary;
    }

    public static final long getPremiumScreenSecondary() {
        return premiumScreenSecondary;
    }

    public static final long getPremiumTextPlaceholder() {
        return premiumTextPlaceholder;
    }

    public static final long getPremiumTextPrimary() {
        return premiumTextPrimary;
    }

    public static final long getPrimaryColor() {
        return primaryColor;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }

    public static final long getSearchContentEmptyColor() {
        return searchContentEmptyColor;
    }

    public static final long getSearchDisableBtn() {
        return searchDisableBtn;
    }

    public static final long getSecondaryColor2() {
        return secondaryColor2;
    }

    public static final long getSecondaryColor3() {
        return secondaryColor3;
    }

    public static final long getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public static final long getSplashIconBg() {
        return splashIconBg;
    }

    public static final long getTabSecondaryColor() {
        return tabSecondaryColor;
    }

    public static final long getTextColor() {
        return textColor;
    }

    public static final long getTextPlaceholderColor() {
        return textPlaceholderColor;
    }

    public static final long getUnSelectedColor() {
        return unSelectedColor;
    }

    static {
        // This block runs once, when the JVM initializes the class on first use, before any getter
        // can return. If a Color call here threw, initialization would fail and every later access
        // to the class would throw NoClassDefFoundError. Each literal is a 32-bit ARGB value, with
        // alpha in the top byte and red, green and blue below it. Literals of 2147483648 or more
        // do not fit in an int and need the L suffix. That covers every color whose alpha byte is
        // 128 or more, including all fully opaque ones.
        long purple80Value = androidx.compose.ui.graphics.ColorKt.Color(4291869951L);
        // Going through a local first has the same effect as assigning the call result straight to
        // the field. The pattern repeats for every color below.
        Purple80 = purple80Value;
        long purpleGrey80Value = androidx.compose.ui.graphics.ColorKt.Color(4291609308L);
        PurpleGrey80 = purpleGrey80Value;
        long pink80Value = androidx.compose.ui.graphics.ColorKt.Color(4293900488L);
        Pink80 = pink80Value;
        long purple40Value = androidx.compose.ui.graphics.ColorKt.Color(4284895396L);
        Purple40 = purple40Value;
        long purpleGrey40Value = androidx.compose.ui.graphics.ColorKt.Color(4284636017L);
        PurpleGrey40 = purpleGrey40Value;
        long pink40Value = androidx.compose.ui.graphics.ColorKt.Color(4286403168L);
        Pink40 = pink40Value;
        long homeScreenTitleValue = androidx.compose.ui.graphics.ColorKt.Color(4282664004L);
        homeScreenTitleColor = homeScreenTitleValue;
        long newHomeScreenTitleValue = androidx.compose.ui.graphics.ColorKt.Color(4278453252L);
        newHomeScreenTitleColor = newHomeScreenTitleValue;
        long backgroundValue = androidx.compose.ui.graphics.ColorKt.Color(4294375419L);
        backgroundColor = backgroundValue;
        long textPlaceholderValue = androidx.compose.ui.graphics.ColorKt.Color(4287137928L);
        textPlaceholderColor = textPlaceholderValue;
        long disabledBtnValue = androidx.compose.ui.graphics.ColorKt.Color(4291611852L);
        disabledBtnColor = disabledBtnValue;
        long disabledTxtValue = androidx.compose.ui.graphics.ColorKt.Color(4290493371L);
        disabledTxtColor = disabledTxtValue;
        long textValue = androidx.compose.ui.graphics.ColorKt.Color(4280427042L);
        textColor = textValue;
        long secondaryTextValue = androidx.compose.ui.graphics.ColorKt.Color(4284900966L);
        secondaryTextColor = secondaryTextValue;
        long tabSecondaryValue = androidx.compose.ui.graphics.ColorKt.Color(4283190348L);
        tabSecondaryColor = tabSecondaryValue;
        long inactiveTrackValue = androidx.compose.ui.graphics.ColorKt.Color(4291547356L);
        inactiveTrackColor = inactiveTrackValue;
        long lightPrimaryValue = androidx.compose.ui.graphics.ColorKt.Color(4292799742L);
        lightPrimary = lightPrimaryValue;
        long dividerValue = androidx.compose.ui.graphics.ColorKt.Color(4293322470L);
        dividerColor = dividerValue;
        long primaryValue = androidx.compose.ui.graphics.ColorKt.Color(4281953020L);
        primaryColor = primaryValue;
        long secondary2Value = androidx.compose.ui.graphics.ColorKt.Color(4283552404L);
        secondaryColor2 = secondary2Value;
        long secondary3Value = androidx.compose.ui.graphics.ColorKt.Color(4294086943L);
        secondaryColor3 = secondary3Value;
        long unSelectedValue = androidx.compose.ui.graphics.ColorKt.Color(4286282619L);
        unSelectedColor = unSelectedValue;
        long arrowValue = androidx.compose.ui.graphics.ColorKt.Color(4289835441L);
        arrowColor = arrowValue;
        // This literal has no L suffix because it is below 2147483648. The top bit of its alpha
        // byte is therefore clear, so this color is at most half opaque. Raising the alpha to 128
        // or more would push the value past the int range, and it would then need the L suffix.
        long horizontalDividerValue = androidx.compose.ui.graphics.ColorKt.Color(252853103);
        horizontalDividerColor = horizontalDividerValue;
        long newTextPlaceholderValue = androidx.compose.ui.graphics.ColorKt.Color(4290626512L);
        newTextPlaceholderColor = newTextPlaceholderValue;
        long searchDisableBtnValue = androidx.compose.ui.graphics.ColorKt.Color(4292730333L);
        searchDisableBtn = searchDisableBtnValue;
        long searchContentEmptyValue = androidx.compose.ui.graphics.ColorKt.Color(4287533724L);
        searchContentEmptyColor = searchContentEmptyValue;
        long deleteValue = androidx.compose.ui.graphics.ColorKt.Color(4293278022L);
        deleteColor = deleteValue;
        long enableButtonValue = androidx.compose.ui.graphics.ColorKt.Color(4294309887L);
        enableButtonColor = enableButtonValue;
        // This and the next five icon backgrounds are int literals too. Each has an alpha byte
        // under 128 and is drawn see-through.
        long drumIconBgValue = androidx.compose.ui.graphics.ColorKt.Color(1090045755);
        drumIconBg = drumIconBgValue;
        long dropIconBgValue = androidx.compose.ui.graphics.ColorKt.Color(643422463);
        dropIconBg = dropIconBgValue;
        long splashIconBgValue = androidx.compose.ui.graphics.ColorKt.Color(654265421);
        splashIconBg = splashIconBgValue;
        long clickIconBgValue = androidx.compose.ui.graphics.ColorKt.Color(872398466);
        clickIconBg = clickIconBgValue;
        long bellIconBgValue = androidx.compose.ui.graphics.ColorKt.Color(639927291);
        bellIconBg = bellIconBgValue;
        long boomIconBgValue = androidx.compose.ui.graphics.ColorKt.Color(1089786958);
        boomIconBg = boomIconBgValue;
        long boardingPagerIconValue = androidx.compose.ui.graphics.ColorKt.Color(4292796900L);
        boardingPagerIconColor = boardingPagerIconValue;
        long adsPlaceHolderValue = androidx.compose.ui.graphics.ColorKt.Color(4292467161L);
        adsPlaceHolderColor = adsPlaceHolderValue;
        long premiumScreenSecondaryValue = androidx.compose.ui.graphics.ColorKt.Color(4289177511L);
        premiumScreenSecondary = premiumScreenSecondaryValue;
        long premiumScreenPrimaryValue = androidx.compose.ui.graphics.ColorKt.Color(4294925313L);
        premiumScreenPrimary = premiumScreenPrimaryValue;
        long premiumTextPrimaryValue = androidx.compose.ui.graphics.ColorKt.Color(4280229663L);
        premiumTextPrimary = premiumTextPrimaryValue;
        long premiumTextPlaceholderValue = androidx.compose.ui.graphics.ColorKt.Color(4286151033L);
        premiumTextPlaceholder = premiumTextPlaceholderValue;
        long premiumIconBgValue = androidx.compose.ui.graphics.ColorKt.Color(4289037127L);
        premiumIconBg = premiumIconBgValue;
        // Another int literal below 2147483648, so its alpha byte is under 128, like the icon
        // backgrounds above.
        long black10PercentValue = androidx.compose.ui.graphics.ColorKt.Color(436207616);
        black10Percent = black10PercentValue;
    }
}
