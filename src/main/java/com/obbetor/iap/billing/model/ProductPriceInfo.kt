package com.obbetor.iap.billing.model

/** The price Play Billing reports for one base plan (and offer) of a product. */
data class ProductPriceInfo(
    val productId: String,
    val basePlanId: String,
    val offerId: String?,
    val price: String,
    val priceMicro: Long,
    val currencyCode: String,
)
