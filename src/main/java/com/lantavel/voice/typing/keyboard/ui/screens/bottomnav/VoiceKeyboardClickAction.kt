/*
 * Click action for the voice keyboard entry that reads one state and writes one of two others: the
 * enable-dialog flag or the shared active card.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard
import dev.garroren.florisboard.FlorisImeService
import kotlin.jvm.internal.Lambda

// Asks to enable the voice keyboard first; otherwise toggles the third card and shows the keyboard.
internal  class VoiceKeyboardClickAction(
    private val isVoiceKeyboardSelected: State<Boolean>,
    private val showEnableDialog: MutableState<Boolean>,
    private val activeCard: MutableState<SettingsActiveCard>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Until the voice keyboard is selected, only the dialog flag changes, and neither the card
        // nor the keyboard UI is touched.
        if (!isVoiceKeyboardSelected.value) {
            showEnableDialog.value = true
        } else {
            toggleCard(activeCard, SettingsActiveCard.CARD3)
            // Runs after toggleCard, so the card change is made before the keyboard is shown.
            FlorisImeService.showUi()
        }
    }
}
