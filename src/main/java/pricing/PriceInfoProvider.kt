package pricing

import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.obbetor.iap.billing.model.ProductPriceInfo

/** Prices from the product details that Play Billing returned; null while none are known. */
object PriceInfoProvider {

    /**
     * A subscription is found by its base plan id (and offer id, null for the base plan itself),
     * whose last pricing phase is the recurring price; a one-time product by its product id.
     */
    fun getProductPriceInfo(basePlanId: String, offerId: String?): ProductPriceInfo? {
        for (details in BillingManager.productDetails.toList()) {
            if (details.productType == BillingClient.ProductType.SUBS) {
                val offer = details.subscriptionOfferDetails
                    ?.firstOrNull { it.basePlanId == basePlanId && it.offerId == offerId } ?: continue
                val phase = offer.pricingPhases.pricingPhaseList.lastOrNull() ?: continue
                return ProductPriceInfo(
                    details.productId, basePlanId, offerId,
                    phase.formattedPrice, phase.priceAmountMicros, phase.priceCurrencyCode
                )
            } else if (details.productId == basePlanId) {
                val offer = details.oneTimePurchaseOfferDetails ?: continue
                return ProductPriceInfo(
                    details.productId, basePlanId, offerId,
                    offer.formattedPrice, offer.priceAmountMicros, offer.priceCurrencyCode
                )
            }
        }
        return null
    }
}
