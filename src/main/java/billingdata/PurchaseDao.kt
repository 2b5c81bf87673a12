package billingdata

import androidx.room.RoomDatabase

/** Access to the `purchased_products` table of the billing helper's database. */
class PurchaseDao(private val database: RoomDatabase)
