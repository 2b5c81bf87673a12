/*
 * Click callback that asks toggleCard to flip the shared activeCard state with respect to CARD2.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav

import androidx.compose.runtime.MutableState
import com.lantavel.voice.typing.keyboard.enums.SettingsActiveCard
import kotlin.jvm.internal.Lambda

internal class ToggleCard2Action(
    private val activeCard: MutableState<SettingsActiveCard>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // toggleCard decides the resulting card; this class only supplies the state and the
        // target.
        toggleCard(activeCard, SettingsActiveCard.CARD2)
    }
}
