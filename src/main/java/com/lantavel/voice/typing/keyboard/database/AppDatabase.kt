package com.lantavel.voice.typing.keyboard.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao

/**
 * Room database of the voice conversation: the messages table. Room finds AppDatabase_Impl by
 * name when the builder builds it.
 */
@Database(entities = [Message::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "message_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
