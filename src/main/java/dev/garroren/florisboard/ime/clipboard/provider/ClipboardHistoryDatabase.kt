package dev.garroren.florisboard.ime.clipboard.provider

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room database of the keyboard's clipboard: the history entries and the files of image entries.
 * Room finds ClipboardHistoryDatabase_Impl by name when the builder builds it.
 */
@Database(entities = [ClipboardItem::class, ClipboardFileInfo::class], version = 1, exportSchema = false)
abstract class ClipboardHistoryDatabase : RoomDatabase() {

    abstract fun clipboardItemDao(): ClipboardHistoryDao

    abstract fun clipboardFilesDao(): ClipboardFilesDao

    companion object {
        fun new(context: Context): ClipboardHistoryDatabase =
            Room.databaseBuilder(context, ClipboardHistoryDatabase::class.java, "clipboard_history").build()
    }
}
