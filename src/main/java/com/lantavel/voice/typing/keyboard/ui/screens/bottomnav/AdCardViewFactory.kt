/*
 * Inflates a layout resource with no parent and casts its root to MaterialCardView, so the layout
 * root must be that type or the cast throws.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView

internal class AdCardViewFactory : Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView {
        // Inflate the ad card layout from XML
        val view = LayoutInflater.from(context).inflate(2131624054, null, false)
        return view as MaterialCardView
    }
}
