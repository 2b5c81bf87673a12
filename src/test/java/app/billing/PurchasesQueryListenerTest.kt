/*
 * Checks the two billing listeners against BillingManager's shared callbacks. listen() installs
 * recorders that append one line to events for each purchase update, billing error or
 * acknowledgement. Each test then drives a listener directly with hand-built BillingResult and
 * Purchase values and compares the recorded lines. The After step removes the recorders from the
 * static BillingManager fields again.
 */
package app.billing

import android.app.Application
import android.os.Looper
import billing.BillingHelper
import billing.BillingManager
import callbacks.BillingClientListener
import callbacks.BillingEventListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType
import model.PurchaseInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesQueryListenerTest {
    /**
     * This is an instance field, so each test method starts with an empty list, because JUnit
     * creates a new test object for every test.
     */
    private val events = mutableListOf<String>()

    @After
    fun clearListeners() {
        // BillingManager keeps these listeners statically, so leaving them set would let later
        // tests in the same process append to this object's list.
        BillingManager.clientListener = null
        BillingManager.eventListener = null
    }

    private fun listen() {
        BillingManager.clientListener = object : BillingClientListener {
            override fun onClientReady() {}
            override fun onClientAllReadyConnected() {}
            override fun onPurchasesUpdated() { events += "updated" }
            override fun onClientInitError() {}
        }
        BillingManager.eventListener = object : BillingEventListener {
            override fun onBillingError(error: ErrorType) { events += "error $error" }
            override fun onProductsPurchased(purchases: MutableList<PurchaseInfo?>) {}
            override fun onPurchaseAcknowledged(purchase: PurchaseInfo) { events += "acknowledged ${purchase.productId}" }
            override fun onPurchaseConsumed(purchase: PurchaseInfo) {}
        }
    }

    /**
     * Builds a Purchase from its JSON form with an empty signature: product voice_weekly_sku,
     * token t, purchaseState 0 and the given acknowledged flag.
     */
    private fun purchase(acknowledged: Boolean) = Purchase(
        "{\"productId\":\"voice_weekly_sku\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":$acknowledged}", ""
    )

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    @Test
    fun acknowledgedPurchaseIsReportedAfterTheUpdate_aFailedOneOnlyLogged() {
        listen()
        val listener = PurchaseActionListener(purchase(false))
        // The OK response adds "updated" and then "acknowledged voice_weekly_sku". The ERROR
        // response below adds nothing, so the list holds exactly those two entries.
        listener.onAcknowledgePurchaseResponse(result(BillingClient.BillingResponseCode.OK))
        listener.onAcknowledgePurchaseResponse(result(BillingClient.BillingResponseCode.ERROR))
        assertEquals(listOf("updated", "acknowledged voice_weekly_sku"), events)
    }

    @Test
    fun unacknowledgedPurchaseFoundByTheCheckIsSentToPlayBilling() {
        listen()
        val app = RuntimeEnvironment.getApplication()
        // The real client, not connected: its acknowledge answers with an error, which is only logged.
        val client = BillingClient.newBuilder(app).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        val pending = AtomicInteger(1)
        val found = Ref.BooleanRef()
        // Of the two purchases returned, only the second is unacknowledged. The assertions expect
        // found to be set, pending to be counted down from 1 to 0, and no event to be recorded.
        PurchasesQueryListener(found, BillingClient.ProductType.SUBS, pending, 3, client, BillingHelper(app))
            .onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), listOf(purchase(true), purchase(false)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, found.element)
        assertEquals(0, pending.get())
        assertEquals(emptyList<String>(), events)
    }
}
