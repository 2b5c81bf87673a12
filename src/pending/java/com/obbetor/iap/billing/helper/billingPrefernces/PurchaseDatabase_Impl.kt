package com.obbetor.iap.billing.helper.billingPrefernces

import P1.b_2
import P1.d_2

import Q1.h_2

import android.content.Context

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker

import billingdata.PurchaseDao
import delegates.PurchaseDatabaseOpenDelegate

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("DEPRECATION")
class PurchaseDatabase_Impl : PurchaseDatabase() {
    /**
     * The DAO is created once, on first call to purchaseDao(), and that same instance is reused
     * afterwards.
     */
    private val _purchaseDao: PurchaseDao by lazy {
        PurchaseDao(this)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): d_2 {
        val _openCallback = G.a_2(
            config,
            PurchaseDatabaseOpenDelegate(this),
            "af808770a8f0d84acb1c2962c8dbd2f1",
            "7f76dabb16a5722c5b31388286638e25"
        )
        val _context: Context = config.a
        val _sqliteConfig = b_2(_context, config.b, _openCallback, false, false)
        val _helper: d_2 = config.c.o(_sqliteConfig)
        return _helper
    }

    /**
     * Only "purchased_products" is tracked for invalidation, and there are no shadow tables or
     * views.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables, "purchased_products"
        )
    }

    override fun clearAllTables() {
        // Clearing must run off the main thread; the delete, checkpoint and VACUUM below are
        // blocking work.
        super.assertNotMainThread()
        val _db: P1.a_2 = (super.getOpenHelper() as h_2).b()
        try {
            super.beginTransaction()
            _db.k("DELETE FROM `purchased_products`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is skipped whenever Z() returns true.
            if (!_db.Z()) {
                _db.k("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> =
            HashMap()
        _typeConvertersMap[PurchaseDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out Any>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out Any>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out Any>, Any>
    ): List<Any> {
        val _autoMigrations: MutableList<Any> = ArrayList()
        return _autoMigrations
    }

    override fun purchaseDao(): PurchaseDao {
        return _purchaseDao
    }
}
