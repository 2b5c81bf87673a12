/*
 * Lists the five app theme choices, each tied to a lowercase string id, and exposes them through
 * getEntries as a Kotlin EnumEntries list built once from values().
 */
package dev.garroren.florisboard.app;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AppTheme {
    AUTO("auto"),
    AUTO_AMOLED("auto_amoled"),
    LIGHT("light"),
    DARK("dark"),
    AMOLED_DARK("amoled_dark");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    AppTheme(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
