/*
 * Runs BillingHelper and BillingManager.purchasesUpdatedListener against the process-wide
 * BillingManager state, which freshBillingState empties before and after every test. That way
 * neither test sees the other's product ids or purchases. One test connects a real Play Billing
 * client where no store exists. The other feeds purchase updates straight to the listener and
 * checks which list each purchase lands in.
 */
package billing

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import callbacks.BillingClientListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pricing.PriceInfoProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingHelperTest {

    /**
     * Runs as both Before and After, so leftovers from tests in other classes are cleared too and
     * this class leaves nothing behind.
     */
    @Before
    @After
    fun freshBillingState() {
        BillingManager.billingClient = null
        BillingManager.productIds.value.clear()
        BillingManager.purchasedIds.value.clear()
        BillingManager.getActivePurchases().clear()
        BillingManager.getPendingPurchases().clear()
    }

    @Test
    fun realPlayBillingClientWithoutStoreLeavesTheAppUnpaid() {
        val events = mutableListOf<String>()
        BillingManager.productIds.value.addAll(listOf("voice_weekly_sku", "voice_monthly_sku", "voice_yearly_sku"))
        BillingManager.clientListener = object : BillingClientListener {
            override fun onClientReady() { events += "ready" }
            override fun onClientAllReadyConnected() { events += "already" }
            override fun onPurchasesUpdated() { events += "updated" }
            override fun onClientInitError() { events += "error" }
        }

        BillingHelper(RuntimeEnvironment.getApplication()).initBillingClient()
        // Five rounds of running the main looper and sleeping 100 ms give the connection attempt
        // time to fail and report back on the main thread before the checks.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

        // No Play Store to bind to: the connection fails, nothing is owned, no price is known.
        assertEquals(listOf("error"), events)
        assertTrue(BillingManager.getActivePurchases().isEmpty())
        assertTrue(BillingManager.purchasedIds.value.isEmpty())
        assertEquals(null, PriceInfoProvider.getProductPriceInfo("voice-weekly-sku", null))
    }

    @Test
    fun onlyAPurchaseReportedAsPurchasedCountsAsOwned() {
        // The product is the same each time. Only purchaseState and token vary, and acknowledged
        // is always true.
        fun purchase(state: Int, token: String) = Purchase(
            "{\"productId\":\"voice_weekly_sku\",\"purchaseToken\":\"$token\",\"purchaseState\":$state,\"acknowledged\":true}",
            ""
        )
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        // purchaseState 4 is a pending purchase: not owned yet.
        BillingManager.purchasesUpdatedListener.onPurchasesUpdated(ok, listOf(purchase(4, "pending")))
        assertTrue(BillingManager.getActivePurchases().isEmpty())
        assertEquals(1, BillingManager.getPendingPurchases().size)

        // The same token, now in state 0, moves to the active list, and the pending list empties.
        BillingManager.purchasesUpdatedListener.onPurchasesUpdated(ok, listOf(purchase(0, "pending")))
        assertEquals(listOf("voice_weekly_sku"), BillingManager.getActivePurchases().map { it.products.first() })
        assertTrue(BillingManager.getPendingPurchases().isEmpty())
    }
}
