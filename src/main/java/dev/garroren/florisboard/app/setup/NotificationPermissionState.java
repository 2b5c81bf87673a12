/*
 * Enumerates three notification permission states, starting with NOT_SET, and caches them once as
 * the Kotlin EnumEntries list that getEntries returns.
 */
package dev.garroren.florisboard.app.setup;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum NotificationPermissionState {
    NOT_SET,
    GRANTED,
    DENIED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
