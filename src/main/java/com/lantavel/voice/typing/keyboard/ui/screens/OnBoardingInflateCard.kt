/*
 * Inflates the native ad card layout with no parent and without attaching it, then casts the root
 * to MaterialCardView; the caller must add the card itself, and a layout whose root is another
 * type makes the cast throw.
 */
package com.lantavel.voice.typing.keyboard.ui.screens

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R

internal object OnBoardingInflateCard : (Context) -> MaterialCardView {
    override fun invoke(context: Context): MaterialCardView {
        return LayoutInflater.from(context).inflate(
            R.layout.native_ad_card_layout,
            null,
            false,
        ) as MaterialCardView
    }
}
