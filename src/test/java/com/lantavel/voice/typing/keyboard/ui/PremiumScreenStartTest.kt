package com.lantavel.voice.typing.keyboard.ui

import billing.BillingManager
import com.lantavel.voice.typing.keyboard.AppWindow
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.utlis.InAppPurchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PremiumScreenStartTest {

    @Test
    @Config(instrumentedPackages = ["premium.fromstart"])
    fun thePremiumRouteShowsThePlansAndASubscribeTapLeavesTheAppUnpaid() {
        val activity = AppWindow.launch("premium_screen").get()
        val plans = listOf(R.string.premium_screen_weekly_title, R.string.premium_screen_yearly_title, R.string.premium_screen_monthly_title)
            .map { activity.getString(it) }
        assertTrue(AppWindow.settle(5_000) { AppWindow.texts(activity).containsAll(plans) })

        // Play Billing finds no store here: the purchase flow cannot start and nothing is bought.
        assertTrue(AppWindow.click(activity, activity.getString(R.string.premium_screen_subscribe_text)))
        AppWindow.settle(2_000)
        assertTrue(BillingManager.getActivePurchases().isEmpty())
        assertEquals(false, InAppPurchase.isSubscribedLiveData.value)
        assertTrue(AppWindow.texts(activity).containsAll(plans))
    }
}
