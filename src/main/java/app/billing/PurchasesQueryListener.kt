/*
 * Handles one purchase query in a fan-out where several queries share a counter and a flag. Each
 * response acknowledges purchased items that are not yet acknowledged, and the last response to
 * arrive decides whether to retry through BillingHelper.scheduleRetry. The AtomicInteger must
 * start at the number of queries issued, and the BooleanRef is only ever set to true here.
 */
package app.billing

import android.util.Log
import billing.BillingHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class PurchasesQueryListener(
    val hasUnacknowledged: Ref.BooleanRef,
    val productType: String,
    val pendingQueries: AtomicInteger,
    val attempt: Int,
    val billingClient: BillingClient,
    val owner: BillingHelper,
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Pending purchases are skipped, and each matching purchase gets its own acknowledge
            // call and PurchaseActionListener.
            val unacknowledged = purchases.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
            }
            if (unacknowledged.isNotEmpty()) {
                hasUnacknowledged.element = true
                Log.i("billing__", "${unacknowledged.size} $productType purchases found that are not acknowledged yet")
                unacknowledged.forEach {
                    Log.i("billing__", "$productType unacknowledged purchase: ${it.products.firstOrNull()}")
                    val acknowledgeParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
                    billingClient.acknowledgePurchase(acknowledgeParams, PurchaseActionListener(it))
                }
            } else Log.i("billing__", "No unacknowledged purchases found for $productType")
        }
        // The decrement also runs on a non-OK response, so a failed query still counts as
        // finished; only the call that reaches 0 checks for a retry.
        val remaining = pendingQueries.decrementAndGet()
        if (remaining == 0) {
            // For example, attempt 2 with any unacknowledged purchase schedules attempt 3, and
            // attempt 3 schedules nothing.
            if (hasUnacknowledged.element && attempt < 3) {
                Log.i("billing__", "Retrying acknowledgment... attempt $attempt")
                CoroutineScope(Dispatchers.IO).launch {
                    acknowledgeRetryJob(owner, attempt)
                }
            }
        }
    }

}
