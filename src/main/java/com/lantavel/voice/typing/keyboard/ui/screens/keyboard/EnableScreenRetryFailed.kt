/*
 * Logs the failure and hides the card with View.GONE when the single retry load of the
 * enable-screen ad fails.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.util.Log
import android.view.View
import com.google.android.material.card.MaterialCardView

class EnableScreenRetryFailed(private val view: MaterialCardView) : () -> Unit {
    override fun invoke() {
        Log.d("Ads_", "Retry failed again for screen ENABLE_SCREEN")
        view.visibility = View.GONE
    }
}
