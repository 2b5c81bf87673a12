/*
 * Logs a debug message that a retry failed on the enable screen, then hides the card with
 * View.GONE.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import android.util.Log
import android.view.View
import com.google.android.material.card.MaterialCardView

class RetryFailedAction(private val view: MaterialCardView) : () -> Unit {
    override fun invoke() {
        Log.d("Ads_", "Retry failed again for screen ENABLE_SCREEN")
        view.visibility = View.GONE
    }
}
