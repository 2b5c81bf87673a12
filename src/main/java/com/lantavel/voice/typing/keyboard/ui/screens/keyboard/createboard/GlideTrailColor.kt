/*
 * Saves an Int color picked for the glide trail, then writes an empty string to the custom glide
 * trail color entry.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

import kotlin.jvm.internal.Lambda

internal class GlideTrailColor(private val prefs: AppPrefs) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.glide.glideTrailColor.set(value)
        prefs.glide.glideTrailColorCustom.set("")
    }
}
