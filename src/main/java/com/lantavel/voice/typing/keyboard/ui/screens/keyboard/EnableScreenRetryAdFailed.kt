/*
 * Runs when the direct retry load also fails. It logs a debug line under the "Ads_" tag and
 * removes the ad card from the layout with GONE.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.util.Log
import com.google.android.material.card.MaterialCardView

/**
 * Ad Load retry failed, native row disappear
 **/
internal class EnableScreenRetryAdFailed(private val view: MaterialCardView) : () -> Unit {
    override fun invoke() {
        Log.d("Ads_", "Retry failed again for screen ENABLE_SCREEN")
        view.visibility = (android.view.View.GONE)
    }
}
