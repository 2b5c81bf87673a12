/*
 * Supplies the concrete Room database behind PurchaseDatabase, whose only table is
 * purchased_products. createOpenHelper builds the SQLite helper from the builder's configuration,
 * with PurchaseDatabaseOpenDelegate handling creation and validation along with two fixed hash
 * strings. createInvalidationTracker registers that single table for change tracking, and
 * clearAllTables empties it. purchaseDao returns one PurchaseDao that is created on first use.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import android.content.Context

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import billingdata.PurchaseDao
import delegates.PurchaseDatabaseOpenDelegate

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("DEPRECATION")
class PurchaseDatabase_Impl : PurchaseDatabase() {
    /**
     * Created on first access and then reused, so every purchaseDao call on this database object
     * returns the same PurchaseDao; Kotlin's default lazy is synchronized.
     */
    private val _purchaseDao: PurchaseDao by lazy {
        PurchaseDao(this)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            PurchaseDatabaseOpenDelegate(this),
            "af808770a8f0d84acb1c2962c8dbd2f1",
            "7f76dabb16a5722c5b31388286638e25"
        )
        val _context: Context = config.context
        // The two false arguments fill the Configuration constructor's trailing boolean options;
        // config.name is passed through unchanged, so a null name from the builder reaches the
        // helper factory as is.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false)
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The database has no FTS shadow tables and no views, so both maps stay empty and
        // purchased_products is the only observed table.
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables, "purchased_products"
        )
    }

    override fun clearAllTables() {
        // Fails when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `purchased_products`")
            super.setTransactionSuccessful()
        } finally {
            // This runs even when the DELETE throws, so the transaction is always closed and the
            // WAL checkpoint and VACUUM are still attempted.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is skipped while a transaction is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> =
            HashMap()
        // PurchaseDao is registered with an empty list because it needs no type converters.
        _typeConvertersMap[PurchaseDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // No auto-migration specs are declared, so getAutoMigrations below has nothing to build
        // and returns an empty list too.
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    override fun purchaseDao(): PurchaseDao {
        return _purchaseDao
    }
}
