/*
 * When invoked, registers a billing callback and then fills the supplied Compose states with
 * prices for three subscription SKUs. The callback refreshes the subscription flag and then leaves
 * the screen. If there is no earlier entry it navigates home, clearing any home entry; otherwise
 * it pops back.
 */
package com.lantavel.voice.typing.keyboard.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.utlis.InAppPurchase

internal class PremiumScreenPriceLoader(
    private val context: Context,
    private val weeklyPrice: MutableState<String>,
    private val monthlyPrice: MutableState<String>,
    private val yearlyPrice: MutableState<String>,
    private val currency: MutableState<String>,
    private val monthlyByWeekPrice: MutableState<String>,
    private val monthlyFullPrice: MutableState<String>,
    private val yearlyByWeekPrice: MutableState<String>,
    private val yearlyFullPrice: MutableState<String>,
    private val mainAdsVM: MainAdsViewViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        InAppPurchase.setBillingEvent(context) {
            mainAdsVM.updateSubscriptionStatus(InAppPurchase.isSubscribedLiveData.value ?: false)
            if (navController.previousBackStackEntry == null) {
                navController.navigate(NavScreens.Home.route) {
                    popUpTo(NavScreens.Home.route) {
                        inclusive = true
                    }
                }
            } else {
                navController.popBackStack()
            }
        }
        // The context must be an Activity, or the cast throws. subInfoYearly holds the monthly SKU
        // and subInfoLifeTime holds the yearly one.
        val subInfo =
            InAppPurchase.getSubPriceById(context as android.app.Activity, "voice-weekly-sku")
        val subInfoYearly =
            InAppPurchase.getSubPriceById(context as android.app.Activity, "voice-monthly-sku")
        val subInfoLifeTime =
            InAppPurchase.getSubPriceById(context as android.app.Activity, "voice-yearly-sku")

        // Only digits and dots are kept, so "$4.99" becomes "4.99". A missing SKU shows "N/A".
        weeklyPrice.value =
            subInfo?.price?.filter { it.isDigit() || it == '.' } ?: "N/A"
        monthlyPrice.value = subInfoYearly?.price?.filter { it.isDigit() || it == '.' } ?: "N/A"
        yearlyPrice.value =
            subInfoLifeTime?.price?.filter { it.isDigit() || it == '.' } ?: "N/A"

        // The number is null if the SKU or its price is missing or does not parse, and then the
        // derived strings fall back below.
        val monthlyPriceValue = subInfoYearly?.price
            ?.filter { it.isDigit() || it == '.' }
            ?.toDoubleOrNull()

        val yearlyPriceValue = subInfoLifeTime?.price
            ?.filter { it.isDigit() || it == '.' }
            ?.toDoubleOrNull()

        // The weekly SKU's currency code prefixes the monthly and yearly strings too.
        currency.value = InAppPurchase.getSubPriceById(context as Activity, "voice-weekly-sku")?.currencyCode ?: "N/A"

        // Divides by 4.33 weeks per month, so 9.99 gives "2.31" followed by the week string.
        // "%.2f" uses the default locale's decimal separator.
        monthlyByWeekPrice.value =
            monthlyPriceValue?.div(4.33)?.let { "${currency.value} ${"%.2f".format(it)}/${context.getString(R.string.week)}" }
                ?: "N/A"

        // Multiplies by 1.25, so 9.99 gives "12.49". The fallback is an empty string, not "N/A".
        monthlyFullPrice.value =
            monthlyPriceValue?.times(1.25)?.let { "${currency.value} ${"%.2f".format(it)}" }
                ?: ""


        // Divides by 52 weeks, so 49.99 gives "0.96" per week.
        yearlyByWeekPrice.value =
            yearlyPriceValue?.div(52)?.let { "${currency.value} ${"%.2f".format(it)}/${context.getString(R.string.week)}" }
                ?: "N/A"

        // Multiplies by 1.7, so 49.99 gives "84.98". The fallback is empty.
        yearlyFullPrice.value =
            yearlyPriceValue?.times(1.7)?.let { "${currency.value} ${"%.2f".format(it)}" }
                ?: ""
    }
}
