/*
 * Holds the billing state shared by the whole process and handles what Play Billing reports back.
 * BillingHelper stores the client here and calls onConnected after a successful connection;
 * onConnected loads product details and records purchases already owned. purchasesUpdatedListener
 * records new purchases, keeps pending ones aside and acknowledges the unacknowledged ones. Within
 * this object, recordOwned and acknowledge are where product ids are added to purchasedIds and
 * acknowledgedIds, and clientListener and eventListener hear of each change if they are set.
 */
package billing

import android.util.Log
import callbacks.BillingClientListener
import callbacks.BillingEventListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obbetor.iap.billing.model.ErrorType
import kotlinx.coroutines.flow.MutableStateFlow
import model.PurchaseInfo
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The process-wide billing state: the Play Billing client, the product ids to query, and what Play
 * Billing reported as owned. Nothing here marks a purchase but a Purchase that Play Billing returned
 * in the PURCHASED state.
 */
object BillingManager {
    private const val TAG = "BillingManager"

    /**
     * Read once per connection in onConnected, so ids must be added before the client connects.
     * The lists are changed in place, which leaves the flow's value the same reference, so adding
     * an id does not make the flow emit.
     */
    val productIds = MutableStateFlow<MutableList<String>>(CopyOnWriteArrayList())
    /**
     * Filled by recordOwned, with each product id appearing once.
     */
    val purchasedIds = MutableStateFlow<MutableList<String>>(CopyOnWriteArrayList())
    /**
     * acknowledge adds each product of a purchase here once Play Billing confirms the
     * acknowledgment.
     */
    val acknowledgedIds = MutableStateFlow<MutableList<String>>(CopyOnWriteArrayList())
    val consumedIds = MutableStateFlow<MutableList<String>>(CopyOnWriteArrayList())

    /** Product details returned for productIds; the purchase flow and the prices read them. */
    val productDetails: MutableList<ProductDetails> = CopyOnWriteArrayList()

    /**
     * Owned purchases, with at most one entry per purchaseToken, because recordOwned replaces an
     * older entry for the same token.
     */
    private val activePurchases: MutableList<Purchase> = CopyOnWriteArrayList()
    /**
     * Purchases reported PENDING by a purchase flow; recordOwned drops an entry once a purchase
     * with the same token is reported PURCHASED.
     */
    private val pendingPurchases: MutableList<Purchase> = CopyOnWriteArrayList()

    var isEnabled = false
    /**
     * Both listeners are optional: each call site in this object goes through ?., so with no
     * listener set the notifications are dropped.
     */
    var clientListener: BillingClientListener? = null
    var eventListener: BillingEventListener? = null
    /**
     * Set by BillingHelper.initBillingClient before the connection finishes; acknowledge does
     * nothing while it is null.
     */
    var billingClient: BillingClient? = null

    /**
     * Returns the live list itself, so a caller that changes it changes the stored state.
     */
    fun getActivePurchases(): MutableList<Purchase> = activePurchases

    fun getPendingPurchases(): MutableList<Purchase> = pendingPurchases

    /**
     * Maps a response code to the app's ErrorType; any code not listed, such as
     * FEATURE_NOT_SUPPORTED, or OK itself, becomes BILLING_ERROR.
     */
    internal fun errorOf(responseCode: Int): ErrorType = when (responseCode) {
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> ErrorType.SERVICE_DISCONNECTED
        BillingClient.BillingResponseCode.USER_CANCELED -> ErrorType.USER_CANCELED
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> ErrorType.SERVICE_UNAVAILABLE
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> ErrorType.BILLING_UNAVAILABLE
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> ErrorType.ITEM_UNAVAILABLE
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> ErrorType.DEVELOPER_ERROR
        BillingClient.BillingResponseCode.ERROR -> ErrorType.ERROR
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> ErrorType.ITEM_ALREADY_OWNED
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> ErrorType.ITEM_NOT_OWNED
        else -> ErrorType.BILLING_ERROR
    }

    /** Purchase results of the flows the client launched. */
    internal val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Pending purchases are stored first and owned ones recorded after, so a PENDING entry
            // and a PURCHASED entry with the same token in one batch leave only the owned one.
            val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PENDING }
                .forEach { if (it !in pendingPurchases) pendingPurchases.add(it) }
            bought.forEach(::recordOwned)
            if (bought.isNotEmpty()) {
                // Listeners hear of new purchases before acknowledgment starts;
                // onPurchaseAcknowledged follows later, once for each acknowledged purchase.
                eventListener?.onProductsPurchased(bought.map { PurchaseInfo(it) }.toMutableList())
                bought.filter { !it.isAcknowledged }.forEach(::acknowledge)
            }
            // Called for every OK result with a purchase list, also when the batch held only
            // pending purchases.
            clientListener?.onPurchasesUpdated()
        } else {
            Log.d(TAG, "Purchase flow ended: ${result.debugMessage} (code: ${result.responseCode})")
            // Covers a cancelled flow (USER_CANCELED) and also an OK result with a null list,
            // which errorOf maps to BILLING_ERROR.
            eventListener?.onBillingError(errorOf(result.responseCode))
        }
    }

    private fun recordOwned(purchase: Purchase) {
        // Removing by token first means that a purchase reported twice, once by onConnected and
        // once by a flow, still leaves one entry; for example, token t1 reported twice counts
        // once.
        activePurchases.removeAll { it.purchaseToken == purchase.purchaseToken }
        activePurchases.add(purchase)
        pendingPurchases.removeAll { it.purchaseToken == purchase.purchaseToken }
        purchase.products.forEach { if (it !in purchasedIds.value) purchasedIds.value.add(it) }
    }

    private fun acknowledge(purchase: Purchase) {
        // Without a client the purchase stays unacknowledged, and no error is reported.
        val client = billingClient ?: return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.acknowledgePurchase(params) { result: BillingResult ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Ids are marked acknowledged only on OK; on failure the purchase is left
                // unacknowledged.
                purchase.products.forEach { if (it !in acknowledgedIds.value) acknowledgedIds.value.add(it) }
                clientListener?.onPurchasesUpdated()
                eventListener?.onPurchaseAcknowledged(PurchaseInfo(purchase))
            } else {
                Log.d(TAG, "Failed to acknowledge purchase: ${result.debugMessage} (code: ${result.responseCode})")
                eventListener?.onBillingError(ErrorType.ACKNOWLEDGE_ERROR)
            }
        }
    }

    /**
     * After the connection: reads the details of productIds and the owned purchases of both
     * product types, then reports the client ready.
     */
    internal fun onConnected(client: BillingClient) {
        // Three answers are awaited: the product details query and the two purchase queries. Each
        // answer decrements the count once, in whatever order they arrive, and the third brings it
        // to 0 and calls onClientReady. With no product ids the details share is counted at once,
        // so readiness still waits for both purchase queries.
        val remaining = AtomicInteger(3)
        val done = {
            if (remaining.decrementAndGet() == 0) clientListener?.onClientReady()
        }
        // A copy, so ids added while the query runs do not change the request.
        val ids = productIds.value.toList()
        if (ids.isEmpty()) {
            done()
        } else {
            // Every id is queried as a subscription product.
            val products = ids.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Replaced only on success; on failure the previous details stay, and done()
                    // still runs, so the client is reported ready either way.
                    productDetails.clear()
                    productDetails.addAll(details)
                }
                done()
            }
        }
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            // Only PURCHASED purchases are recorded; pending ones found here are not added to
            // pendingPurchases.
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Acknowledging is left to BillingHelper.scheduleRetry (PurchasesQueryListener).
                    purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach(::recordOwned)
                }
                // Counted even when the query failed, so onClientReady does not wait on a failed
                // answer.
                done()
            }
        }
    }
}
