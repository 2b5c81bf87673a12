/*
 * Makes a callback that sets the given card to GONE, so it takes no layout space.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import android.view.View
import com.google.android.material.card.MaterialCardView

fun hideCardView(view: MaterialCardView): () -> Unit {
    return { view.visibility = View.GONE }
}
