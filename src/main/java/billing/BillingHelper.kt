/*
 * Connects the shared Play Billing client and starts purchases through it, keeping all state in
 * BillingManager. initBillingClient builds the client with BillingManager's purchase listener and
 * stores it. On a successful connection it hands the client to BillingManager.onConnected and
 * starts the first acknowledgment check with scheduleRetry(1). launchPurchaseFlow reads the
 * product details that onConnected loaded, so it finds a product only after that query succeeded.
 * Failures in initBillingClient and launchPurchaseFlow are reported as an ErrorType to
 * BillingManager.eventListener rather than thrown.
 */
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.PurchasesQueryListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obbetor.iap.billing.model.ErrorType
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/** Connects BillingManager's Play Billing client and launches purchase flows through it. */
class BillingHelper(context: Context) {
    /**
     * Uses the application context when there is one, so the client kept in BillingManager, which
     * lives as long as the process, does not hold the activity or view that created this helper;
     * the given context is used only if applicationContext is null.
     */
    private val context: Context = context.applicationContext ?: context

    /** Builds and connects the client once; a later call only reports the standing connection. */
    fun initBillingClient() {
        // The check is on the shared client, not on this helper, so a second BillingHelper also
        // takes this branch and reports through BillingManager's listener instead of building
        // another client.
        if (BillingManager.billingClient != null) {
            BillingManager.clientListener?.onClientAllReadyConnected()
            return
        }
        Log.d(TAG, "Setup new billing client")
        val client = BillingClient.newBuilder(context)
            .setListener(BillingManager.purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // Stored before connecting, so a second call takes the notify branch while this one connects.
        BillingManager.billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    BillingManager.onConnected(client)
                    // Runs alongside onConnected's own purchase queries; onConnected only records
                    // owned purchases, and this check acknowledges them.
                    scheduleRetry(1)
                } else {
                    Log.d(TAG, "Billing setup failed: ${result.debugMessage} (code: ${result.responseCode})")
                    BillingManager.clientListener?.onClientInitError()
                    // errorOf turns the response code into an ErrorType, and codes it does not
                    // list become BILLING_ERROR.
                    BillingManager.eventListener?.onBillingError(BillingManager.errorOf(result.responseCode))
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only reports the loss; billingClient stays set, so a later initBillingClient
                // call takes the already-connected branch rather than connecting again.
                BillingManager.eventListener?.onBillingError(ErrorType.SERVICE_DISCONNECTED)
            }
        })
    }

    /** Starts the purchase of the subscription base plan (or one-time product) with this id. */
    fun launchPurchaseFlow(activity: Activity, basePlanId: String) {
        val client = BillingManager.billingClient
        if (client == null) {
            BillingManager.eventListener?.onBillingError(ErrorType.SERVICE_DISCONNECTED)
            return
        }
        // A stored client is not ready while the connection started by initBillingClient is still
        // being set up, so calls made right after it end here.
        if (!client.isReady) {
            BillingManager.eventListener?.onBillingError(ErrorType.CLIENT_NOT_READY)
            return
        }
        var offerToken: String? = null
        // The first matching details wins. For a subscription only the base plan's own offer
        // counts (offerId null): with offers (basePlan "monthly", offerId null, token A) and
        // (basePlan "monthly", offerId "trial", token B), launching "monthly" picks token A. Any
        // other product type matches when its productId equals the given id, and offerToken is
        // then null, since every subscription checked before it failed to match.
        val details = BillingManager.productDetails.firstOrNull { details ->
            if (details.productType == BillingClient.ProductType.SUBS) {
                offerToken = details.subscriptionOfferDetails
                    ?.firstOrNull { it.basePlanId == basePlanId && it.offerId == null }?.offerToken
                offerToken != null
            } else {
                details.productId == basePlanId
            }
        }
        // Also reached when productDetails is empty, as before onConnected's details query
        // succeeds or when productIds was empty.
        if (details == null) {
            BillingManager.eventListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        offerToken?.let { params.setOfferToken(it) }
        val result = client.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        // OK here only means the purchase screen opened; the outcome of the purchase arrives later
        // through BillingManager.purchasesUpdatedListener.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            BillingManager.eventListener?.onBillingError(BillingManager.errorOf(result.responseCode))
        }
    }

    /**
     * The acknowledgment check (attempt 1, 2, …): queries the owned purchases of both product types
     * and acknowledges those not acknowledged yet; PurchasesQueryListener runs it again after a delay
     * while some were found, up to attempt 3.
     */
    fun scheduleRetry(attempt: Int) {
        // Without a client there is nothing to query, and no further attempt is scheduled from
        // here.
        val client = BillingManager.billingClient ?: return
        // Both queries share this flag, which starts false, and a counter starting at 2, one per
        // product type, while each query gets its own PurchasesQueryListener; the helper itself is
        // passed so the listener can call scheduleRetry again.
        val hasUnacknowledged = Ref.BooleanRef()
        val types = listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)
        val pending = AtomicInteger(types.size)
        for (type in types) {
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type).build(),
                PurchasesQueryListener(hasUnacknowledged, type, pending, attempt, client, this),
            )
        }
    }

    private companion object {
        const val TAG = "BillingHelper"
    }
}
