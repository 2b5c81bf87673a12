/*
 * Callback that sets the given ad card to GONE, so it takes no layout space at all.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator

import android.view.View
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Lambda

class HideCardAction(
    private val view: MaterialCardView
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        view.visibility = View.GONE
    }
}
