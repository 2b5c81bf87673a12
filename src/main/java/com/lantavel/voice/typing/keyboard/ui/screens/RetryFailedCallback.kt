/*
 * On invocation, logs a debug message and sets the held card to GONE, so it takes no layout space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.util.Log
import android.view.View
import com.google.android.material.card.MaterialCardView

private class RetryFailedCallback(
    private val view: MaterialCardView
) : () -> Unit {
    override fun invoke() {
        Log.d("abcdef____", "Retry failed again for screen APP_LANGUAGE")
        view.visibility = View.GONE
    }
}
