/*
 * Five constants, NONE followed by CARD1 to CARD4; $ENTRIES wraps values() once at class load, and
 * getEntries returns that same list in declaration order.
 */
package com.lantavel.voice.typing.keyboard.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SettingsActiveCard {
    NONE,
    CARD1,
    CARD2,
    CARD3,
    CARD4;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
