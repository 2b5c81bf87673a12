package dev.garroren.florisboard

import android.content.Context
import android.content.SharedPreferences

/**
 * The ad and subscription flags (ad unit ids, which ads are on, whether ads may be requested,
 * whether the user is subscribed, banner timing), kept in one SharedPreferences file shared by
 * the app and the keyboard.
 */
class ComposeAdsTinyDB private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "compose_ads_tiny_db"

        /** Each instance reads and writes the same file, so values outlive the instance. */
        @JvmStatic
        fun getInstance(context: Context): ComposeAdsTinyDB = ComposeAdsTinyDB(context)
    }
}
