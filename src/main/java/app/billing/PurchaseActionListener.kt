/*
 * Turns Play Billing acknowledge and consume results for one wrapped purchase into log lines and
 * BillingManager listener calls, wrapping the purchase in a fresh PurchaseInfo for each success.
 */
package app.billing

import android.util.Log
import billing.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType
import model.PurchaseInfo

/**
 * Reports acknowledge and consume results for one purchase; each outcome is forwarded to whichever
 * BillingManager listeners are registered.
 */
class PurchaseActionListener(
    val purchase: Purchase,
) : AcknowledgePurchaseResponseListener {
    /**
     * This method is not part of the listener interface, so it runs only when a caller invokes it
     * directly; any non-OK code is reported as CONSUME_ERROR.
     */
    fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.i("billing__", "Purchase consumed")
            BillingManager.eventListener?.onPurchaseConsumed(PurchaseInfo(purchase))
        } else {
            Log.i("billing__", "Failed to consume purchase: ${result.debugMessage} (code: ${result.responseCode})")
            BillingManager.eventListener?.onBillingError(ErrorType.CONSUME_ERROR)
        }
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.i("billing__", "Purchase acknowledged: ${purchase.products.firstOrNull()}")
            // On success, the client listener is told to refresh before the event listener gets
            // the purchase; a failed acknowledgment is only logged, with no listener call.
            BillingManager.clientListener?.onPurchasesUpdated()
            BillingManager.eventListener?.onPurchaseAcknowledged(PurchaseInfo(purchase))
        } else {
            Log.i("billing__", "Failed to acknowledge purchase: ${result.debugMessage} (code: ${result.responseCode})")
        }
    }


}
