package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.view.View
import com.google.android.material.card.MaterialCardView

/**
 * GONE rather than INVISIBLE, so the hidden card gives up its layout space.
 */
fun HideCardAction(view: MaterialCardView): () -> Unit {
    return { view.visibility = View.GONE }
}
