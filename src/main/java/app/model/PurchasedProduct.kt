/*
 * Immutable record of one purchased product; only id and purchaseTime are non-null, and every
 * other detail may be absent.
 */
package app.model

data class PurchasedProduct(
    val id: Int,
    val orderId: String?,
    val productId: String?,
    val basePlanId: String?,
    val offerId: String?,
    val title: String?,
    val type: String?,
    val duration: String?,
    val price: String?,
    val priceMicro: Long?,
    val currencyCode: String?,
    val purchaseTime: Long,
)
