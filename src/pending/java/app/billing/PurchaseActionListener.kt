package app.billing

import android.support.v4.media.session.a_2
import androidx.work.A_2
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType

/**
 * Reports acknowledge and consume results for one purchase; each outcome is forwarded to whichever
 * PurchaseManager listeners are registered.
 */
class PurchaseActionListener(
    val purchase: Purchase,
) : AcknowledgePurchaseResponseListener {
    fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            a_2.G("Purchase consumed")
            PurchaseManager.getPurchaseListener()?.onPurchaseConsumed(A_2.r(purchase))
        } else {
            a_2.G("Failed to consume purchase: ${result.debugMessage} (code: ${result.responseCode})")
            // Only a failed consume reports an error to the listener; a failed acknowledgment
            // below is only logged.
            PurchaseManager.getPurchaseListener()?.onBillingError(ErrorType.CONSUME_ERROR)
        }
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            a_2.G("Purchase acknowledged: ${purchase.products.firstOrNull()}")
            // The updates listener is notified before the purchase listener receives the converted
            // purchase.
            PurchaseManager.getUpdatesListener()?.onPurchasesUpdated()
            PurchaseManager.getPurchaseListener()?.onPurchaseAcknowledged(A_2.r(purchase))
        } else {
            a_2.G("Failed to acknowledge purchase: ${result.debugMessage} (code: ${result.responseCode})")
        }
    }


}
