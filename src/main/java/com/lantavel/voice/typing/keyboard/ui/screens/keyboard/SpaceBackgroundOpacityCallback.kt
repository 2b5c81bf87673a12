/*
 * Callback objects for the space key styling controls, each writing a chosen value into Compose
 * state, the keyboard preferences, or both.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.app.AppPrefs

private class SpaceBackgroundOpacityCallback(
    val prefs: AppPrefs,
    val spaceBackgroundOpacity: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // The Compose state is updated before the preference is saved, so the opacity change shows
        // on screen right away and is then stored.
        spaceBackgroundOpacity.floatValue = p1
        prefs.keyboard.spaceBackgroundOpacity.set(p1)
    }
}

private class SpaceCardToggleCallback(
    val activeCard: MutableState<ActiveCardKeyStyle>
) : () -> Unit {
    override fun invoke() {
        toggleCard(activeCard, ActiveCardKeyStyle.CARD5)
    }
}

private class SpaceBackgroundColorCallback(
    val prefs: AppPrefs
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        prefs.keyboard.spaceBackground.set(p1)
        // Clearing the custom color string and the image path means only the preset color index
        // decides the space background.
        prefs.keyboard.spaceBackgroundCustom.set("")
        prefs.keyboard.spaceImageBackground.set("")
        // Choosing a color also turns the space background on, even if it was hidden before.
        prefs.keyboard.showSpaceBg.set(true)
    }
}

private class SpaceBackgroundCustomColorCallback(
    val prefs: AppPrefs
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // 99999 marks a custom color held in spaceBackgroundCustom
        prefs.keyboard.spaceBackground.set(99999)
        prefs.keyboard.spaceBackgroundCustom.set(p1)
        // As with a preset color, any image is cleared so the custom color shows.
        prefs.keyboard.spaceImageBackground.set("")
        prefs.keyboard.showSpaceBg.set(true)
    }
}

private class ShowColorPickerCallback(
    val showColorPicker: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        showColorPicker.value = p1
    }
}
