/*
 * Places one border-size slider centred in all the space it is given. It reads the shared float
 * state and the border flag, so the slider recomposes when either one changes.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lantavel.voice.typing.keyboard.R
import com.lantavel.voice.typing.keyboard.ui.screens.uiutils.NewCustomSlider
import dev.garroren.florisboard.app.AppPrefs

/**
 * Border-size slider limited to 0f..5f. Changes go through KeyBorderSizeAction, which gets
 * both prefs and the shared size state.
 */
@Composable
fun KeyStylesBorderSliderContent(
    keyboardKeysBorderSize: MutableFloatState,
    prefs: AppPrefs,
    showKeysBorder: State<Boolean>
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The current value comes from keyboardKeysBorderSize.floatValue, so any write to that
        // state, including one made through the action, moves the thumb; the border flag's current
        // value is passed as the last argument.
        NewCustomSlider(
            stringResource(R.string.border_size),
            keyboardKeysBorderSize.floatValue,
            KeyBorderSizeAction(prefs, keyboardKeysBorderSize),
            4,
            0f..5f,
            showKeysBorder.value,
        )
    }
}
