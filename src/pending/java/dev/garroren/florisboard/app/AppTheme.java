package dev.garroren.florisboard.app;

import androidx.work.A_2;

import i6.a_2;

public enum AppTheme {
    AUTO("auto"),
    AUTO_AMOLED("auto_amoled"),
    LIGHT("light"),
    DARK("dark"),
    AMOLED_DARK("amoled_dark");

    private static final a_2 $ENTRIES = A_2.d(values());
    /**
     * Stable string key for each theme. It is lowercase and independent of the constant name, so a
     * constant can be renamed without changing what getId returns.
     */
    private final String id;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    AppTheme(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
