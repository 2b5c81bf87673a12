/*
 * Supplies the concrete Room database for the keyboard_config table. It builds the SQLite open
 * helper, whose delegate creates, drops, validates and opens the schema. It also supplies the
 * invalidation tracker, the table wipe and the DAO accessor that Room's base class calls.
 * RoomDatabase sets the order: it uses createOpenHelper and createInvalidationTracker while
 * setting the database up, and runs the delegate callbacks when the file is first created,
 * migrated or opened. onOpen stores the connection and starts invalidation tracking before user
 * callbacks run. The single DAO is created lazily and cached in a volatile field, so all callers
 * share one instance per database object.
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
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class KeyboardConfigAppDatabase_Impl : KeyboardConfigAppDatabase() {

    @Volatile
    private var _keyboardConfigDao: KeyboardConfigDao? = null

    /**
     * Wraps the schema delegate in a RoomOpenHelper and hands it to the builder's factory. No SQL
     * runs in this method itself; the delegate callbacks run later, when the helper opens the
     * database.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version given to the delegate. The two strings after the
        // delegate are the expected identity hash, which equals the one written in
        // createAllTables, and a second hash that RoomOpenHelper also accepts when it checks an
        // existing file.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The column names, types and NOT NULL flags here must match the TableInfo built
                // in onValidateSchema, or validation fails. Every column is NOT NULL, so inserting
                // a null into any of them fails. IF NOT EXISTS makes the statement a no-op when
                // the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `keyboard_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `newKeyboardBackground` INTEGER NOT NULL, `customColorBackground` TEXT NOT NULL, `customBackground` TEXT NOT NULL, `keyboardBackgroundOpacity` REAL NOT NULL, `keyboardBackgroundBlur` REAL NOT NULL, `keyboardKeysShape` REAL NOT NULL, `keyboardKeysBackground` INTEGER NOT NULL, `showKeysBackground` INTEGER NOT NULL, `keysFontColor` INTEGER NOT NULL, `stickyKeysFontColor` INTEGER NOT NULL, `keyboardKeysBorderColor` INTEGER NOT NULL, `popupTextColor` INTEGER NOT NULL, `popupBackColor` INTEGER NOT NULL, `selectionPopupBackColor` INTEGER NOT NULL, `popupSelectionTextColor` INTEGER NOT NULL, `keyboardKeysBlur` REAL NOT NULL, `keysFontSize` REAL NOT NULL, `stickyKeysFontSize` REAL NOT NULL, `popupTextSize` REAL NOT NULL, `popupSelectionTextSize` REAL NOT NULL, `keyboardKeysBorderSize` REAL NOT NULL, `popupBackColorOpacity` REAL NOT NULL, `selectionPopupBackColorOpacity` REAL NOT NULL, `keyboardKeysCustomBackground` TEXT NOT NULL, `keysFontColorCustom` TEXT NOT NULL, `stickyKeysFontColorCustom` TEXT NOT NULL, `keyboardKeysBorderCustom` TEXT NOT NULL, `popupTextColorCustom` TEXT NOT NULL, `popupBackColorCustom` TEXT NOT NULL, `popupSelectionTextColorCustom` TEXT NOT NULL, `selectionPopupBackColorCustom` TEXT NOT NULL, `showHotKeysBg` INTEGER NOT NULL, `hotKeysBackground` INTEGER NOT NULL, `hotKeysBackgroundCustom` TEXT NOT NULL, `hotKeysBackgroundOpacity` REAL NOT NULL, `showSpaceBg` INTEGER NOT NULL, `spaceBackground` INTEGER NOT NULL, `spaceBackgroundCustom` TEXT NOT NULL, `spaceBackgroundOpacity` REAL NOT NULL, `stickyKeysBackground` INTEGER NOT NULL, `stickyKeysCustomBackground` TEXT NOT NULL, `stickyKeysBackgroundOpacity` REAL NOT NULL, `spaceImageBackground` TEXT NOT NULL, `keysImageBackground` TEXT NOT NULL, `hotKeysImageBackground` TEXT NOT NULL, `topBarBackground` INTEGER NOT NULL, `topBarIconColor` INTEGER NOT NULL, `topBarKeyBackground` INTEGER NOT NULL, `topBarKeyBorderColor` INTEGER NOT NULL, `topBarBackgroundOpacity` REAL NOT NULL, `topBarKeyBackgroundOpacity` REAL NOT NULL, `topBarKeyBorderOpacity` REAL NOT NULL, `topBarCustomBackground` TEXT NOT NULL, `topBarCustomIconColor` TEXT NOT NULL, `topBarCustomKeyBackground` TEXT NOT NULL, `topBarKeyBorderCustom` TEXT NOT NULL, `audioSound` INTEGER NOT NULL, `glideTrailColor` INTEGER NOT NULL, `glideTrailColorCustom` TEXT NOT NULL)")
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // that row, so after creation the stored hash matches this schema and
                // RoomOpenHelper can compare it on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0bcbcd32afef288fa235dae76bdf5c')")
            }

            // Runs on a destructive migration: it drops the only table and then notifies each
            // registered callback that the data is gone.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `keyboard_config`")
                // mCallbacks is null when no callbacks were registered on the builder. Copying it
                // to a local keeps the null check and the loop on the same list.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) _callback.onDestructiveMigration(db)
                }
            }

            // Runs after the tables are first created and only forwards the event to the
            // registered callbacks.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) _callback.onCreate(db)
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the connection on the base class before the tracker and callbacks run, so
                // they already see an assigned database.
                mDatabase = db
                // Sets up change tracking for keyboard_config on this connection, so observers can
                // be told when the table changes.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) _callback.onOpen(db)
                }
            }

            // Removes any FTS sync triggers before migrations run. This schema declares no FTS
            // tables, so normally there are none to remove.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // This schema needs no work after migrating.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected shape of keyboard_config and compares it with the table that is
            // actually in the file. On a mismatch it returns false with a message showing both,
            // which RoomOpenHelper treats as a failed creation or migration.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Initial capacity matches the 60 expected columns.
                val _columnsKeyboardConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(60)
                // The arguments are name, declared type, notNull, primary-key position and default
                // value. Only id has position 1; every other column has 0, which means it is not
                // part of the key, and no column has a default.
                _columnsKeyboardConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("newKeyboardBackground", TableInfo.Column("newKeyboardBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("customColorBackground", TableInfo.Column("customColorBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("customBackground", TableInfo.Column("customBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardBackgroundOpacity", TableInfo.Column("keyboardBackgroundOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardBackgroundBlur", TableInfo.Column("keyboardBackgroundBlur", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardKeysShape", TableInfo.Column("keyboardKeysShape", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardKeysBackground", TableInfo.Column("keyboardKeysBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("showKeysBackground", TableInfo.Column("showKeysBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keysFontColor", TableInfo.Column("keysFontColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("stickyKeysFontColor", TableInfo.Column("stickyKeysFontColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardKeysBorderColor", TableInfo.Column("keyboardKeysBorderColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupTextColor", TableInfo.Column("popupTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupBackColor", TableInfo.Column("popupBackColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("selectionPopupBackColor", TableInfo.Column("selectionPopupBackColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupSelectionTextColor", TableInfo.Column("popupSelectionTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardKeysBlur", TableInfo.Column("keyboardKeysBlur", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keysFontSize", TableInfo.Column("keysFontSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("stickyKeysFontSize", TableInfo.Column("stickyKeysFontSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupTextSize", TableInfo.Column("popupTextSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupSelectionTextSize", TableInfo.Column("popupSelectionTextSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardKeysBorderSize", TableInfo.Column("keyboardKeysBorderSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupBackColorOpacity", TableInfo.Column("popupBackColorOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("selectionPopupBackColorOpacity", TableInfo.Column("selectionPopupBackColorOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardKeysCustomBackground", TableInfo.Column("keyboardKeysCustomBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keysFontColorCustom", TableInfo.Column("keysFontColorCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("stickyKeysFontColorCustom", TableInfo.Column("stickyKeysFontColorCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keyboardKeysBorderCustom", TableInfo.Column("keyboardKeysBorderCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupTextColorCustom", TableInfo.Column("popupTextColorCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupBackColorCustom", TableInfo.Column("popupBackColorCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("popupSelectionTextColorCustom", TableInfo.Column("popupSelectionTextColorCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("selectionPopupBackColorCustom", TableInfo.Column("selectionPopupBackColorCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("showHotKeysBg", TableInfo.Column("showHotKeysBg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("hotKeysBackground", TableInfo.Column("hotKeysBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("hotKeysBackgroundCustom", TableInfo.Column("hotKeysBackgroundCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("hotKeysBackgroundOpacity", TableInfo.Column("hotKeysBackgroundOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("showSpaceBg", TableInfo.Column("showSpaceBg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("spaceBackground", TableInfo.Column("spaceBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("spaceBackgroundCustom", TableInfo.Column("spaceBackgroundCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("spaceBackgroundOpacity", TableInfo.Column("spaceBackgroundOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("stickyKeysBackground", TableInfo.Column("stickyKeysBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("stickyKeysCustomBackground", TableInfo.Column("stickyKeysCustomBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("stickyKeysBackgroundOpacity", TableInfo.Column("stickyKeysBackgroundOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("spaceImageBackground", TableInfo.Column("spaceImageBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("keysImageBackground", TableInfo.Column("keysImageBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("hotKeysImageBackground", TableInfo.Column("hotKeysImageBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarBackground", TableInfo.Column("topBarBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarIconColor", TableInfo.Column("topBarIconColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarKeyBackground", TableInfo.Column("topBarKeyBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarKeyBorderColor", TableInfo.Column("topBarKeyBorderColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarBackgroundOpacity", TableInfo.Column("topBarBackgroundOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarKeyBackgroundOpacity", TableInfo.Column("topBarKeyBackgroundOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarKeyBorderOpacity", TableInfo.Column("topBarKeyBorderOpacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarCustomBackground", TableInfo.Column("topBarCustomBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarCustomIconColor", TableInfo.Column("topBarCustomIconColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarCustomKeyBackground", TableInfo.Column("topBarCustomKeyBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("topBarKeyBorderCustom", TableInfo.Column("topBarKeyBorderCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("audioSound", TableInfo.Column("audioSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("glideTrailColor", TableInfo.Column("glideTrailColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyboardConfig.put("glideTrailColorCustom", TableInfo.Column("glideTrailColorCustom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The table has no foreign keys or indices, so both sets stay empty. Any index or
                // foreign key found in the file would then make validation fail.
                val _foreignKeysKeyboardConfig: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesKeyboardConfig: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoKeyboardConfig: TableInfo = TableInfo("keyboard_config", _columnsKeyboardConfig, _foreignKeysKeyboardConfig, _indicesKeyboardConfig)
                val _existingKeyboardConfig: TableInfo = TableInfo.read(db, "keyboard_config")
                // Equality compares the table name, columns, foreign keys and indices. For
                // example, a file whose popupTextSize column had INTEGER affinity instead of REAL
                // would fail here.
                if (!_infoKeyboardConfig.equals(_existingKeyboardConfig)) {
                    return RoomOpenHelper.ValidationResult(false, "keyboard_config(com.lantavel.voice.typing.keyboard.database.KeyboardConfig).\n" +
                        " Expected:\n" + _infoKeyboardConfig + "\n" +
                        " Found:\n" + _existingKeyboardConfig)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "5b0bcbcd32afef288fa235dae76bdf5c", "8f346c7f84cad6673f6eddb78b945ce8")
        // Takes the database name from the Room builder configuration; the name is null for an
        // in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory comes from the Room builder, so the builder decides which SQLite
        // implementation backs the helper.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Only keyboard_config is tracked. There are no FTS shadow tables or views, so both maps are
     * empty.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "keyboard_config")
    }

    /**
     * Deletes every row but keeps the table, then compacts the file.
     */
    public override fun clearAllTables() {
        // Throws when called on the main thread, because the writes below block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The delete runs inside a transaction, so it either commits fully or is rolled back
            // in endTransaction.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `keyboard_config`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, so it happens even if the delete throws. A full WAL checkpoint
            // writes the log back into the main file before the vacuum.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite does not allow VACUUM inside a transaction, so it is skipped while a caller's
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps the DAO class to the type converter classes it needs, so Room can check that they were
     * supplied to the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The converter list comes from KeyboardConfigDao_Impl.getRequiredConverters; what it
        // contains is defined there.
        _typeConvertersMap.put(KeyboardConfigDao::class.java, KeyboardConfigDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, so the returned set is always empty.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so any upgrade past version 1 depends on migrations added on the
     * builder or on a destructive fallback.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * Uses double-checked locking. The unsynchronized read returns the cached DAO once it exists,
     * and the lock makes sure only one KeyboardConfigDao_Impl is built when threads race on first
     * use.
     */
    public override fun keyboardConfigDao(): KeyboardConfigDao {
        if (_keyboardConfigDao != null) {
            return _keyboardConfigDao!!
        } else {
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the DAO
                // between the first check and taking the lock.
                if (_keyboardConfigDao == null) {
                    _keyboardConfigDao = KeyboardConfigDao_Impl(this)
                }
                return _keyboardConfigDao!!
            }
        }
    }
}
