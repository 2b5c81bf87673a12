/*
 * Supplies a remembered factory that, run on a Context, builds a frame layout and inflates
 * layout_native_card with it into a MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ads.createFrameLayout
import com.lantavel.voice.typing.keyboard.ads.inflateLayout

@Composable
@Suppress("LABEL_NAME_CLASH")
private fun createCardView(): Context.() -> MaterialCardView {
    // remember has no keys, so the same factory lambda lives for the whole composition, but each
    // call still builds a fresh frame layout and card.
    return remember {
        {
            val frameLayout = createFrameLayout(this, this, "context")
            // If the layout's root is not a MaterialCardView, this cast throws ClassCastException.
            inflateLayout(this, R.layout.layout_native_card, frameLayout, false, "null cannot be cast to non-null type com.google.android.material.card.MaterialCardView") as MaterialCardView
        }
    }
}
