/*
 * Receives what billing reports: errors as ErrorType, newly bought purchases, and confirmed
 * acknowledgments, each purchase wrapped in PurchaseInfo.
 */
package callbacks

import com.obbetor.iap.billing.model.ErrorType
import model.PurchaseInfo

/** Results of purchase flows. */
interface BillingEventListener {
    fun onBillingError(error: ErrorType)

    fun onProductsPurchased(purchases: MutableList<PurchaseInfo?>)

    fun onPurchaseAcknowledged(purchase: PurchaseInfo)

    fun onPurchaseConsumed(purchase: PurchaseInfo)
}
