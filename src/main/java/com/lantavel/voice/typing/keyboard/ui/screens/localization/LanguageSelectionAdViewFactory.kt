/*
 * Inflates the loading placeholder layout for the language screen's native ad and returns it as a
 * MaterialCardView.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.localization

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.lantavel.voice.typing.keyboard.R

object LanguageSelectionAdViewFactory: Function1<Context, MaterialCardView> {
    override fun invoke(context: Context): MaterialCardView {
        // The temporary FrameLayout only supplies layout params, and attachToRoot=false leaves the
        // view unattached; the cast throws if the layout's root isn't a MaterialCardView.
        return LayoutInflater.from(context).inflate(R.layout.native_ad_admob_loading_view_language, FrameLayout(context), false) as MaterialCardView
    }
}
