package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import billingdata.PurchaseDao

/** The `purchased_products` database of the billing helper; PurchaseDatabase_Impl builds it. */
abstract class PurchaseDatabase : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao

    /** The open delegate's hooks into the protected state of RoomDatabase. */
    internal fun onCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    internal fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    internal fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }
}
