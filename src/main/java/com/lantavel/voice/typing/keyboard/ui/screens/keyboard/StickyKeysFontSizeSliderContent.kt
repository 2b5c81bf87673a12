/*
 * Renders a centered slider for the sticky-key font size inside a card's column. Each change
 * updates the shared float state, so the UI redraws, and saves the same value to preferences.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.NewCustomSlider

import dev.garroren.florisboard.app.AppPrefs

class StickyKeysFontSizeSliderContent(
    private val stickyKeysFontSize: MutableFloatState,
    private val prefs: AppPrefs,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(thisCard: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Every change goes to both the shared state and the preference, so the shown and
            // stored sizes stay equal. The initial value is read from the state on each
            // composition, and the trailing positional true is passed to NewCustomSlider as is.
            NewCustomSlider(
                title = stringResource(R.string.ks_sticky_font_size_label),
                initialValue = stickyKeysFontSize.floatValue,
                onValueChange = {
                    stickyKeysFontSize.floatValue = it
                    prefs.keyboard.stickyKeysFontSize.set(it)
                },
                steps = 5,
                valueRange = 14f..28f,
                true,
            )
        }
    }
}
