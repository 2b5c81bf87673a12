/*
 * Builds the SQLite open helper for the clipboard database and hands out its two DAOs.
 * RoomOpenHelper drives the delegate: on a new file it creates both tables and stores
 * IDENTITY_HASH in room_master_table. On every open it records the database and starts the
 * invalidation tracker, which watches both tables so getAllLive can rerun. Each DAO is created on
 * first request and then kept for the life of the database object.
 */
package dev.garroren.florisboard.ime.clipboard.provider

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Written by hand in the form Room's processor gives (no processor runs in this build): the
 * tables `clipboard_history` and `clipboard_files` at schema version 1, in the column order the
 * two DAOs bind and read.
 */
class ClipboardHistoryDatabase_Impl : ClipboardHistoryDatabase() {

    /**
     * Volatile makes a DAO written under the lock visible to the unlocked read on the getters'
     * fast path.
     */
    @Volatile
    private var _clipboardHistoryDao: ClipboardHistoryDao? = null

    @Volatile
    private var _clipboardFilesDao: ClipboardFilesDao? = null

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version, matching @Database(version = 1).
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so a new entry
                // gets an id above any used before.
                db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `text` TEXT, `uri` TEXT, `creationTimestampMs` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL)")
                // Here _id has no AUTOINCREMENT, so file rows are stored under the id the caller
                // gives.
                db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard_files` (`_id` INTEGER NOT NULL, `_display_name` TEXT NOT NULL, `_size` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `mimeTypes` TEXT NOT NULL, PRIMARY KEY(`_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the identity hash that RoomOpenHelper compares against on later
                // opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // After both tables are dropped, each registered callback gets onDestructiveMigration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `clipboard_history`")
                db.execSQL("DROP TABLE IF EXISTS `clipboard_files`")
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

            // mDatabase and the invalidation tracker are set before the registered callbacks run,
            // so a callback can already query and be tracked.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) _callback.onOpen(db)
                }
            }

            // Removes any FTS sync triggers before a migration; neither table here is an FTS
            // table.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Reads each table's actual columns and compares them to the expected shape. The first
            // table that differs yields a failed result carrying both descriptions; the schema is
            // valid only if both tables match.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                // The Column arguments are name, SQL type, not-null, primary key position (1 for
                // _id, 0 for the rest), default value and origin. text and uri are the only
                // nullable columns.
                _columnsHistory.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("creationTimestampMs", TableInfo.Column("creationTimestampMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _infoHistory = TableInfo("clipboard_history", _columnsHistory, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
                val _existingHistory: TableInfo = TableInfo.read(db, "clipboard_history")
                if (!_infoHistory.equals(_existingHistory)) {
                    return RoomOpenHelper.ValidationResult(false, "clipboard_history(dev.garroren.florisboard.ime.clipboard.provider.ClipboardItem).\n" +
                        " Expected:\n" + _infoHistory + "\n" +
                        " Found:\n" + _existingHistory)
                }
                val _columnsFiles: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                _columnsFiles.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFiles.put("_display_name", TableInfo.Column("_display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFiles.put("_size", TableInfo.Column("_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFiles.put("orientation", TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFiles.put("mimeTypes", TableInfo.Column("mimeTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _infoFiles = TableInfo("clipboard_files", _columnsFiles, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
                val _existingFiles: TableInfo = TableInfo.read(db, "clipboard_files")
                if (!_infoFiles.equals(_existingFiles)) {
                    return RoomOpenHelper.ValidationResult(false, "clipboard_files(dev.garroren.florisboard.ime.clipboard.provider.ClipboardFileInfo).\n" +
                        " Expected:\n" + _infoFiles + "\n" +
                        " Found:\n" + _existingFiles)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The file name comes from the builder: "clipboard_history" in
        // ClipboardHistoryDatabase.new.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Both tables are tracked; there are no FTS shadow tables or views to map.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "clipboard_history", "clipboard_files")
    }

    public override fun clearAllTables() {
        // Throws on the main thread, since the deletes below run synchronously.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `clipboard_history`")
            _db.execSQL("DELETE FROM `clipboard_files`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint runs, then VACUUM, which gives the
            // freed pages back to the file. VACUUM runs only when no outer transaction is open,
            // because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Each DAO reports the converter classes it needs; ClipboardHistoryDao_Impl returns an
        // empty list.
        _typeConvertersMap.put(ClipboardHistoryDao::class.java, ClipboardHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ClipboardFilesDao::class.java, ClipboardFilesDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * There are no auto-migrations: the spec set and the migration list are both empty.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Double-checked locking: the unlocked read serves every later call, and the repeated check
     * inside synchronized keeps two threads from each building a DAO.
     */
    public override fun clipboardItemDao(): ClipboardHistoryDao {
        _clipboardHistoryDao?.let { return it }
        synchronized(this) {
            return _clipboardHistoryDao ?: ClipboardHistoryDao_Impl(this).also { _clipboardHistoryDao = it }
        }
    }

    /**
     * The files DAO uses the same scheme and shares the database object's lock.
     */
    public override fun clipboardFilesDao(): ClipboardFilesDao {
        _clipboardFilesDao?.let { return it }
        synchronized(this) {
            return _clipboardFilesDao ?: ClipboardFilesDao_Impl(this).also { _clipboardFilesDao = it }
        }
    }

    private companion object {
        /**
         * This must equal the value written to room_master_table at creation; RoomOpenHelper
         * checks the stored value against it when it opens an existing file.
         */
        const val IDENTITY_HASH = "3c1f0d5e2b8a4f6c9d7e1a2b3c4d5e6f"
    }
}
