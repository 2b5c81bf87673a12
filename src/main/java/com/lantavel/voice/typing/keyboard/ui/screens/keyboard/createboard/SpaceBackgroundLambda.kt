/*
 * Saves a preset space background id, writes empty strings over the custom colour and image
 * background, then switches the space background on.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.createboard

import dev.garroren.florisboard.app.AppPrefs

internal class SpaceBackgroundLambda(
    private val prefs: AppPrefs
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        prefs.keyboard.spaceBackground.set(value)
        prefs.keyboard.spaceBackgroundCustom.set("")
        prefs.keyboard.spaceImageBackground.set("")
        prefs.keyboard.showSpaceBg.set(true)
    }
}
