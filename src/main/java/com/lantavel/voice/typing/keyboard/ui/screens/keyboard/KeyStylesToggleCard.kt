package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.runtime.MutableState
import dev.garroren.florisboard.FlorisImeService

/**
 * The key-styles screen's card toggle for its card pieces: tapping the open card closes it to
 * NONE, any other card opens instead, and the keyboard is shown to preview the style.
 */
internal fun toggleCard(activeCard: MutableState<ActiveCardKeyStyle>, target: ActiveCardKeyStyle) {
    FlorisImeService.showUi()
    activeCard.value = if (activeCard.value == target) ActiveCardKeyStyle.NONE else target
}
