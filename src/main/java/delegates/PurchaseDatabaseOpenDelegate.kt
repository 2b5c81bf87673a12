/*
 * Room's open helper drives this delegate through the life of the database file. On a new file,
 * createAllTables builds the `purchased_products` table and Room's master table, and then onCreate
 * passes the call on to PurchaseDatabase's callbacks. On every open, onValidateSchema checks the
 * table on disk against the expected twelve columns, and onOpen hands the open connection to
 * PurchaseDatabase. dropAllTables runs only on a destructive migration. The two migration hooks do
 * nothing.
 */
package delegates

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase

/**
 * Creates and checks the schema of PurchaseDatabase (version 1): the `purchased_products` table,
 * one row per app.model.PurchasedProduct.
 */
class PurchaseDatabaseOpenDelegate(private val database: PurchaseDatabase) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Columns and NOT NULL flags here must match the ones built in onValidateSchema. IF NOT
        // EXISTS leaves an older table as it is, so any mismatch shows up only when validation
        // runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `basePlanId` TEXT, `offerId` TEXT, `title` TEXT, `type` TEXT, `duration` TEXT, `price` TEXT, `priceMicro` INTEGER, `currencyCode` TEXT, `purchaseTime` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash that PurchaseDatabase_Impl gives RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af808770a8f0d84acb1c2962c8dbd2f1')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `purchased_products`")
        // The table is dropped before the callbacks are told, so they see the database already
        // emptied.
        database.onDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // onOpened stores the connection and sets up invalidation tracking before the open
        // callbacks run.
        database.onOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Twelve entries: id, nine TEXT columns, priceMicro and purchaseTime.
        val columns = HashMap<String, TableInfo.Column>(12)
        // id is NOT NULL and is the first (and only) primary key column.
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        for (name in listOf("orderId", "productId", "basePlanId", "offerId", "title", "type", "duration", "price", "currencyCode")) {
            columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        columns["priceMicro"] = TableInfo.Column("priceMicro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["purchaseTime"] = TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The table is expected to have no foreign keys and no indices.
        val expected = TableInfo("purchased_products", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "purchased_products")
        if (expected != existing) {
            // An invalid result makes Room refuse to open the database; the message shows the
            // expected and found table shapes.
            return RoomOpenHelper.ValidationResult(
                false,
                "purchased_products(app.model.PurchasedProduct).\n Expected:\n$expected\n Found:\n$existing"
            )
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
