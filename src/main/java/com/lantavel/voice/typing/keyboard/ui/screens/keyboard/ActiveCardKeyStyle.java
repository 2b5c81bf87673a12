/*
 * Enumerates key card styles in declaration order: NONE first, then CARD1 through CARD13, fourteen
 * constants in all.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActiveCardKeyStyle {
    NONE,
    CARD1,
    CARD2,
    CARD3,
    CARD4,
    CARD5,
    CARD6,
    CARD7,
    CARD8,
    CARD9,
    CARD10,
    CARD11,
    CARD12,
    CARD13;

    /**
     * Built once from values(), so every getEntries call returns this one list rather than a fresh
     * values() array.
     */
    private static final EnumEntries<ActiveCardKeyStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActiveCardKeyStyle> getEntries() {
        return $ENTRIES;
    }
}
