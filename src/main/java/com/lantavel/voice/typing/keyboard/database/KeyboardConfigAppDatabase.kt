package com.lantavel.voice.typing.keyboard.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The keyboard_config database. Room finds KeyboardConfigAppDatabase_Impl by its name; one instance
 * is shared for the whole process.
 */
abstract class KeyboardConfigAppDatabase : RoomDatabase() {

    abstract fun keyboardConfigDao(): KeyboardConfigDao

    companion object {
        @Volatile
        private var INSTANCE: KeyboardConfigAppDatabase? = null

        fun getDatabase(context: Context): KeyboardConfigAppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    KeyboardConfigAppDatabase::class.java,
                    "keyboard_config_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
