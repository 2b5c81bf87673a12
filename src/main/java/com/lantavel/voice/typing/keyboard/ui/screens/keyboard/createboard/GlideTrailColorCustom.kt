/*
 * Saves a custom hex string as the glide trail color, after setting the Int glide trail color to
 * the marker value noted below.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class GlideTrailColorCustom(
    private val prefs: AppPrefs
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(hex: String) {
        // 99999 marks that the custom color is in use
        prefs.glide.glideTrailColor.set(99999)
        prefs.glide.glideTrailColorCustom.set(hex)
    }
}
