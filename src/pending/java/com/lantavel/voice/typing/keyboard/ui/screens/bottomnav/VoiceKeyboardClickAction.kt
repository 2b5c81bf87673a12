package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard
import dev.garroren.florisboard.FlorisImeService

internal fun VoiceKeyboardClickAction(
    isVoiceKeyboardSelectedState: State<Boolean>,
    showEnableDialogState: MutableState<Boolean>,
    activeCardState: MutableState<SettingsActiveCard>
) {
    // If this keyboard is not the selected input method, ask the user to enable it instead of
    // opening card three.
    if (!isVoiceKeyboardSelected(isVoiceKeyboardSelectedState)) {
        setShowEnableDialog(showEnableDialogState, true)
    } else {
        toggleCard(activeCardState, SettingsActiveCard.CARD3)
        FlorisImeService.showUi()
    }
}
