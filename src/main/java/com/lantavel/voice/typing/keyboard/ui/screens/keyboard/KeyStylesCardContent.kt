/*
 * Shows a centred slider for the key shape value, ranging from 0 to 22. The slider reads the
 * shared MutableFloatState, and each change writes to that state and to the keyboardKeysShape
 * preference.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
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
 * Reads floatValue during composition, so any write to the state, whether from this slider or from
 * elsewhere, recomposes the caller with the new value.
 */
@Composable
private fun keysShapeValue(state: MutableFloatState) = state.floatValue

/**
 * Builds the slider's change callback. The state gets the raw value so the thumb follows the drag.
 * The preference gets the value truncated to a whole number: 7.8 becomes 7 and is stored as 7f.
 */
private fun KeyStylesSliderChange(
    prefs: AppPrefs,
    state: MutableFloatState
): (Float) -> Unit = { value ->
    state.floatValue = value
    prefs.keyboard.keyboardKeysShape.set(value.toInt().toFloat())
}

@Composable
private fun showKeysValue(state: State<Boolean>) = state.value


@Composable
internal fun ColumnScope.KeyStylesCardContent(
    initialKeysShape: MutableFloatState,
    prefs: AppPrefs,
    showKeys: State<Boolean>,
) {
    val keysShape = keysShapeValue(initialKeysShape)

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // The label, current value, change callback, 21, the 0..22 range and the current showKeys
        // value are passed positionally to NewCustomSlider.
        NewCustomSlider(
            stringResource(id = R.string.ed_key_style),
            keysShape,
            KeyStylesSliderChange(
                prefs = prefs,
                state = initialKeysShape
            ),
            21,
            0f..22f,
            showKeysValue(showKeys)
        )
    }
}
