/*
 * Inflates a new, unattached MaterialCardView from the card layout on each call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R

internal object CardViewFactory : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        // The temporary FrameLayout parent only resolves layout params; the cast throws if the
        // layout's root isn't a MaterialCardView.
        return LayoutInflater.from(context).inflate(
            R.layout.quantum_panel_ag_card_view,
            FrameLayout(context),
            false
        ) as MaterialCardView
    }
}
