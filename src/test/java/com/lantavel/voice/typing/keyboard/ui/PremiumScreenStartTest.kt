/*
 * Opens the app at the premium route through AppWindow and checks the screen as the running app
 * shows it. The three plans appear, and a subscribe tap buys nothing and leaves the subscription
 * flag false. The promotional slides advance by themselves.
 */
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
        // Waits up to 5 s until every plan title is on screen.
        assertTrue(AppWindow.settle(5_000) { AppWindow.texts(activity).containsAll(plans) })

        // Play Billing finds no store here: the purchase flow cannot start and nothing is bought.
        assertTrue(AppWindow.click(activity, activity.getString(R.string.premium_screen_subscribe_text)))
        AppWindow.settle(2_000)
        // The tap starts no purchase. No purchase is recorded, the subscribed flag is false, and
        // the plans stay on screen.
        assertTrue(BillingManager.getActivePurchases().isEmpty())
        assertEquals(false, InAppPurchase.isSubscribedLiveData.value)
        assertTrue(AppWindow.texts(activity).containsAll(plans))
    }

    @Test
    @Config(instrumentedPackages = ["premium.slides"])
    fun theSlidesAdvanceOnTheirOwnAndComeToRestOnTheNextSlide() {
        val activity = AppWindow.launch("premium_screen").get()
        // The list follows the slides' order on the pager. slides[1] is the one expected after the
        // first automatic turn.
        val slides = listOf(R.string.voice_access, R.string.voice_Cursor, R.string.translate, R.string.multiple_layout)
            .map { activity.getString(it) }
        // The pager starts on the first slide. In the next check, a filter that leaves only
        // slides[1] means the pager rests on that slide rather than showing two mid-scroll.
        assertTrue(AppWindow.settle(2_000) { slides[0] in AppWindow.texts(activity) })

        // After 3 s (a coroutine delay) the pager slides on by itself and rests on the second slide alone.
        assertTrue(AppWindow.waitFor { AppWindow.texts(activity).filter { it in slides } == listOf(slides[1]) })
    }
}
