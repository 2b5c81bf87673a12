/*
 * Checks that, without a Play Store to connect to, InAppPurchase reports the user as unpaid even
 * when a stored subscribed flag says otherwise, and never calls back from initialize.
 */
package com.lantavel.voice.typing.keyboard.utlis

import android.app.Application
import android.os.Looper
import billing.BillingManager
import dev.garroren.florisboard.ComposeAdsTinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppPurchaseTest {

    @Test
    fun withoutAStoreTheAppStaysUnpaid() {
        val context = RuntimeEnvironment.getApplication()
        // BillingManager's state is static and would otherwise carry over from earlier tests.
        BillingManager.billingClient = null
        BillingManager.getActivePurchases().clear()
        // A paid flag left from before counts for nothing: only what Play Billing reports does.
        ComposeAdsTinyDB.getInstance(context).putBoolean("isUserSubscribed", true)
        var initialised = false

        InAppPurchase.initialize(context) { initialised = true }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep runs only while a client exists and is not ready, giving a connection
            // attempt at most about one second (20 × 50 ms).
            if (BillingManager.billingClient != null && !BillingManager.billingClient!!.isReady) Thread.sleep(50)
        }
        InAppPurchase.checkUserSubscribe(context)
        shadowOf(Looper.getMainLooper()).idle()

        // Play Billing finds no store: the client never gets ready, nothing is owned.
        assertFalse(initialised)
        assertTrue(BillingManager.getActivePurchases().isEmpty())
        // false, not null, is required here, so a LiveData that was never set would fail this
        // check.
        assertEquals(false, InAppPurchase.isSubscribedLiveData.value)
        assertFalse(InAppPurchase.getDefaultValue(context))
    }
}
