package com.lantavel.voice.typing.keyboard.enums;

import androidx.work.A_2;

import i6.a_2;

/**
 * NONE is declared first, so it has ordinal 0. Reordering constants changes the ordinals and the
 * order of $ENTRIES.
 */
public enum SettingsActiveCard {
    NONE,
    CARD1,
    CARD2,
    CARD3,
    CARD4;

    /**
     * Built once, at class load, from values() in declaration order.
     */
    private static final a_2 $ENTRIES = A_2.d(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
