package dev.garroren.florisboard.app.setup;

import androidx.work.A_2;

import i6.a_2;

public enum NotificationPermissionState {
    NOT_SET,
    GRANTED,
    DENIED;

    /**
     * Built once from values(), so entries follow declaration order with NOT_SET first.
     */
    private static final a_2 $ENTRIES = A_2.d(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
