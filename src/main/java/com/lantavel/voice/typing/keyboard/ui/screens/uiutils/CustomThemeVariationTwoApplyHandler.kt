/*
 * Offset-taking gesture callback that discards the position and runs onApplyClick on every call.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.uiutils

import androidx.compose.ui.geometry.Offset

internal class CustomThemeVariationTwoApplyHandler(
    private val onApplyClick: () -> Unit,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        onApplyClick()
    }
}
