package model

import com.android.billingclient.api.Purchase

/** One purchase as Play Billing reported it, handed to BillingEventListener. */
data class PurchaseInfo(
    val productId: String?,
    val orderId: String?,
    val purchaseToken: String,
    val purchaseTime: Long,
    val isAcknowledged: Boolean,
) {
    constructor(purchase: Purchase) : this(
        purchase.products.firstOrNull(),
        purchase.orderId,
        purchase.purchaseToken,
        purchase.purchaseTime,
        purchase.isAcknowledged,
    )
}
