/*
 * Hides the given ad card with GONE, so it no longer takes any layout space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.view.View
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Lambda

class TranslatorHideCardAction(private val view: MaterialCardView) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
