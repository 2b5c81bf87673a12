/*
 * Supplies the concrete AppDatabase: an open helper that creates, checks and opens the messages
 * table, an invalidation tracker for that table, table clearing, and a single MessageDao.
 * createOpenHelper gives RoomOpenHelper a delegate for schema version 1. RoomOpenHelper calls
 * createAllTables and onCreate for a new file, onValidateSchema to compare the stored table with
 * the expected one, and onOpen once the connection is ready. The identity hash passed to
 * RoomOpenHelper is the same string written into room_master_table, which is how the hash check at
 * open matches this schema.
 */
package com.lantavel.voice.typing.keyboard.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao_Impl
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Written by hand in the form Room's processor gives (no processor runs in this build): the
 * messages table at schema version 1, in the column order MessageDao_Impl binds and reads.
 */
class AppDatabase_Impl : AppDatabase() {

    @Volatile
    private var _messageDao: MessageDao? = null

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings after the delegate are the identity hash and the legacy hash; here both
        // are the one hash of this schema.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column names, types, NOT NULL flags and the primary key must stay equal to the
                // TableInfo built in onValidateSchema, or every open of a new file fails
                // validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `translated` TEXT NOT NULL, `isSentByCurrentUser` INTEGER NOT NULL, `srcLanguage` TEXT NOT NULL, `trgLanguage` TEXT NOT NULL, `chatId` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 is where RoomOpenHelper reads the stored identity hash when the file is
                // opened again later.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '718478d66873aacd9d00964a763608c8')")
            }

            // Runs for a destructive migration: only messages is dropped, then each registered
            // callback gets onDestructiveMigration on the same connection.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `messages`")
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) _callback.onDestructiveMigration(db)
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) _callback.onCreate(db)
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set before the invalidation tracker starts, and both happen before
                // user callbacks run, so a callback that writes to messages is already tracked.
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) _callback.onOpen(db)
                }
            }

            // Removes FTS sync triggers before any migration runs; the messages table has no FTS
            // counterpart.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Passes only if the expected TableInfo equals what TableInfo.read finds in the file;
            // for example, a file whose content column allows NULL gives notNull false where true
            // is expected, and the message prints both tables.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsMessages: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                // The fourth argument is the primary-key position: 1 for id, 0 for the six columns
                // outside the key.
                _columnsMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("translated", TableInfo.Column("translated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("isSentByCurrentUser", TableInfo.Column("isSentByCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("srcLanguage", TableInfo.Column("srcLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("trgLanguage", TableInfo.Column("trgLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMessages.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMessages: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesMessages: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages)
                val _existingMessages: TableInfo = TableInfo.read(db, "messages")
                if (!_infoMessages.equals(_existingMessages)) {
                    return RoomOpenHelper.ValidationResult(false, "messages(com.lantavel.voice.typing.keyboard.database.Message).\n" +
                        " Expected:\n" + _infoMessages + "\n" +
                        " Found:\n" + _existingMessages)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "718478d66873aacd9d00964a763608c8", "718478d66873aacd9d00964a763608c8")
        // The factory from the configuration builds the helper with this callback; no file is
        // opened here, only on the first readable or writable database request.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Only messages is tracked, with no shadow or view tables, so observers are told of writes to
     * that table alone.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages")
    }

    public override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `messages`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, after the transaction ends: a full WAL checkpoint copies logged
            // pages back into the main file, and VACUUM runs only outside an enclosing
            // transaction, because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(MessageDao::class.java, MessageDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // No auto-migrations or specs are declared, so this set and the list below stay empty.
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    public override fun messageDao(): MessageDao {
        // Double-checked: the second check under the lock stops two threads from each building a
        // MessageDao_Impl, so every caller gets the same instance.
        if (_messageDao != null) {
            return _messageDao!!
        } else {
            synchronized(this) {
                if (_messageDao == null) {
                    _messageDao = MessageDao_Impl(this)
                }
                return _messageDao!!
            }
        }
    }
}
